/*
 * Stand-in for RongCloud IMLib's MediaMessageContent (io.rong.imlib.model). The RongCloud SDK is
 * not served by any registry here. A content with a file: the local copy (sender side) and the
 * remote URL the upload gives (relayed to the other side).
 */
package io.rong.imlib.model;

import android.net.Uri;

public abstract class MediaMessageContent extends MessageContent {

    private Uri localPath;
    private Uri mediaUrl;

    public Uri getLocalPath() {
        return localPath;
    }

    public void setLocalPath(Uri localPath) {
        this.localPath = localPath;
    }

    public Uri getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(Uri mediaUrl) {
        this.mediaUrl = mediaUrl;
    }
}
