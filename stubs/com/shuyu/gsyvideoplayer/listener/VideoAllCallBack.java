/*
 * Stand-in for GSYVideoPlayer's listener.VideoAllCallBack (com.shuyu.gsyvideoplayer). GSYVideoPlayer
 * is not served by any registry here; the stand-in player reports its state changes through these
 * callbacks (url first, then the title and the player view in objects).
 */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {

    /** Playback was asked for; preparing starts. */
    void onStartPrepared(String url, Object... objects);

    /** Prepared: the player is now playing. */
    void onPrepared(String url, Object... objects);

    /** The start button started playback. */
    void onClickStartIcon(String url, Object... objects);

    /** The start button paused playback. */
    void onClickStop(String url, Object... objects);

    /** The start button resumed playback. */
    void onClickResume(String url, Object... objects);

    /** The video area was tapped. */
    void onClickBlank(String url, Object... objects);

    /** Playback reached its end. */
    void onAutoComplete(String url, Object... objects);

    /** Playback was released (another video started, or the player was released). */
    void onComplete(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}
