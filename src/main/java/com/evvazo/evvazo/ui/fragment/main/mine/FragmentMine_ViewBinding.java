/*
 * Wires the FragmentMine layout into the fragment: the constructor looks up each required view in
 * source by id, stores it in the fragment's fields, and attaches click listeners that all forward
 * to the single target.onViewClicked, which must tell views apart by id. Clickable views are also
 * kept in this object's own fields so unbind can detach their listeners later. unbind is the
 * counterpart of the constructor: it must run once, after construction, and clears both the
 * fragment's fields and the listeners so the fragment no longer holds the destroyed view tree.
 */
package com.evvazo.evvazo.ui.fragment.main.mine;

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

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.view.CircleImageView;
import com.evvazo.evvazo.view.ObservableScrollView;
import com.zhy.view.flowlayout.TagFlowLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentMine_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here marks the bindings as already
   * cleared.
   */
  private FragmentMine target;

  /**
   * Each of these fields holds a view that received a click listener, kept only so unbind can
   * remove that listener; nothing else reads them.
   */
  private View headPhotoClickView;

  private View nickNameClickView;

  private View labelAddClickView;

  private View headRightClickView;

  private View voiceBgClickView;

  private View editPersonalClickView;

  private View photoGestureClickView;

  private View followClickView;

  private View fansClickView;

  public FragmentMine_ViewBinding(final FragmentMine target, View source) {
    this.target = target;

    View view;
    // The find calls fail with an exception naming the field when the id is absent from source or
    // the view has another type, so a layout change that drops or retypes one of these views
    // breaks at bind time rather than later with a null.
    target.osvHomePage = Utils.findRequiredViewAsType(source, R.id.osv_user_homepage, "field 'osvHomePage'", ObservableScrollView.class);
    // For views that are both a field and a click source, the view is found once untyped, then
    // cast for the field, and that same instance is kept for its listener.
    view = Utils.findRequiredView(source, R.id.iv_auh_head_photo, "field 'ivHeadPhoto' and method 'onViewClicked'");
    target.ivHeadPhoto = Utils.castView(view, R.id.iv_auh_head_photo, "field 'ivHeadPhoto'", CircleImageView.class);
    headPhotoClickView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled on the main thread, so a double tap triggers the handler once; each anonymous
    // listener captures target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auh_head_nickname, "field 'tvNickName' and method 'onViewClicked'");
    target.tvNickName = Utils.castView(view, R.id.tv_auh_head_nickname, "field 'tvNickName'", TextView.class);
    nickNameClickView = view;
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
    labelAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ibHeadLeft = Utils.findRequiredViewAsType(source, R.id.ib_common_header_left, "field 'ibHeadLeft'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.ib_common_header_right, "field 'ibHeadRight' and method 'onViewClicked'");
    target.ibHeadRight = Utils.castView(view, R.id.ib_common_header_right, "field 'ibHeadRight'", ImageButton.class);
    headRightClickView = view;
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
    voiceBgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVoiceHint = Utils.findRequiredViewAsType(source, R.id.tv_auh_voice_hint, "field 'tvVoiceHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_auh_edit_personal, "field 'llEditPersonal' and method 'onViewClicked'");
    target.llEditPersonal = Utils.castView(view, R.id.ll_auh_edit_personal, "field 'llEditPersonal'", LinearLayout.class);
    editPersonalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFollowAndChat = Utils.findRequiredViewAsType(source, R.id.ll_auh_follow_and_chat, "field 'llFollowAndChat'", LinearLayout.class);
    target.ibChat = Utils.findRequiredViewAsType(source, R.id.ib_auh_chat, "field 'ibChat'", ImageButton.class);
    target.ibFollow = Utils.findRequiredViewAsType(source, R.id.ib_auh_follow, "field 'ibFollow'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.iv_auh_head_photo_gesture, "field 'ibPhotoGesture' and method 'onViewClicked'");
    target.ibPhotoGesture = Utils.castView(view, R.id.iv_auh_head_photo_gesture, "field 'ibPhotoGesture'", ImageButton.class);
    photoGestureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
    // The follow and fans containers are bound only to the click method, with no field in the
    // fragment, so followClickView and fansClickView are the only references kept to them here.
    view = Utils.findRequiredView(source, R.id.ll_auh_follow, "method 'onViewClicked'");
    followClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_auh_fans, "method 'onViewClicked'");
    fansClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local before nulling this.target lets the rest of the method work on the
    // fragment while any later call fails at the check below.
    FragmentMine target = this.target;
    // A second unbind throws here instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment outlive its view without keeping the old view
    // tree alive; fragment code that reads these fields after unbind sees null.
    target.osvHomePage = null;
    target.ivHeadPhoto = null;
    target.tvNickName = null;
    target.tvIntroduce = null;
    target.tvFollowNum = null;
    target.tvFansNum = null;
    target.tvHuozanNum = null;
    target.llLabel = null;
    target.tflUserLabels = null;
    target.btnLabelAdd = null;
    target.ibHeadLeft = null;
    target.ibHeadRight = null;
    target.ivNickNameSexFlag = null;
    target.ivVoiceFlag = null;
    target.llVoiceBg = null;
    target.tvVoiceHint = null;
    target.llEditPersonal = null;
    target.llFollowAndChat = null;
    target.ibChat = null;
    target.ibFollow = null;
    target.ibPhotoGesture = null;
    target.magicIndicator = null;
    target.viewPager = null;

    // Listeners are removed before the references are dropped, because each listener holds target
    // and would otherwise keep the fragment reachable through the views.
    headPhotoClickView.setOnClickListener(null);
    headPhotoClickView = null;
    nickNameClickView.setOnClickListener(null);
    nickNameClickView = null;
    labelAddClickView.setOnClickListener(null);
    labelAddClickView = null;
    headRightClickView.setOnClickListener(null);
    headRightClickView = null;
    voiceBgClickView.setOnClickListener(null);
    voiceBgClickView = null;
    editPersonalClickView.setOnClickListener(null);
    editPersonalClickView = null;
    photoGestureClickView.setOnClickListener(null);
    photoGestureClickView = null;
    followClickView.setOnClickListener(null);
    followClickView = null;
    fansClickView.setOnClickListener(null);
    fansClickView = null;
  }
}
