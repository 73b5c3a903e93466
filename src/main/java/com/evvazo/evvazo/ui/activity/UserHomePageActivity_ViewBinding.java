/*
 * Looks up the user home page views inside a given root view, stores them in the activity's
 * fields, and sends clicks from twelve of those views to the activity's single onViewClicked
 * handler through debounced listeners. The constructor needs the layout to be inflated already,
 * because every lookup is required and fails when an id is absent or the view has another type.
 * Each clicked view is also kept in a private field so that unbind can later detach its listener.
 * unbind nulls the activity's fields, the listeners and the target, and may run only once.
 */
package com.evvazo.evvazo.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.view.CircleImageView;
import com.evvazo.evvazo.view.ObservableScrollView;
import com.zhy.view.flowlayout.TagFlowLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class UserHomePageActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first by unbind. A null value marks the bindings as
   * released, so a second unbind throws.
   */
  private UserHomePageActivity target;

  /**
   * Each private View field holds one view that was given a click listener, kept only so unbind
   * can remove it. Three of them (header left, follow row, fans row) have no matching activity
   * field.
   */
  private View view7f0a0258;

  private View view7f0a00b9;

  private View view7f0a01f2;

  private View view7f0a01ef;

  private View view7f0a02d0;

  private View view7f0a01f0;

  private View view7f0a0257;

  private View view7f0a02d5;

  private View view7f0a0640;

  private View view7f0a01f1;

  private View view7f0a02d2;

  private View view7f0a02d1;

  public UserHomePageActivity_ViewBinding(UserHomePageActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window. This
    // is valid only once the activity's content view has been inflated.
    this(target, target.getWindow().getDecorView());
  }

  public UserHomePageActivity_ViewBinding(final UserHomePageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is of
    // another class. The quoted description is used only in that error message.
    target.osvHomePage = Utils.findRequiredViewAsType(source, R.id.osv_user_homepage, "field 'osvHomePage'", ObservableScrollView.class);
    target.srlMain = Utils.findRequiredViewAsType(source, R.id.srl_fcl_chat_list, "field 'srlMain'", SmartRefreshLayout.class);
    // For a clickable view, the view is found once, cast into the activity field, remembered here,
    // and then given a listener. The description names both the field and the method, for the
    // error text.
    view = Utils.findRequiredView(source, R.id.iv_auh_head_photo, "field 'ivHeadPhoto' and method 'onViewClicked'");
    target.ivHeadPhoto = Utils.castView(view, R.id.iv_auh_head_photo, "field 'ivHeadPhoto'", CircleImageView.class);
    view7f0a0257 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onViewClicked once. The handler receives the clicked view and must
    // branch on its id, because all twelve listeners call the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auh_head_nickname, "field 'tvNickName' and method 'onViewClicked'");
    target.tvNickName = Utils.castView(view, R.id.tv_auh_head_nickname, "field 'tvNickName'", TextView.class);
    view7f0a0640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_auh_simple_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_auh_follow_num, "field 'tvFollowNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_auh_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvHuozanNum = Utils.findRequiredViewAsType(source, R.id.tv_auh_huozan_num, "field 'tvHuozanNum'", TextView.class);
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.ll_auh_label, "field 'llLabel'", LinearLayout.class);
    target.tflUserLabels = Utils.findRequiredViewAsType(source, R.id.tfl_auh_user_label, "field 'tflUserLabels'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_auh_add_label, "field 'btnLabelAdd' and method 'onViewClicked'");
    target.btnLabelAdd = Utils.castView(view, R.id.btn_auh_add_label, "field 'btnLabelAdd'", Button.class);
    view7f0a00b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_common_header_right, "field 'ibHeadRight' and method 'onViewClicked'");
    target.ibHeadRight = Utils.castView(view, R.id.ib_common_header_right, "field 'ibHeadRight'", ImageButton.class);
    view7f0a01f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNickNameSexFlag = Utils.findRequiredViewAsType(source, R.id.iv_auh_nickname_sex_flag, "field 'ivNickNameSexFlag'", ImageView.class);
    target.ivVoiceFlag = Utils.findRequiredViewAsType(source, R.id.iv_auh_voice_flag, "field 'ivVoiceFlag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_auh_voice_bg, "field 'llVoiceBg' and method 'onViewClicked'");
    target.llVoiceBg = Utils.castView(view, R.id.ll_auh_voice_bg, "field 'llVoiceBg'", LinearLayout.class);
    view7f0a02d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVoiceHint = Utils.findRequiredViewAsType(source, R.id.tv_auh_voice_hint, "field 'tvVoiceHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_auh_edit_personal, "field 'llEditPersonal' and method 'onViewClicked'");
    target.llEditPersonal = Utils.castView(view, R.id.ll_auh_edit_personal, "field 'llEditPersonal'", LinearLayout.class);
    view7f0a02d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFollowAndChat = Utils.findRequiredViewAsType(source, R.id.ll_auh_follow_and_chat, "field 'llFollowAndChat'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_auh_chat, "field 'ibChat' and method 'onViewClicked'");
    target.ibChat = Utils.castView(view, R.id.ib_auh_chat, "field 'ibChat'", ImageButton.class);
    view7f0a01ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_auh_follow, "field 'ibFollow' and method 'onViewClicked'");
    target.ibFollow = Utils.castView(view, R.id.ib_auh_follow, "field 'ibFollow'", ImageButton.class);
    view7f0a01f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The indicator and pager are only stored. No listener is attached, so unbind just nulls them.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.iv_auh_head_photo_gesture, "field 'ibPhotoGesture' and method 'onViewClicked'");
    target.ibPhotoGesture = Utils.castView(view, R.id.iv_auh_head_photo_gesture, "field 'ibPhotoGesture'", ImageButton.class);
    view7f0a0258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last three views are bound only for clicks. The activity gets no field for them, so
    // their only reference is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.ib_common_header_left, "method 'onViewClicked'");
    view7f0a01f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_auh_follow, "method 'onViewClicked'");
    view7f0a02d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_auh_fans, "method 'onViewClicked'");
    view7f0a02d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserHomePageActivity target = this.target;
    // The target is checked and cleared before anything else, so a repeated call fails fast
    // instead of dereferencing fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree. Any activity code that
    // reads these fields after unbind sees null.
    target.osvHomePage = null;
    target.srlMain = null;
    target.ivHeadPhoto = null;
    target.tvNickName = null;
    target.tvIntroduce = null;
    target.tvFollowNum = null;
    target.tvFansNum = null;
    target.tvHuozanNum = null;
    target.llLabel = null;
    target.tflUserLabels = null;
    target.btnLabelAdd = null;
    target.ibHeadRight = null;
    target.ivNickNameSexFlag = null;
    target.ivVoiceFlag = null;
    target.llVoiceBg = null;
    target.tvVoiceHint = null;
    target.llEditPersonal = null;
    target.llFollowAndChat = null;
    target.ibChat = null;
    target.ibFollow = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.ibPhotoGesture = null;

    // Removing each listener drops the anonymous listeners, which hold the activity as target.
    // Each view field is then nulled, so this binding keeps no views either.
    view7f0a0257.setOnClickListener(null);
    view7f0a0257 = null;
    view7f0a0640.setOnClickListener(null);
    view7f0a0640 = null;
    view7f0a00b9.setOnClickListener(null);
    view7f0a00b9 = null;
    view7f0a01f2.setOnClickListener(null);
    view7f0a01f2 = null;
    view7f0a02d5.setOnClickListener(null);
    view7f0a02d5 = null;
    view7f0a02d0.setOnClickListener(null);
    view7f0a02d0 = null;
    view7f0a01ef.setOnClickListener(null);
    view7f0a01ef = null;
    view7f0a01f0.setOnClickListener(null);
    view7f0a01f0 = null;
    view7f0a0258.setOnClickListener(null);
    view7f0a0258 = null;
    view7f0a01f1.setOnClickListener(null);
    view7f0a01f1 = null;
    view7f0a02d2.setOnClickListener(null);
    view7f0a02d2 = null;
    view7f0a02d1.setOnClickListener(null);
    view7f0a02d1 = null;
  }
}
