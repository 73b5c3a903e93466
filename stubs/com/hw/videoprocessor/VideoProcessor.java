/*
 * Stand-in for VideoProcessor (com.hw.videoprocessor). The library is not served by any registry
 * here, and video transcoding is heavy media work the stand-in does not do: process() hands the
 * input on as the output (copies the input to the output path), synchronously like the real one.
 */
package com.hw.videoprocessor;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoProcessor {

    public static Processor processor(Context context) {
        return new Processor(context);
    }

    public static class Processor {
        private final Context mContext;
        private Uri mInput;
        private String mOutput;

        Processor(Context context) {
            mContext = context;
        }

        public Processor input(Uri input) {
            mInput = input;
            return this;
        }

        public Processor output(String output) {
            mOutput = output;
            return this;
        }

        /**
         * Copies the input to the output path; throws when either is missing or unreadable.
         */
        public void process() throws Exception {
            if (mInput == null || mOutput == null) {
                throw new IllegalStateException("input and output must be set");
            }
            String scheme = mInput.getScheme();
            InputStream in;
            if (scheme == null || "file".equals(scheme)) {
                in = new FileInputStream(mInput.getPath());
            } else {
                in = mContext.getContentResolver().openInputStream(mInput);
            }
            try {
                OutputStream out = new FileOutputStream(mOutput);
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
        }
    }
}
