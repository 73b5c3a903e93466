/*
 * Stand-in for GSYVideoPlayer's player.PlayerFactory (com.shuyu.gsyvideoplayer). GSYVideoPlayer is
 * not served by any registry here; the video player is a plain stand-in (nothing is decoded).
 */
package com.shuyu.gsyvideoplayer.player;

/**
 * Global choice of playback kernel. The stand-in only keeps the class the app picks.
 */
public class PlayerFactory {

    private static Class<? extends IPlayerManager> sPlayerManager;

    public static void setPlayManager(Class<? extends IPlayerManager> playManager) {
        sPlayerManager = playManager;
    }

    public static Class<? extends IPlayerManager> getPlayManager() {
        return sPlayerManager;
    }
}
