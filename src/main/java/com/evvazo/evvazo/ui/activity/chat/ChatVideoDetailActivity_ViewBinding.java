/*
 * Binds ChatVideoDetailActivity's player, loading and play views from a source view, and sends
 * clicks on the cancel button to onViewClicked. unbind clears those fields and the listener, and
 * throws if it is called a second time.
 */
package com.evvazo.evvazo.ui.activity.chat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.view.SampleCoverVideo;

import moe.codeest.enviews.ENDownloadView;
import moe.codeest.enviews.ENPlayView;

public class ChatVideoDetailActivity_ViewBinding implements Unbinder {
    private ChatVideoDetailActivity target;

    private View cancelView;

    public ChatVideoDetailActivity_ViewBinding(ChatVideoDetailActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    public ChatVideoDetailActivity_ViewBinding(final ChatVideoDetailActivity target, View source) {
        this.target = target;

        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_avd, "field 'videoPlayer'", SampleCoverVideo.class);
        target.downloadView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'downloadView'", ENDownloadView.class);
        target.playView = Utils.findRequiredViewAsType(source, R.id.start, "field 'playView'", ENPlayView.class);
        // The cancel button has no activity field, so only this binding keeps it, so that unbind
        // can detach the listener.
        View view = Utils.findRequiredView(source, R.id.ib_aid_cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChatVideoDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any repeated unbind fail at the check above.
        this.target = null;

        target.videoPlayer = null;
        target.downloadView = null;
        target.playView = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
