/*
 * Asks MediaMetadataRetriever for the duration metadata and parses it as milliseconds. A missing
 * value, an unreadable source or an unparsable number (NumberFormatException is a
 * RuntimeException) gives 0, and the retriever is released in every case.
 */
package com.calvotix.vip.app.utils;

import android.media.MediaMetadataRetriever;

/**
 * Length of an audio file in milliseconds, 0 when it cannot be read.
 */
public class Mp3DurationFinder {

    private Mp3DurationFinder() {
    }

    public static int getMp3Duration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            // Errors from release are swallowed so they cannot replace the value already being
            // returned.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
