// Stand-in for FFmpegKit's FFmpegSession (com.arthenica.ffmpegkit, not served): ffmpeg's exit code.
package com.arthenica.ffmpegkit;

public class FFmpegSession {
    private final ReturnCode returnCode;

    FFmpegSession(ReturnCode returnCode) {
        this.returnCode = returnCode;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }
}
