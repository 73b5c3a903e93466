/*
 * Binds the views and click handlers of ChatUserMoreActivity with ButterKnife's helpers. The
 * constructor looks up each required view under a source view and stores it in the activity's
 * fields. It sends clicks on four views to the activity's single onViewClicked. Those four
 * clickable views are also kept in this binding's own fields so unbind can detach their listeners.
 * The binding has to be built after the activity's layout is in place, because each required
 * lookup fails when its id is missing, and unbind can succeed only once.
 */
package com.evvazo.evvazo.ui.activity.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.view.CircleImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ChatUserMoreActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets it to null, and that is how a second
     * unbind call is detected.
     */
    private ChatUserMoreActivity target;

    /**
     * Clickable views are held here only so unbind can remove their listeners later.
     */
    private View ivQuestionView;
    private View headerLeftView;
    private View homepageView;
    private View addView;

    public ChatUserMoreActivity_ViewBinding(ChatUserMoreActivity target) {
        // Searches from the window's decor view, so ids anywhere in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public ChatUserMoreActivity_ViewBinding(final ChatUserMoreActivity target, View source) {
        this.target = target;

        target.civPhoto = Utils.findRequiredViewAsType(source, R.id.iv_acum_photo, "field 'civPhoto'", CircleImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_acum_nickname, "field 'tvNickName'", TextView.class);
        target.switchTop = Utils.findRequiredViewAsType(source, R.id.switch_acum_zd, "field 'switchTop'", Switch.class);
        target.tvSwNickName = Utils.findRequiredViewAsType(source, R.id.tv_acum_nickname2, "field 'tvSwNickName'", TextView.class);
        target.tvSwHint = Utils.findRequiredViewAsType(source, R.id.tv_acum_ta_hint, "field 'tvSwHint'", TextView.class);
        target.tflTa = Utils.findRequiredViewAsType(source, R.id.tfl_acum_ta, "field 'tflTa'", TagFlowLayout.class);
        target.tflMy = Utils.findRequiredViewAsType(source, R.id.tfl_acum_my, "field 'tflMy'", TagFlowLayout.class);
        // The question icon is both a field and a click target. It is looked up once as a plain
        // View, then cast for the field, and that same view gets the listener.
        View view = Utils.findRequiredView(source, R.id.iv_acum_question, "field 'ivQuestion' and method 'onViewClicked'");
        target.ivQuestion = Utils.castView(view, R.id.iv_acum_question, "field 'ivQuestion'", ImageView.class);
        ivQuestionView = view;
        // ButterKnife's debouncing listener suppresses near-simultaneous repeat clicks. All four
        // views share onViewClicked, which receives the clicked view as its argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The header's left button and the next two views have no activity field, so only a
        // listener is attached to each.
        view = Utils.findRequiredView(source, R.id.ib_common_header_left, "method 'onViewClicked'");
        headerLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_acum_to_homepage, "method 'onViewClicked'");
        homepageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_acum_mu_sw_add, "method 'onViewClicked'");
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target into a local so the null check and the clearing below use the same value.
        ChatUserMoreActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind call fails at the check above.
        this.target = null;

        target.civPhoto = null;
        target.tvNickName = null;
        target.switchTop = null;
        target.tvSwNickName = null;
        target.tvSwHint = null;
        target.tflTa = null;
        target.tflMy = null;
        target.ivQuestion = null;

        // Removing each listener drops that anonymous listener's reference to the activity before
        // the view reference itself is released.
        ivQuestionView.setOnClickListener(null);
        ivQuestionView = null;
        headerLeftView.setOnClickListener(null);
        headerLeftView = null;
        homepageView.setOnClickListener(null);
        homepageView = null;
        addView.setOnClickListener(null);
        addView = null;
    }
}
