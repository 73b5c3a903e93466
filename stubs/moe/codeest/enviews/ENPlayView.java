/*
 * Stand-in for ENViews' ENPlayView (moe.codeest.enviews). The real library is not served by any
 * registry here; the app only uses it as a view type (the play button of the video player), so
 * this is a plain View.
 */
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {

    public ENPlayView(Context context) {
        super(context);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
