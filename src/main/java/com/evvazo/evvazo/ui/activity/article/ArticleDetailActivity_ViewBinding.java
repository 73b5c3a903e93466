/*
 * Connects an ArticleDetailActivity to the views of its layout. The constructor looks up each
 * required view by resource id, stores it in the activity's matching field, and wires nine
 * clickable views to the activity's single onViewClicked handler. Those nine views are also kept
 * in this object's own fields so that unbind can detach their listeners later. unbind reverses all
 * of this once: it drops the activity reference, nulls every bound field and clears each stored
 * listener. Construct it after the layout is in place, and call unbind once when the views are no
 * longer needed.
 */
package com.evvazo.evvazo.ui.activity.article;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.view.CircleImageView;
import com.evvazo.evvazo.view.ObservableScrollView;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, so a null value means the bindings were already
     * cleared.
     */
    private ArticleDetailActivity target;

    /**
     * These nine fields hold every view given a click listener. Four of them (header left, zan,
     * comment and share) have no field on the activity, so without these references unbind could
     * not reach them to remove their listeners.
     */
    private View view2131231244;
    private View view2131231514;
    private View view2131230880;
    private View view2131231045;
    private View view2131230787;
    private View view2131230783;
    private View view2131230788;
    private View view2131230779;
    private View view2131230789;

    public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
        // The decor view is the root of the whole window, so lookups search everything the
        // activity shows. The content view must already be set, or the first required lookup
        // throws.
        this(target, target.getWindow().getDecorView());
    }

    public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException that includes this description when the
        // id is absent. castView throws when the found view is not an ImageButton, so a layout
        // change fails fast here rather than later in the activity.
        view = Utils.findRequiredView(source, R.id.ib_common_header_right, "field 'ibHeadRight' and method 'onViewClicked'");
        target.ibHeadRight = Utils.castView(view, R.id.ib_common_header_right, "field 'ibHeadRight'", ImageButton.class);
        view2131231244 = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous debounced
        // click has been released. Every click listener here calls the same method, so
        // onViewClicked must tell the views apart by the id of p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is the final constructor parameter captured by this listener. The view
                // therefore holds the activity until unbind removes the listener.
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one call. It is used for views
        // that only need a field and no click handler.
        target.oscMain = Utils.findRequiredViewAsType(source, R.id.osv_aad, "field 'oscMain'", ObservableScrollView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner_aad_pic, "field 'banner'", Banner.class);
        view = Utils.findRequiredView(source, R.id.rl_aad_audio, "field 'rlVioce' and method 'onViewClicked'");
        target.rlVioce = Utils.castView(view, R.id.rl_aad_audio, "field 'rlVioce'", RelativeLayout.class);
        view2131231514 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAudioTime = Utils.findRequiredViewAsType(source, R.id.tv_aad_audio_time, "field 'tvAudioTime'", TextView.class);
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_aad_photo, "field 'ivPhoto'", CircleImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_aad_nickname, "field 'tvNickName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_aad_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_aad_content, "field 'tvContent'", TextView.class);
        target.tflLabels = Utils.findRequiredViewAsType(source, R.id.tfl_aad_label, "field 'tflLabels'", TagFlowLayout.class);
        target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_aad_zan, "field 'ivZan'", ImageView.class);
        target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_aad_zan_num, "field 'tvZanNum'", TextView.class);
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_aad_comment_num, "field 'tvCommentNum'", TextView.class);
        target.tvCommentNum2 = Utils.findRequiredViewAsType(source, R.id.tv_aad_comment_num2, "field 'tvCommentNum2'", TextView.class);
        target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_aad_share_num, "field 'tvShareNum'", TextView.class);
        target.llCommentEmpty = Utils.findRequiredViewAsType(source, R.id.ll_aad_comment_empty, "field 'llCommentEmpty'", LinearLayout.class);
        target.llCommentContent = Utils.findRequiredViewAsType(source, R.id.ll_aad_comment_content, "field 'llCommentContent'", LinearLayout.class);
        target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_aad_comment, "field 'rvComment'", RecyclerView.class);
        // The comment EditText also gets a click listener, so tapping the input box reaches
        // onViewClicked as well as giving it focus.
        view = Utils.findRequiredView(source, R.id.et_dc2_comment, "field 'etContent' and method 'onViewClicked'");
        target.etContent = Utils.castView(view, R.id.et_dc2_comment, "field 'etContent'", EditText.class);
        view2131230880 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_dc2_send, "field 'btnSend' and method 'onViewClicked'");
        target.btnSend = Utils.castView(view, R.id.btn_dc2_send, "field 'btnSend'", Button.class);
        view2131230787 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_aad_follow, "field 'ibFollow' and method 'onViewClicked'");
        target.ibFollow = Utils.castView(view, R.id.ib_aad_follow, "field 'ibFollow'", ImageButton.class);
        view2131231045 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The left header button is bound only for its click, so no activity field is set. The
        // stored reference is the only way this object can reach it again.
        view = Utils.findRequiredView(source, R.id.ib_common_header_left, "method 'onViewClicked'");
        view2131230783 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_aad_zan, "method 'onViewClicked'");
        view2131230788 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_aad_comment, "method 'onViewClicked'");
        view2131230779 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_aad_share, "method 'onViewClicked'");
        view2131230789 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Must run at most once. The guard below turns a second call into an exception instead of a
     * silent no-op.
     */
    @Override
    public void unbind() {
        ArticleDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before anything else means any later call stops at the guard
        // above.
        this.target = null;

        // Nulling the activity's view fields lets those views be collected even if the activity
        // object itself lives on.
        target.ibHeadRight = null;
        target.oscMain = null;
        target.banner = null;
        target.rlVioce = null;
        target.tvAudioTime = null;
        target.ivPhoto = null;
        target.tvNickName = null;
        target.tvTime = null;
        target.tvContent = null;
        target.tflLabels = null;
        target.ivZan = null;
        target.tvZanNum = null;
        target.tvCommentNum = null;
        target.tvCommentNum2 = null;
        target.tvShareNum = null;
        target.llCommentEmpty = null;
        target.llCommentContent = null;
        target.rvComment = null;
        target.etContent = null;
        target.btnSend = null;
        target.ibFollow = null;

        // Removing each listener drops the captured activity reference that the views were
        // holding. Without this, a view that outlives the activity would keep it reachable. The
        // field is then nulled so this object no longer holds the view either.
        view2131231244.setOnClickListener(null);
        view2131231244 = null;
        view2131231514.setOnClickListener(null);
        view2131231514 = null;
        view2131230880.setOnClickListener(null);
        view2131230880 = null;
        view2131230787.setOnClickListener(null);
        view2131230787 = null;
        view2131231045.setOnClickListener(null);
        view2131231045 = null;
        view2131230783.setOnClickListener(null);
        view2131230783 = null;
        view2131230788.setOnClickListener(null);
        view2131230788 = null;
        view2131230779.setOnClickListener(null);
        view2131230779 = null;
        view2131230789.setOnClickListener(null);
        view2131230789 = null;
    }
}
