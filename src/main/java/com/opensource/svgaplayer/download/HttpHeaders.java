/*
 * Insertion-ordered, serializable map from header names to string values.
 */
package com.opensource.svgaplayer.download;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class HttpHeaders extends LinkedHashMap<String, String> implements Serializable {

}
