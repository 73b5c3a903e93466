/*
 * Plays looping voice-card audio, looping background music and one-shot sound effects through
 * three static MediaPlayer fields shared by the singleton, and measures a clip's length off the
 * calling thread. Each play method reuses its player by resetting it, or creates one when the
 * field is null. It then prepares asynchronously and starts in the prepared callback. stop
 * releases all three players and nulls the fields, so the next play call builds fresh ones.
 */
package com.evvazo.evvazo.utils;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;

import com.orhanobut.logger.Logger;
import com.zl.frame.utils.StringUtils;

public class MediaPlayerManager {
    private static MediaPlayer bgMusic;
    private static MediaPlayer voice;
    private static MediaPlayer record;
    /**
     * Left and right volume applied to background music and sound effects; the voice-card player
     * keeps its default volume.
     */
    private float volumeRatio = 0.8f;//音量比例
    private static MediaPlayerManager instance;

    private MediaPlayerManager() {

    }

    /**
     * Lazily creates the instance on the first call.
     */
    public static MediaPlayerManager getInstance() {
        if (instance == null) {
            synchronized (MediaPlayerManager.class) {
                instance = new MediaPlayerManager();
            }
        }
        return instance;
    }

    /**
     * 播放声卡悄悄话
     */
    public void playShengKa(String record, String music) {
        try {
            // Each source is optional, and an empty record or music string skips that player. Both
            // share one try, so an exception while setting up the voice-card player also skips the
            // background music.
            if (StringUtils.isNotEmpty(record)) {
                //播放声卡
                if (MediaPlayerManager.record == null) {
                    MediaPlayerManager.record = new MediaPlayer();
                } else {
                    // reset returns an existing player to the idle state, which setDataSource
                    // requires.
                    MediaPlayerManager.record.reset();
                }
                MediaPlayerManager.record.setDataSource(record);
                MediaPlayerManager.record.setLooping(true);
                // prepareAsync returns at once, and playback begins only when the prepared
                // listener calls start.
                MediaPlayerManager.record.prepareAsync();
                MediaPlayerManager.record.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        MediaPlayerManager.record.start();
                    }
                });
            }

            if (StringUtils.isNotEmpty(music)) {
                //播放背景音乐
                if (bgMusic == null) {
                    bgMusic = new MediaPlayer();
                } else {
                    bgMusic.reset();
                }
                bgMusic.setDataSource(music);
                bgMusic.setLooping(true);
                bgMusic.setVolume(volumeRatio, volumeRatio);
                bgMusic.prepareAsync();
                bgMusic.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        bgMusic.start();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放背景音乐
     */
    public void playBgm(String music) {
        if (StringUtils.isNotEmpty(music)) {
            try {
                if (bgMusic == null) {
                    bgMusic = new MediaPlayer();
                } else {
                    bgMusic.reset();
                }
                bgMusic.setDataSource(music);
                bgMusic.setLooping(true);
                bgMusic.setVolume(volumeRatio, volumeRatio);
                bgMusic.prepareAsync();
                bgMusic.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        bgMusic.start();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 播放音效
     */
    public void playVoice(String voiceUrl) {
        if (StringUtils.isNotEmpty(voiceUrl)) {
            try {
                if (voice == null) {
                    voice = new MediaPlayer();
                } else {
                    voice.reset();
                }
                voice.setDataSource(voiceUrl);
                // Sound effects play once, unlike the looping voice and music players.
                voice.setLooping(false);
                voice.setVolume(volumeRatio, volumeRatio);
                voice.prepareAsync();
                voice.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        voice.start();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取音乐时长
     */
    public void getDuration(Context activity, final String url, OnDurationListener listener) {
        if (StringUtils.isNotEmpty(url)) {
            // prepare below blocks until the source is read, so it runs on a new thread rather
            // than on the caller's.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    try {
                        mediaPlayer.setDataSource(url);
                        mediaPlayer.prepare();
                        // Milliseconds are divided down to whole seconds and one is added. So 2500
                        // ms gives 3 and an exact 3000 ms gives 4, reported as "3s" or "4s".
                        final int finalDuration = (mediaPlayer.getDuration() / 1000 + 1);
                        mediaPlayer.release();
                        ((Activity) activity).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.duration(finalDuration + "s");
                                }
                            }
                        });
                        Logger.d("获取到的时长:" + finalDuration);
                    } catch (Exception e) {
                        // On failure the temporary player is released and the listener is never
                        // called.
                        mediaPlayer.release();
                        e.printStackTrace();
                    }

                }
            }).start();
        }
    }

    public void stop() {
        if (record != null) {
            // stop can throw IllegalStateException depending on the player's state, for example
            // before preparation finishes. Catching it lets reset and release still run.
            try { record.stop(); } catch (IllegalStateException e) { e.printStackTrace(); }
            record.reset();
            record.release();
            record = null;
        }
        if (bgMusic != null) {
            try { bgMusic.stop(); } catch (IllegalStateException e) { e.printStackTrace(); }
            bgMusic.reset();
            bgMusic.release();
            bgMusic = null;
        }
        if (voice != null) {
            try { voice.stop(); } catch (IllegalStateException e) { e.printStackTrace(); }
            voice.reset();
            voice.release();
            voice = null;
        }
    }

    public interface OnDurationListener {
        /**
         * 获取到的时长
         */
        void duration(String duration);
    }

}
