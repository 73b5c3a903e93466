/*
 * Records microphone audio to a fixed MP3 file in the app cache, then runs FFmpeg to raise its
 * volume by 20 dB into a second fixed file, reporting each stage to one OnRecordListener. init
 * must run before start, because it creates the recorder and the FFmpeg handle. stop(isCancel)
 * sets the flag that the recorder's stop callback reads to decide whether the boost runs.
 * getRecordUrl later picks the boosted file if it exists, else the raw one.
 */
package com.evvazo.evvazo.utils;

import android.app.Activity;
import android.os.Environment;

import com.czt.mp3recorder.Mp3Recorder;
import com.czt.mp3recorder.Mp3RecorderUtil;
import com.orhanobut.logger.Logger;
import com.zl.frame.ZApplication;

import java.io.File;

import nl.bravobit.ffmpeg.ExecuteBinaryResponseHandler;
import nl.bravobit.ffmpeg.FFmpeg;

public class Mp3RecorderManager {
    private static Mp3RecorderManager instance;
    private Mp3Recorder mRecorder;
    /**
     * Set by stop before the recorder stops, so the onStop callback sees it; true skips the volume
     * boost.
     */
    private boolean isCancel;
    /**
     * Passed to the recorder's setMaxDuration; reaching it triggers onMaxDurationReached.
     */
    private static int MAX_DURATION_SECOND=60;
    private OnRecordListener recordListener;
    private FFmpeg ffmpeg;

    /**
     * Lazily creates the instance on the first call.
     */
    public static Mp3RecorderManager getInstance(){
        if (instance == null) {
            synchronized(Mp3RecorderManager.class) {
                instance = new Mp3RecorderManager();
            }
        }
        return instance;
    }

    private Mp3RecorderManager(){}

    /**
     * 初始化
     */
    public void init(Activity activity) {
        Mp3RecorderUtil.init(activity, true);
        mRecorder = new Mp3Recorder();
        ffmpeg = FFmpeg.getInstance(activity);
        // Only logs whether FFmpeg can run on this device; start and doEffect go ahead either way.
        if (FFmpeg.getInstance(activity).isSupported()) {
            Logger.d("ffmpeg is supported");
        } else {
            Logger.d("ffmpeg is not supported");
        }
    }

    /**
     * 开始录音
     */
    public void start(){
        // Each recording writes to the same path returned by getOutFileName, replacing the
        // previous take.
        mRecorder.setOutputFile(getOutFileName()).setMaxDuration(MAX_DURATION_SECOND)
                .setCallback(new Mp3Recorder.Callback() {
                    @Override
                    public void onStart() {
                        if (recordListener != null) {
                            recordListener.onRecordStart();
                        }
                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onResume() {

                    }

                    @Override
                    public void onStop(int duration) {
                        // After a normal stop, the listener is told that processing begins and the
                        // boost starts. A cancelled stop or a missing listener leaves the raw file
                        // untouched.
                        if (recordListener != null && !isCancel) {
                            recordListener.onEffect();
                            doEffect();
                        }
                    }

                    @Override
                    public void onRecording(double time, double db) {
                        // time / 1000 is truncated, so 2750.0 reports 2.
                        int second = (int)(time / 1000);
                        if (null!=recordListener) {
                            recordListener.onRecording(second);
                        }
                    }

                    @Override
                    public void onReset() {

                    }
                    @Override
                    public void onMaxDurationReached() {
                        // Hitting the limit runs the boost even when no listener is set.
                        doEffect();
                        if (recordListener != null) {
                            recordListener.onEffect();
                        }
                    }
                });


        mRecorder.start();
    }

    /**
     * 停止录音
     */
    public void stop(boolean isCancel){
        this.isCancel = isCancel;
        if (null != mRecorder) {
            mRecorder.stop(3);
        }
    }

    /**
     * 特效处理
     */
    private void doEffect() {
        try {
            String o = getOutFileName();
            String f = getStardardOutFileName();
            File file = new File(f);
            // The old boosted file is removed first, so if this run fails getRecordUrl falls back
            // to the raw recording instead of a stale result.
            if (file.exists()) {
                file.delete();
            }
            String command = "-i" + " " + o + " " + "-af volume=20dB" + " " + f;
            Logger.d("zzzzz-command=" + command);
            // Splitting on single spaces yields the argument array -i, raw path, -af, volume=20dB,
            // boosted path.
            String cmd[] = command.split(" ");
            ffmpeg.execute(cmd, new ExecuteBinaryResponseHandler() {
                @Override
                public void onStart() {
                    Logger.d("zzzzz-onStart");
                }

                @Override
                public void onProgress(String message) {
                    Logger.d("zzzzz-onProgress:" + message);
                }

                @Override
                public void onFailure(String message) {
                    Logger.d("zzzzz-onFailure:" + message);
                    if (recordListener != null) {
                        recordListener.onError(message);
                    }
                }

                @Override
                public void onSuccess(String message) {
                    Logger.d("zzzzz-onSuccess:" + message);
                    // Success is the only path to onFinishedRecord; failures and thrown exceptions
                    // go to onError.
                    if (recordListener != null) {
                        recordListener.onFinishedRecord();
                    }
                }

                @Override
                public void onFinish() {
                    Logger.d("zzzzz-onFinish");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (recordListener != null) {
                recordListener.onError(e.getMessage());
            }
        }
    }

    /**
     * 生成录音临时文件
     */
    public String getOutFileName(){
        String path;
        // Uses the external cache directory when external storage is mounted, otherwise the
        // internal files directory.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path = ZApplication.getInstance().getExternalCacheDir().getAbsolutePath();
        } else {
            path = ZApplication.getInstance().getFilesDir().getAbsolutePath();
        }

        return path + "/temp_voice.mp3";
    }

    /**
     * 获取标准音量并显示的文件的路径
     */
    public String getStardardOutFileName(){
        String path;
        // Same directory choice as getOutFileName, so both files sit side by side.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path = ZApplication.getInstance().getExternalCacheDir().getAbsolutePath();
        } else {
            path = ZApplication.getInstance().getFilesDir().getAbsolutePath();
        }

        return path + "/temp_voice_stardard.mp3";
    }

    /**
     * 获取录音文件路径
     * 有标准音量的返回标准的，未的返回原来的
     */
    public String getRecordUrl(){
        String o = getStardardOutFileName();
        File file = new File(o);
        if (file.exists()) {
            return o;
        } else {
            return getOutFileName();
        }
    }

    /**
     * 设置录音监听
     */
    public void setOnRecordListener(OnRecordListener recordListener){
        this.recordListener=recordListener;
    }


    /**
     * 提供的回调接口
     */
    public interface OnRecordListener{
        /**
         * 开始录音
         */
        void onRecordStart();

        /**
         * 录音中
         */
        void onRecording(int second);

        /**
         * 完成录音
         */
        void onFinishedRecord();

        /**
         * 特效处理
         */
        void onEffect();

        /**
         * 特效处理失败或者其他原因
         */
        void onError(String m);
    }

}
