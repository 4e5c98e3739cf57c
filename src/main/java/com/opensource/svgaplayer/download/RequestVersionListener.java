/*
 * Success turns the result string into UIData; failure receives a message.
 */
package com.opensource.svgaplayer.download;

public interface RequestVersionListener {
    UIData onRequestVersionSuccess(String result);

    void onRequestVersionFailure(String msg);
}
