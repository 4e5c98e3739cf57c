package com.opensource.svgaplayer.download;

/** What RequestVersionListener.onRequestVersionSuccess makes of a version check's answer. */
public class UIData {
}
