/*
 * Stand-in for AndroidMP3Recorder's Mp3Recorder (com.czt.mp3recorder). The library (JNI lame
 * encoder) is not served by any registry here, and the microphone is a device that can't be had:
 * start() writes a short file of silent MPEG-1 Layer III frames at the output path and reports
 * onStart, then onRecording about every 100 ms (elapsed ms, a quiet dB level) on the main thread;
 * stop() ends it with onStop, reaching the max duration ends it with onMaxDurationReached.
 */
package com.czt.mp3recorder;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Mp3Recorder {

    private static final String TAG = "Mp3Recorder";

    /** Interval of the onRecording reports, ms. */
    private static final long REPORT_INTERVAL = 100;

    /**
     * One silent frame: MPEG-1 Layer III, 32 kbit/s, 44.1 kHz, mono, no padding
     * (144 * 32000 / 44100 = 104 bytes), header followed by zeros.
     */
    private static final int FRAME_SIZE = 104;
    private static final byte[] FRAME_HEADER = {(byte) 0xFF, (byte) 0xFB, (byte) 0x10, (byte) 0xC4};
    /** Frames written by one recording (about 1 s of silence). */
    private static final int FRAME_COUNT = 38;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private String mOutputFile;
    /** Max duration in seconds; 0 means no limit. */
    private int mMaxDuration;
    private Callback mCallback;

    private boolean mRecording;
    private long mStartTime;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mRecording) {
                return;
            }
            long elapsed = SystemClock.elapsedRealtime() - mStartTime;
            if (mMaxDuration > 0 && elapsed >= mMaxDuration * 1000L) {
                mRecording = false;
                if (mCallback != null) {
                    mCallback.onMaxDurationReached();
                }
                return;
            }
            if (mCallback != null) {
                mCallback.onRecording(elapsed, 0);
            }
            mHandler.postDelayed(this, REPORT_INTERVAL);
        }
    };

    public Mp3Recorder setOutputFile(String outputFile) {
        mOutputFile = outputFile;
        return this;
    }

    /**
     * @param maxDuration seconds
     */
    public Mp3Recorder setMaxDuration(int maxDuration) {
        mMaxDuration = maxDuration;
        return this;
    }

    public Mp3Recorder setCallback(Callback callback) {
        mCallback = callback;
        return this;
    }

    /**
     * Starts a recording into the output file (replacing it).
     */
    public void start() {
        if (mRecording) {
            return;
        }
        try {
            writeSilence(mOutputFile);
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + mOutputFile, e);
            return;
        }
        if (Mp3RecorderUtil.isDebug()) {
            Log.d(TAG, "start " + mOutputFile);
        }
        mRecording = true;
        mStartTime = SystemClock.elapsedRealtime();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.onStart();
                }
                mHandler.postDelayed(mTick, REPORT_INTERVAL);
            }
        });
    }

    /**
     * Ends the recording and reports onStop with its length in ms.
     *
     * @param action what to do with the recording (kept for the caller; the file stays in place)
     */
    public void stop(int action) {
        if (!mRecording) {
            return;
        }
        mRecording = false;
        mHandler.removeCallbacks(mTick);
        final int duration = (int) (SystemClock.elapsedRealtime() - mStartTime);
        if (Mp3RecorderUtil.isDebug()) {
            Log.d(TAG, "stop " + action + ", " + duration + " ms");
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.onStop(duration);
                }
            }
        });
    }

    private static void writeSilence(String path) throws IOException {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        byte[] frame = new byte[FRAME_SIZE];
        System.arraycopy(FRAME_HEADER, 0, frame, 0, FRAME_HEADER.length);
        FileOutputStream out = new FileOutputStream(file);
        try {
            for (int i = 0; i < FRAME_COUNT; i++) {
                out.write(frame);
            }
        } finally {
            out.close();
        }
    }

    public interface Callback {
        void onStart();

        void onPause();

        void onResume();

        /**
         * @param duration length of the recording, ms
         */
        void onStop(int duration);

        /**
         * @param time elapsed ms
         * @param db   level in dB
         */
        void onRecording(double time, double db);

        void onReset();

        void onMaxDurationReached();
    }
}
