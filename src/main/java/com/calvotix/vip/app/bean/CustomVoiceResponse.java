/*
 * Gson target for one voice entry with an image address, a String id, a title and a description,
 * each read from the key in its annotation.
 */
package com.calvotix.vip.app.bean;

import com.google.gson.annotations.SerializedName;

public class CustomVoiceResponse {
    @SerializedName("full_image")
    private String fullImage;

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("desc")
    private String desc;

    public String getFullImage() {
        return fullImage;
    }

    public void setFullImage(String fullImage) {
        this.fullImage = fullImage;
    }

    public String getId() {
        return id;
    }

    /**
     * setId and setDesc return this for chaining, while setFullImage and setTitle return void. So
     * only the first two can start or continue a chain.
     */
    public CustomVoiceResponse setId(String id) {
        this.id = id;
        return this;
    }

    public String getDesc() {
        return desc;
    }

    public CustomVoiceResponse setDesc(String desc) {
        this.desc = desc;
        return this;
    }



    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
