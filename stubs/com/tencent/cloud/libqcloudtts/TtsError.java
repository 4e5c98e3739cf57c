// Stand-in for Tencent Cloud TTS's TtsError (libqcloudtts, not served): a synthesis failure with code and message.
package com.tencent.cloud.libqcloudtts;

public class TtsError {
    private final int code;
    private final String message;
    private final ServiceError serviceError;

    public TtsError(int code, String message) {
        this(code, message, null);
    }

    public TtsError(int code, String message, ServiceError serviceError) {
        this.code = code;
        this.message = message;
        this.serviceError = serviceError;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /** What the synthesis engine itself answered, when it answered. */
    public ServiceError getServiceError() {
        return serviceError;
    }

    public static class ServiceError {
        private final String code;
        private final String message;
        private final String response;

        public ServiceError(String code, String message, String response) {
            this.code = code;
            this.message = message;
            this.response = response;
        }

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String getResponse() {
            return response;
        }
    }
}
