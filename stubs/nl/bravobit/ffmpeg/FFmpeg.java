/*
 * Stand-in for bravobit FFmpeg-Android's FFmpeg (nl.bravobit.ffmpeg). The library and its ffmpeg
 * binary are not served by any registry here, and audio/video processing is heavy media work the
 * stand-in does not do: execute() hands the input on as the output (copies the file after "-i"
 * to the command's last argument, the output path) on a background thread and reports
 * onStart, onSuccess/onFailure and onFinish on the main thread.
 */
package nl.bravobit.ffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FFmpeg {

    private static FFmpeg sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    private FFmpeg() {
    }

    public static synchronized FFmpeg getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FFmpeg();
        }
        return sInstance;
    }

    /**
     * The stand-in runs everywhere (it only copies).
     */
    public boolean isSupported() {
        return true;
    }

    public void execute(final String[] cmd, final ExecuteBinaryResponseHandler handler) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.onStart();
            }
        });
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String error = null;
                String input = null;
                for (int i = 0; i < cmd.length - 1; i++) {
                    if ("-i".equals(cmd[i])) {
                        input = cmd[i + 1];
                        break;
                    }
                }
                String output = cmd.length > 0 ? cmd[cmd.length - 1] : null;
                if (input == null || output == null || output.equals(input)) {
                    error = "no input/output in command";
                } else {
                    try {
                        copy(new File(input), new File(output));
                    } catch (IOException e) {
                        error = e.toString();
                    }
                }
                final String failure = error;
                final String out = output;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure == null) {
                            handler.onSuccess(out);
                        } else {
                            handler.onFailure(failure);
                        }
                        handler.onFinish();
                    }
                });
            }
        });
    }

    private static void copy(File from, File to) throws IOException {
        InputStream in = new FileInputStream(from);
        try {
            OutputStream out = new FileOutputStream(to);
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
