/*
 * Stand-in for Share2 (gdut.bsx.share2). The library is not served by any registry here; this is a
 * small replacement doing the same job with the system share intent: ACTION_SEND with the given
 * content type and text, sent straight to the given component when one is set, otherwise through
 * the system chooser titled with the given title.
 */
package gdut.bsx.share2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;

public class Share2 {

    private static final String TAG = "Share2";

    private final Activity activity;
    private final String contentType;
    private final String title;
    private final String textContent;
    private final String componentPackageName;
    private final String componentClassName;

    private Share2(Builder builder) {
        this.activity = builder.activity;
        this.contentType = builder.contentType;
        this.title = builder.title;
        this.textContent = builder.textContent;
        this.componentPackageName = builder.componentPackageName;
        this.componentClassName = builder.componentClassName;
    }

    /**
     * Starts the share. A target app that is not installed is only logged.
     */
    public void shareBySystem() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType(contentType == null ? "text/plain" : contentType);
        shareIntent.putExtra(Intent.EXTRA_TEXT, textContent);
        if (title != null) {
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        try {
            if (componentPackageName != null && componentClassName != null) {
                shareIntent.setComponent(new ComponentName(componentPackageName, componentClassName));
                activity.startActivity(shareIntent);
            } else {
                activity.startActivity(Intent.createChooser(shareIntent, title));
            }
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no app to share to: " + e.getMessage());
        }
    }

    public static class Builder {
        private final Activity activity;
        private String contentType = "text/plain";
        private String title;
        private String textContent;
        private String componentPackageName;
        private String componentClassName;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTextContent(String textContent) {
            this.textContent = textContent;
            return this;
        }

        /**
         * Shares straight to this activity instead of through the chooser.
         */
        public Builder setShareToComponent(String packageName, String className) {
            this.componentPackageName = packageName;
            this.componentClassName = className;
            return this;
        }

        public Share2 build() {
            return new Share2(this);
        }
    }
}
