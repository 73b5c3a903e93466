/*
 * Connects an EditPersonalActivity to its inflated layout. The constructor looks up each id under
 * a root view and stores the cast views in the activity's fields. It also installs debouncing
 * click listeners that all forward to the activity's single onViewClicked(View), which must tell
 * the views apart by id. Views that only receive clicks and have no activity field are kept in
 * this binding's own fields. unbind() reverses the work once: it nulls the activity's fields and
 * detaches every listener, and a second call throws.
 */
package com.evvazo.evvazo.ui.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.view.BetterCheckBox;
import com.evvazo.evvazo.view.CircleImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Implements ButterKnife's Unbinder so the owner can release every view reference set up here
 * through one unbind() call.
 */
public class EditPersonalActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity, set by the constructor and nulled by unbind(), so null here means the bindings
   * are already cleared.
   */
  private EditPersonalActivity target;

  /**
   * Each of these seventeen holds a view that got a click listener, so that unbind() can detach it
   * later. For the twelve from ibCommonHeaderLeftView on, which have no activity field, this is
   * the only reference kept.
   */
  private View rlVoiceView;
  private View btnVoiceRecordView;
  private View ibChatStateView;
  private View btnAddDesireView;
  private View btnAddPictureView;
  private View ibCommonHeaderLeftView;
  private View rlPurposeView;
  private View rlLabelView;
  private View rlInterestLabelView;
  private View rlNicknameView;
  private View rlHeightView;
  private View rlWeightView;
  private View rlHometownView;
  private View rlSchoolView;
  private View rlOccupationView;
  private View rlLocationView;
  private View ibToAboutMeView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups find nothing and fail.
   */
  public EditPersonalActivity_ViewBinding(EditPersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, naming the described field or method, if its id is absent under
   * source or the view has the wrong type. A layout change that drops or retypes one of these ids
   * therefore breaks construction of the screen rather than leaving a null field.
   */
  public EditPersonalActivity_ViewBinding(final EditPersonalActivity target, View source) {
    this.target = target;

    // Display-only fields are looked up and cast in one step; the quoted string is used only in
    // the error message.
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_header_title, "field 'tvHeadTitle'", TextView.class);
    target.civPhoto = Utils.findRequiredViewAsType(source, R.id.civ_aep_photo, "field 'civPhoto'", CircleImageView.class);
    // Reused scratch variable: for each clickable view the raw view is fetched first, so the same
    // instance can be cast into the activity field, saved for unbind() and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_aep_personal_simple_voice, "field 'rlVoice' and method 'onViewClicked'");
    target.rlVoice = Utils.castView(view, R.id.rl_aep_personal_simple_voice, "field 'rlVoice'", RelativeLayout.class);
    rlVoiceView = view;
    // ButterKnife's debouncing listener drops further clicks until a task it posts to the view's
    // queue re-enables it, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to this same method and passes the clicked
        // view, so the activity can branch on its id.
        target.onViewClicked(p0);
      }
    });
    target.ivVoiceFlag = Utils.findRequiredViewAsType(source, R.id.iv_aep_personal_simple_voice_flag, "field 'ivVoiceFlag'", ImageView.class);
    target.tvVoiceSecond = Utils.findRequiredViewAsType(source, R.id.tv_aep_personal_simple_voice_second, "field 'tvVoiceSecond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_aep_personal_simple_voice_record, "field 'btnVoiceRecord' and method 'onViewClicked'");
    target.btnVoiceRecord = Utils.castView(view, R.id.btn_aep_personal_simple_voice_record, "field 'btnVoiceRecord'", Button.class);
    btnVoiceRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tflLabel = Utils.findRequiredViewAsType(source, R.id.tfl_aep_label, "field 'tflLabel'", TagFlowLayout.class);
    target.tflInterestLabel = Utils.findRequiredViewAsType(source, R.id.tfl_aep_interest_label, "field 'tflInterestLabel'", TagFlowLayout.class);
    target.tvPurposeHint = Utils.findRequiredViewAsType(source, R.id.tv_aep_purpose_hint, "field 'tvPurposeHint'", TextView.class);
    target.llPurpose = Utils.findRequiredViewAsType(source, R.id.ll_aep_purpose, "field 'llPurpose'", LinearLayout.class);
    // The three purpose check boxes are bound as plain fields with no listener here, so their
    // clicks are not routed through onViewClicked.
    target.cbPurposeTd = Utils.findRequiredViewAsType(source, R.id.bcv_aep_td, "field 'cbPurposeTd'", BetterCheckBox.class);
    target.cbPurposeJpy = Utils.findRequiredViewAsType(source, R.id.bcv_aep_jpy, "field 'cbPurposeJpy'", BetterCheckBox.class);
    target.cbPurposeTzrm = Utils.findRequiredViewAsType(source, R.id.bcv_aep_tzrm, "field 'cbPurposeTzrm'", BetterCheckBox.class);
    view = Utils.findRequiredView(source, R.id.ib_aep_chat_state, "field 'ibChatState' and method 'onViewClicked'");
    target.ibChatState = Utils.castView(view, R.id.ib_aep_chat_state, "field 'ibChatState'", ImageButton.class);
    ibChatStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The seek bar gets no listener in this binding, so any progress handling must be attached by
    // the activity itself.
    target.sbFaceScore = Utils.findRequiredViewAsType(source, R.id.sb_aep_face_score, "field 'sbFaceScore'", SeekBar.class);
    target.tvFaceScore = Utils.findRequiredViewAsType(source, R.id.tv_aep_face_score, "field 'tvFaceScore'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_aep_nickname, "field 'tvNickName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_aep_sex, "field 'tvSex'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_aep_height, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_aep_weight, "field 'tvWeight'", TextView.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_aep_birth, "field 'tvBirth'", TextView.class);
    target.tvHometown = Utils.findRequiredViewAsType(source, R.id.tv_aep_hometown, "field 'tvHometown'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_aep_school, "field 'tvSchool'", TextView.class);
    target.tvOccupation = Utils.findRequiredViewAsType(source, R.id.tv_aep_occupation, "field 'tvOccupation'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_aep_location, "field 'tvLocation'", TextView.class);
    target.tvLabelHint = Utils.findRequiredViewAsType(source, R.id.tv_aep_label_hint, "field 'tvLabelHint'", TextView.class);
    target.tvInterestLabelHint = Utils.findRequiredViewAsType(source, R.id.tv_aep_interest_label_hint, "field 'tvInterestLabelHint'", TextView.class);
    target.tvAboutMe = Utils.findRequiredViewAsType(source, R.id.tv_aep_about_me, "field 'tvAboutMe'", TextView.class);
    // The desire list is bound only as a field; only the add button next to it forwards clicks.
    target.rvMyDesire = Utils.findRequiredViewAsType(source, R.id.rv_aep_my_desire, "field 'rvMyDesire'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_aep_add_desire, "field 'btnAddDesire' and method 'onViewClicked'");
    target.btnAddDesire = Utils.castView(view, R.id.btn_aep_add_desire, "field 'btnAddDesire'", Button.class);
    btnAddDesireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMyPicture = Utils.findRequiredViewAsType(source, R.id.rv_aep_my_picture, "field 'rvMyPicture'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_aep_add_picture, "field 'btnAddPicture' and method 'onViewClicked'");
    target.btnAddPicture = Utils.castView(view, R.id.btn_aep_add_picture, "field 'btnAddPicture'", Button.class);
    btnAddPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These field names differ from their ids, so renaming one means changing both this assignment
    // and its null-out in unbind().
    target.myDesireMum = Utils.findRequiredViewAsType(source, R.id.tv_aep_desire_num, "field 'myDesireMum'", TextView.class);
    target.myPictureMum = Utils.findRequiredViewAsType(source, R.id.tv_aep_picture_num, "field 'myPictureMum'", TextView.class);
    // From here on the views are registered for clicks only: the description mentions just the
    // method, and nothing is stored on the activity.
    view = Utils.findRequiredView(source, R.id.ib_common_header_left, "method 'onViewClicked'");
    ibCommonHeaderLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The purpose row here and the inner layout at ll_aep_purpose are different views; only the
    // row forwards clicks.
    view = Utils.findRequiredView(source, R.id.rl_aep_purpose, "method 'onViewClicked'");
    rlPurposeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aep_label, "method 'onViewClicked'");
    rlLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aep_interest_label, "method 'onViewClicked'");
    rlInterestLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aep_nickname, "method 'onViewClicked'");
    rlNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aep_height, "method 'onViewClicked'");
    rlHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aep_weight, "method 'onViewClicked'");
    rlWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aep_hometown, "method 'onViewClicked'");
    rlHometownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aep_school, "method 'onViewClicked'");
    rlSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aep_occupation, "method 'onViewClicked'");
    rlOccupationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aep_location, "method 'onViewClicked'");
    rlLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last click target. A new clickable id needs the same steps here, a field to hold it, and
    // matching cleanup in unbind().
    view = Utils.findRequiredView(source, R.id.ib_aep_to_about_me, "method 'onViewClicked'");
    ibToAboutMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Can be called at most once per binding.
   */
  @Override
  public void unbind() {
    EditPersonalActivity target = this.target;
    // A second unbind() on the same binding fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding counts as released even if a later step
    // throws.
    this.target = null;

    // Nulling these drops the activity's references to the view tree; any activity code that
    // touches them afterwards sees null.
    target.tvHeadTitle = null;
    target.civPhoto = null;
    target.rlVoice = null;
    target.ivVoiceFlag = null;
    target.tvVoiceSecond = null;
    target.btnVoiceRecord = null;
    target.tflLabel = null;
    target.tflInterestLabel = null;
    target.tvPurposeHint = null;
    target.llPurpose = null;
    target.cbPurposeTd = null;
    target.cbPurposeJpy = null;
    target.cbPurposeTzrm = null;
    target.ibChatState = null;
    target.sbFaceScore = null;
    target.tvFaceScore = null;
    target.tvNickName = null;
    target.tvSex = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.tvBirth = null;
    target.tvHometown = null;
    target.tvSchool = null;
    target.tvOccupation = null;
    target.tvLocation = null;
    target.tvLabelHint = null;
    target.tvInterestLabelHint = null;
    target.tvAboutMe = null;
    target.rvMyDesire = null;
    target.btnAddDesire = null;
    target.rvMyPicture = null;
    target.btnAddPicture = null;
    target.myDesireMum = null;
    target.myPictureMum = null;

    // Each listener captures the activity through target, so it is detached before its view
    // reference is dropped. This covers the click-only views too, which is why the binding kept
    // them.
    rlVoiceView.setOnClickListener(null);
    rlVoiceView = null;
    btnVoiceRecordView.setOnClickListener(null);
    btnVoiceRecordView = null;
    ibChatStateView.setOnClickListener(null);
    ibChatStateView = null;
    btnAddDesireView.setOnClickListener(null);
    btnAddDesireView = null;
    btnAddPictureView.setOnClickListener(null);
    btnAddPictureView = null;
    ibCommonHeaderLeftView.setOnClickListener(null);
    ibCommonHeaderLeftView = null;
    rlPurposeView.setOnClickListener(null);
    rlPurposeView = null;
    rlLabelView.setOnClickListener(null);
    rlLabelView = null;
    rlInterestLabelView.setOnClickListener(null);
    rlInterestLabelView = null;
    rlNicknameView.setOnClickListener(null);
    rlNicknameView = null;
    rlHeightView.setOnClickListener(null);
    rlHeightView = null;
    rlWeightView.setOnClickListener(null);
    rlWeightView = null;
    rlHometownView.setOnClickListener(null);
    rlHometownView = null;
    rlSchoolView.setOnClickListener(null);
    rlSchoolView = null;
    rlOccupationView.setOnClickListener(null);
    rlOccupationView = null;
    rlLocationView.setOnClickListener(null);
    rlLocationView = null;
    ibToAboutMeView.setOnClickListener(null);
    ibToAboutMeView = null;
  }
}
