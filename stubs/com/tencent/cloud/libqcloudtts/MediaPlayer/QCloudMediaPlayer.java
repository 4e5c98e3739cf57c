// Stand-in for Tencent Cloud TTS's QCloudMediaPlayer (libqcloudtts, not served): plays queued synthesized audio one
// after another through android.media.MediaPlayer and reports to its callback.
package com.tencent.cloud.libqcloudtts.MediaPlayer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayDeque;

public class QCloudMediaPlayer {

    private final QCloudPlayerCallback callback;
    private final ArrayDeque<Object[]> queue = new ArrayDeque<>();
    private android.media.MediaPlayer player;
    private File playing;

    public QCloudMediaPlayer(QCloudPlayerCallback callback) {
        this.callback = callback;
    }

    /** Queues audio for playback; starts playing when idle. Returns an error when the audio cannot be queued. */
    public synchronized QPlayerError enqueue(byte[] audio, String text, String utteranceId, String requestId) {
        if (audio == null || audio.length == 0) {
            return new QPlayerError(-1, "no audio data");
        }
        queue.add(new Object[]{audio, text, utteranceId});
        if (player == null) {
            callback.onTTSPlayStart();
            playNext();
        }
        return null;
    }

    /** Stops playback and empties the queue. */
    public synchronized void StopPlay() {
        queue.clear();
        finishCurrent();
        callback.onTTSPlayStop();
    }

    private void playNext() {
        finishCurrent();
        Object[] item = queue.poll();
        if (item == null) {
            callback.onTTSPlayWait();
            return;
        }
        try {
            playing = File.createTempFile("qcloud_tts", ".mp3");
            Files.write(playing.toPath(), (byte[]) item[0]);
            player = new android.media.MediaPlayer();
            player.setDataSource(playing.getPath());
            player.setOnCompletionListener(mp -> {
                synchronized (QCloudMediaPlayer.this) {
                    if (player == mp) {
                        playNext();
                    }
                }
            });
            player.prepare();
            callback.onTTSPlayNext((String) item[1], (String) item[2]);
            player.start();
        } catch (IOException | RuntimeException e) {
            finishCurrent();
            callback.onTTSPlayError(new QPlayerError(-2, String.valueOf(e.getMessage())));
        }
    }

    private void finishCurrent() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (playing != null) {
            playing.delete();
            playing = null;
        }
    }
}
