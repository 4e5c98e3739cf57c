/*
 * The three request methods a caller can pick: POST, GET, POSTJSON.
 */
package com.opensource.svgaplayer.download;

public enum HttpRequestMethod {
    POST, GET, POSTJSON
}
