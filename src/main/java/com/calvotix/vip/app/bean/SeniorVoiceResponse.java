/*
 * Holds a status code, status text, task id, namespace and data field, each with a setter that
 * returns this so calls chain.
 */
package com.calvotix.vip.app.bean;

public class SeniorVoiceResponse {

    /**
     * Boxed Integer, so it is null until set; comparing it directly to an int unboxes it and
     * throws when it is null.
     */
    private Integer status_code;
    private String status_text;
    private String task_id;
    private String namespace;
    /**
     * Kept as a plain String; any structure inside it is left for the caller to parse.
     */
    private String data;

    public Integer getStatus_code() {
        return status_code;
    }

    public SeniorVoiceResponse setStatus_code(Integer status_code) {
        this.status_code = status_code;
        return this;
    }

    public String getStatus_text() {
        return status_text;
    }

    public SeniorVoiceResponse setStatus_text(String status_text) {
        this.status_text = status_text;
        return this;
    }

    public String getTask_id() {
        return task_id;
    }

    public SeniorVoiceResponse setTask_id(String task_id) {
        this.task_id = task_id;
        return this;
    }

    public String getNamespace() {
        return namespace;
    }

    public SeniorVoiceResponse setNamespace(String namespace) {
        this.namespace = namespace;
        return this;
    }

    public String getData() {
        return data;
    }

    public SeniorVoiceResponse setData(String data) {
        this.data = data;
        return this;
    }
}
