/*
 * Gson target for a floating-entry configuration. It holds images for the float and for home, a
 * home address, block_city and block_channel_id values, and the button text and background colour.
 * Everything except the Integer id is kept as a raw String. It is Serializable, and every field is
 * a String or Integer, so an instance can be written whole with Java serialization.
 */
package com.calvotix.vip.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FloatConfigBean implements Serializable {
    @SerializedName("id")
    private Integer id;
    @SerializedName("float_img")
    private String floatImg;
    @SerializedName("home_img")
    private String homeImg;
    @SerializedName("home_url")
    private String homeUrl;
    /**
     * Kept as one String. Any splitting into several values, or matching against a user's city,
     * happens outside this class.
     */
    @SerializedName("block_city")
    private String blockCity;
    /**
     * Also kept as raw text, even though it carries an id. No numeric parsing happens here.
     */
    @SerializedName("block_channel_id")
    private String blockChannelId;
    @SerializedName("button_text")
    private String buttonText;
    @SerializedName("button_bg_color")
    private String buttonBgColor;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFloatImg() {
        return floatImg;
    }

    public void setFloatImg(String floatImg) {
        this.floatImg = floatImg;
    }

    public String getHomeImg() {
        return homeImg;
    }

    public void setHomeImg(String homeImg) {
        this.homeImg = homeImg;
    }

    public String getHomeUrl() {
        return homeUrl;
    }

    public void setHomeUrl(String homeUrl) {
        this.homeUrl = homeUrl;
    }

    public String getBlockCity() {
        return blockCity;
    }

    public void setBlockCity(String blockCity) {
        this.blockCity = blockCity;
    }

    public String getBlockChannelId() {
        return blockChannelId;
    }

    public void setBlockChannelId(String blockChannelId) {
        this.blockChannelId = blockChannelId;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    /**
     * Declared to return Object, so callers receive the stored String only as Object. They must
     * cast it or call toString() to use it as text.
     */
    public Object getButtonBgColor() {
        return buttonBgColor;
    }

    public void setButtonBgColor(String buttonBgColor) {
        this.buttonBgColor = buttonBgColor;
    }
}
