/*
 * Stand-in for GSYVideoPlayer's player.IPlayerManager (com.shuyu.gsyvideoplayer). GSYVideoPlayer is
 * not served by any registry here, and a video player is a renderer/device: nothing is decoded.
 * The app only names kernel classes that implement this interface (PlayerFactory.setPlayManager).
 */
package com.shuyu.gsyvideoplayer.player;

/**
 * A playback kernel. The stand-in player never decodes, so the interface has no members.
 */
public interface IPlayerManager {
}
