// Stand-in for GSYVideoPlayer's GSYVideoManager: knows the player that last started playing,
// so releaseAllVideos can stop it. There is no window fullscreen to come back from.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;

public final class GSYVideoManager {

    private static WeakReference<StandardGSYVideoPlayer> sCurrentPlayer = new WeakReference<>(null);

    private GSYVideoManager() {
    }

    public static void setCurrentPlayer(StandardGSYVideoPlayer player) {
        sCurrentPlayer = new WeakReference<>(player);
    }

    public static void clearCurrentPlayer(StandardGSYVideoPlayer player) {
        if (sCurrentPlayer.get() == player) {
            sCurrentPlayer = new WeakReference<>(null);
        }
    }

    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = sCurrentPlayer.get();
        if (player != null) {
            player.release();
        }
    }

    /** Always false: the stand-in player never leaves its place for a fullscreen window. */
    public static boolean backFromWindowFull(Context context) {
        return false;
    }
}
