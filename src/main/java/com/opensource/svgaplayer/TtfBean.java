package com.opensource.svgaplayer;

import java.io.Serializable;

/**
 * A font to download: name is its path or file name, value its download URL.
 */
public class TtfBean implements Serializable {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
