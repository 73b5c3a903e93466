/*
 * Stand-in for RongCloud IMLib's IRongCallback (io.rong.imlib). The RongCloud SDK is not served by
 * any registry here; see RongIMClient. Callbacks of sendMessage and sendMediaMessage, delivered on
 * the main thread.
 */
package io.rong.imlib;

import android.net.Uri;

import io.rong.imlib.model.Message;

public interface IRongCallback {

    interface ISendMessageCallback {
        /** The message is stored locally (temporary id, SENDING) and about to be relayed. */
        void onAttached(Message message);

        /** Relayed: the same message now has its stored id and SENT. */
        void onSuccess(Message message);

        /** Not relayed: the message is FAILED. */
        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }

    interface ISendMediaMessageCallbackWithUploader {
        /** The message is stored locally; upload its file and report through the uploader. */
        void onAttached(Message message, MediaMessageUploader uploader);

        void onProgress(Message message, int progress);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);

        void onCanceled(Message message);
    }

    /**
     * Handed to ISendMediaMessageCallbackWithUploader.onAttached: the caller reports its upload
     * here (any thread).
     */
    class MediaMessageUploader {
        private final RongIMClient.Upload upload;

        MediaMessageUploader(RongIMClient.Upload upload) {
            this.upload = upload;
        }

        public void update(int progress) {
            upload.update(progress);
        }

        /** Uploaded; the message is relayed with this remote URL. */
        public void success(Uri remoteUri) {
            upload.success(remoteUri);
        }

        public void error() {
            upload.error();
        }

        public void cancel() {
            upload.cancel();
        }
    }
}
