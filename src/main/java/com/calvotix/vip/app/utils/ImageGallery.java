package com.calvotix.vip.app.utils;

import android.content.Context;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.List;

/**
 * Picks images from the gallery with PictureSelector.
 */
public class ImageGallery {

    private ImageGallery() {
    }

    /**
     * Opens the image picker for up to maxSelectNum images, starting with selected already
     * ticked; the listener gets the whole new selection.
     */
    public static void openReportImage(Context context, int maxSelectNum, ImageEngine engine,
                                       List<LocalMedia> selected, OnResultCallbackListener<LocalMedia> listener) {
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(engine)
                .setMaxSelectNum(maxSelectNum)
                .setSelectedData(selected)
                .forResult(listener);
    }
}
