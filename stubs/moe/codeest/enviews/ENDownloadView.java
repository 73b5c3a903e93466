/*
 * Stand-in for ENViews' ENDownloadView (moe.codeest.enviews). The real library is not served by
 * any registry here; the app only uses it as a view type (the loading indicator of the video
 * player), so this is a plain View.
 */
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ENDownloadView extends View {

    public ENDownloadView(Context context) {
        super(context);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
