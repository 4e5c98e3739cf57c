package com.calvotix.vip.app.bean;

/**
 * The "topic" an upload is filed under; the server gets the constant's name.
 */
public enum UpLoadFileType {
    FEEDBACK,
    REPORT
}
