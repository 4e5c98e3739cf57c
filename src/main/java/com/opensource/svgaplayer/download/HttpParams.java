/*
 * Insertion-ordered, serializable map from parameter names to object values.
 */
package com.opensource.svgaplayer.download;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class HttpParams extends LinkedHashMap<String, Object> implements Serializable {

}
