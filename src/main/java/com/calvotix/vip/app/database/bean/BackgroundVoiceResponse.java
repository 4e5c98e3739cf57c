package com.calvotix.vip.app.database.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A background sound stored in the local database: its icon and raw sound resources and its
 * title. The title is the key, so inserting the built-in list again replaces the rows instead of
 * adding copies.
 */
@Entity(tableName = "background_voice")
public class BackgroundVoiceResponse {
    private int icon;
    @PrimaryKey
    @NonNull
    private String title;
    private int voice;

    public BackgroundVoiceResponse(int icon, @NonNull String title, int voice) {
        this.icon = icon;
        this.title = title;
        this.voice = voice;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    public void setTitle(@NonNull String title) {
        this.title = title;
    }

    public int getVoice() {
        return voice;
    }

    public void setVoice(int voice) {
        this.voice = voice;
    }
}
