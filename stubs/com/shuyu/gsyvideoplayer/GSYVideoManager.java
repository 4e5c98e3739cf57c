// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer): the players in use,
// all of which releaseAllVideos stops.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class GSYVideoManager {
    private static final Set<StandardGSYVideoPlayer> PLAYERS = Collections.newSetFromMap(new WeakHashMap<>());

    private GSYVideoManager() {
    }

    public static synchronized void add(StandardGSYVideoPlayer player) {
        PLAYERS.add(player);
    }

    public static void releaseAllVideos() {
        ArrayList<StandardGSYVideoPlayer> players;
        synchronized (GSYVideoManager.class) {
            players = new ArrayList<>(PLAYERS);
            PLAYERS.clear();
        }
        // Each tracked player is stopped here, while GSYVideoManager releases its one shared media
        // player.
        for (StandardGSYVideoPlayer player : players) player.release();
    }
}
