/*
 * Connects ChatActivity to its layout. The constructor finds each required view by id, assigns it
 * to the activity's fields, and gives nine views a debouncing click listener that forwards to the
 * activity's single onViewClicked method, which must branch on the clicked view's id. Those nine
 * views are also kept in private fields here because unbind needs them to detach the listeners.
 * The binding lasts from construction until unbind, which clears every assigned field and throws
 * if called twice.
 */
package com.evvazo.evvazo.ui.activity.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings have been released.
   */
  private ChatActivity target;

  /**
   * Send button view, held only for unbind; the remaining view fields do the same for the record
   * start, cancel and ok icons, the ivVoice button, and the ib_ac_left, ib_ac_more, ivPhoto and
   * ib_ac_gxz views.
   */
  private View view1ed7;

  private View view1ed5;

  private View view1edb;

  private View view1edc;

  private View view1edd;

  private View view1c35;

  private View view1c33;

  private View view1c3a;

  private View view1c3b;

  public ChatActivity_ViewBinding(ChatActivity target) {
    // With no explicit root the decor view is searched, so the activity's content must be set
    // before this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws IllegalStateException naming the quoted field,
    // so a bind that returns normally has filled every field it assigns.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_ac_username, "field 'tvUserName'", TextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'mLlContent'", LinearLayout.class);
    target.mRvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'mRvChat'", RecyclerView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRlBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mRlBottomLayout'", RelativeLayout.class);
    target.mIbAdd = Utils.findRequiredViewAsType(source, R.id.ibAdd, "field 'mIbAdd'", ImageButton.class);
    target.mIbEmo = Utils.findRequiredViewAsType(source, R.id.ibEmo, "field 'mIbEmo'", ImageButton.class);
    // The send button is found once as a View, cast into mIbSend, and that same instance gets the
    // listener, so the field and the click source are one view.
    view = Utils.findRequiredView(source, R.id.ibSend, "field 'mIbSend' and method 'onViewClicked'");
    target.mIbSend = Utils.castView(view, R.id.ibSend, "field 'mIbSend'", ImageButton.class);
    view1ed7 = view;
    // All nine listeners call the same method, and the debouncing listener drops a repeat tap that
    // arrives before the previous one has been handled, so a fast double tap on send reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIbAudio = Utils.findRequiredViewAsType(source, R.id.ibAudio, "field 'mIbAudio'", ImageButton.class);
    target.mLlEmotion = Utils.findRequiredViewAsType(source, R.id.rlEmotion, "field 'mLlEmotion'", LinearLayout.class);
    target.mLlAdd = Utils.findRequiredViewAsType(source, R.id.llAdd, "field 'mLlAdd'", LinearLayout.class);
    target.mLlVoide = Utils.findRequiredViewAsType(source, R.id.llVoice, "field 'mLlVoide'", LinearLayout.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_chat, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    // The three recording controls each serve as both field and click source, following the same
    // find, cast and listen order as the send button.
    view = Utils.findRequiredView(source, R.id.iv_lcv_voice, "field 'ivRecordStart' and method 'onViewClicked'");
    target.ivRecordStart = Utils.castView(view, R.id.iv_lcv_voice, "field 'ivRecordStart'", ImageView.class);
    view1ed5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lcv_cancel, "field 'ivRecordCancel' and method 'onViewClicked'");
    target.ivRecordCancel = Utils.castView(view, R.id.iv_lcv_cancel, "field 'ivRecordCancel'", ImageView.class);
    view1edb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lcv_ok, "field 'ivRecordSend' and method 'onViewClicked'");
    target.ivRecordSend = Utils.castView(view, R.id.iv_lcv_ok, "field 'ivRecordSend'", ImageView.class);
    view1edc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text views get no listener, so no private field is needed for them here.
    target.tvRecordHint = Utils.findRequiredViewAsType(source, R.id.tv_lcv_hint, "field 'tvRecordHint'", TextView.class);
    target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_lcv_time, "field 'tvRecordTime'", TextView.class);
    // The ivVoice button is stored on the activity as ivBottomVoiceCall; its hint text is bound
    // right after without a listener.
    view = Utils.findRequiredView(source, R.id.ivVoice, "field 'ivBottomVoiceCall' and method 'onViewClicked'");
    target.ivBottomVoiceCall = Utils.castView(view, R.id.ivVoice, "field 'ivBottomVoiceCall'", ImageView.class);
    view1edd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBottomVoiceCallHint = Utils.findRequiredViewAsType(source, R.id.tv_lco_voice_hint, "field 'tvBottomVoiceCallHint'", TextView.class);
    // Clickable views the activity never stores are found with findRequiredView alone; they still
    // must exist in the layout or binding throws.
    view = Utils.findRequiredView(source, R.id.ib_ac_left, "method 'onViewClicked'");
    view1c35 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_ac_more, "method 'onViewClicked'");
    view1c33 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPhoto, "method 'onViewClicked'");
    view1c3a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_ac_gxz, "method 'onViewClicked'");
    view1c3b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // The target is read and nulled before anything else, so a second unbind sees null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Exactly the twenty activity fields assigned in the constructor are cleared, so later code in
    // the activity that uses them gets null.
    target.tvUserName = null;
    target.mLlContent = null;
    target.mRvChat = null;
    target.mEtContent = null;
    target.mRlBottomLayout = null;
    target.mIbAdd = null;
    target.mIbEmo = null;
    target.mIbSend = null;
    target.mIbAudio = null;
    target.mLlEmotion = null;
    target.mLlAdd = null;
    target.mLlVoide = null;
    target.mSwipeRefresh = null;
    target.ivRecordStart = null;
    target.ivRecordCancel = null;
    target.ivRecordSend = null;
    target.tvRecordHint = null;
    target.tvRecordTime = null;
    target.ivBottomVoiceCall = null;
    target.tvBottomVoiceCallHint = null;

    // Removing each listener breaks the path from the view back to the activity through target,
    // and nulling the field lets this binding release the view itself.
    view1ed7.setOnClickListener(null);
    view1ed7 = null;
    view1ed5.setOnClickListener(null);
    view1ed5 = null;
    view1edb.setOnClickListener(null);
    view1edb = null;
    view1edc.setOnClickListener(null);
    view1edc = null;
    view1edd.setOnClickListener(null);
    view1edd = null;
    view1c35.setOnClickListener(null);
    view1c35 = null;
    view1c33.setOnClickListener(null);
    view1c33 = null;
    view1c3a.setOnClickListener(null);
    view1c3a = null;
    view1c3b.setOnClickListener(null);
    view1c3b = null;
  }
}
