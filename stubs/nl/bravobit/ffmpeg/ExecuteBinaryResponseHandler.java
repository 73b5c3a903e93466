/*
 * Stand-in for bravobit FFmpeg-Android's ExecuteBinaryResponseHandler (nl.bravobit.ffmpeg). The
 * library (and its ffmpeg binary) is not served by any registry here; see FFmpeg. Callbacks come
 * on the main thread.
 */
package nl.bravobit.ffmpeg;

public class ExecuteBinaryResponseHandler {

    public void onStart() {
    }

    public void onProgress(String message) {
    }

    public void onFailure(String message) {
    }

    public void onSuccess(String message) {
    }

    public void onFinish() {
    }
}
