/*
 * Gson model of the market campaign reply. enable and config are separate keys, and either may be
 * null when the server leaves it out, so enable is checked against 1 before config is read.
 */
package com.calvotix.vip.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Market campaign: when enable is 1 the page named in config is opened.
 */
public class MarketConfigBean {
    /**
     * Boxed, so comparing it as an int unboxes it and throws when the key was absent.
     */
    @SerializedName("enable")
    private Integer enable;
    @SerializedName("config")
    private Config config;

    public Integer getEnable() {
        return enable;
    }

    public void setEnable(Integer enable) {
        this.enable = enable;
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public static class Config {
        @SerializedName("name")
        private String name;
        @SerializedName("url")
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
