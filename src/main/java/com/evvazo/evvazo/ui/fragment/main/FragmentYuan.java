/*
 * Shows how many voice-match chances the signed-in user has and, when the match button is tapped,
 * asks for microphone permission, requests a match from the server and starts an audio call with
 * the returned user. When the view is set up, getVoiceMatchTimes fetches the count and updateView
 * writes it into tvMateChance. A tap goes through FragmentYuanPermissionsDispatcher, which calls
 * voiceCall only once RECORD_AUDIO is granted. voiceCall then fetches the match, and voiceMatch
 * hands the partner id to RongCallKit. Both requests are skipped while the stored user id is 0.
 */
package com.evvazo.evvazo.ui.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.api.YuanService;
import com.evvazo.evvazo.bean.VoiceMatchBean;
import com.evvazo.evvazo.bean.VoiceMatchTimesBean;
import com.evvazo.evvazo.helper.SPHelper;
import com.zl.frame.base.BaseFragment;
import com.zl.frame.http.ZHttp;
import com.zl.frame.http.api.sub.A2Callback;
import com.zl.frame.http.api.sub.Api2CallbackSubscriber;
import com.zl.frame.http.core.ApiTransformer;
import com.zl.frame.utils.ToastUtils;

import io.rong.callkit.RongCallKit;

import permissions.dispatcher.PermissionRequest;

public class FragmentYuan extends BaseFragment {

    /**
     * Bound by ButterKnife from the layout; updateView is the only code that writes its text.
     */
    @BindView(R.id.tv_fy_mate_chance)
    TextView tvMateChance;//声聊语音匹配机会


    /**
     * Holds the flag from the latest successful match-count response; it stays false until that
     * response arrives.
     */
    private boolean canMatch;


    @Override
    public int getLayout() {
        return R.layout.fragment_yuan;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        initData();
    }


    @Override
    protected void initAllMembersListener() {

    }

    /**
     * Callers check that bean and bean.getData() are non-null. For example, times 3 is formatted
     * into the placeholder of main_yuan_voice_mate_chance.
     */
    private void updateView(VoiceMatchTimesBean bean) {
        //声聊语音匹配机会
        int times=bean.getData().getTimes();
        tvMateChance.setText(getString(R.string.main_yuan_voice_mate_chance, times));
        canMatch = bean.getData().isCanMatch();
    }

    @OnClick({
            R.id.ib_fy_match
    })
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ib_fy_match) {
            // Goes through the dispatcher rather than calling voiceCall directly, so the
            // microphone permission is checked or requested first.
            FragmentYuanPermissionsDispatcher.voiceCallWithPermissionCheck(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Called only by the dispatcher, after RECORD_AUDIO is held or has just been granted, so it
     * must stay visible to that class.
     */
    public void voiceCall() {
        getVoiceMatchInfo();
    }


    public void showRationaleForOpenRecord(final PermissionRequest request) {
        // Proceeds at once, so the system permission dialog is requested again without any
        // explanation shown first.
        request.proceed();
    }

    /**
     * Used when the user refused but may still be asked again later.
     */
    public void showDeniedForOpenRecord() {
        ToastUtils.showShort("拒绝权限，您将无法使用录音功能");
    }

    /**
     * Used when the user chose not to be asked again, so the system dialog will no longer appear
     * and only the settings screen can grant the permission.
     */
    public void showNeverAskForOpenRecord() {
        ToastUtils.showShort("拒绝权限，您将无法录音，请去设置中打开此权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is required: without it a grant never reaches the dispatcher and voiceCall
        // would not run after the user allows the permission.
        FragmentYuanPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void initData() {
        getVoiceMatchTimes();

    }




    private void voiceMatch(VoiceMatchBean bean) {
        // The id is turned into a string because startSingleCall takes a string target id; the
        // call is audio only.
        int userId = bean.getData().getToUserId();
        RongCallKit.startSingleCall(getActivity(), String.valueOf(userId), RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO);
    }

    //语音匹配-用户语音的匹配机会次数
    private void getVoiceMatchTimes() {
        int userId = SPHelper.getUserId();
        // With no signed-in user (id 0) no request is sent and the label keeps its layout text.
        if (userId != 0) {
            ZHttp.RETROFIT()
                    .create(YuanService.class)
                    .getVoiceMatchTimes(userId)
                    .compose(ApiTransformer.norTransformer())
                    .subscribe(new Api2CallbackSubscriber<>(getActivity(), false, new A2Callback<VoiceMatchTimesBean>() {
                        @Override
                        public void onSuccess(VoiceMatchTimesBean bean) {
                            // A response without data is ignored, leaving the previous count on
                            // screen.
                            if (bean != null && bean.getData() != null) {
                                updateView(bean);
                            }
                        }

                        // Failures are silent; the label keeps whatever it last showed.
                        @Override
                        public void onFail(VoiceMatchTimesBean bean) {

                        }
                    }));
        }
    }

    //语音匹配-获取用户语音的匹配信息，如果匹配成功会返回对应的用户id
    private void getVoiceMatchInfo() {
        int userId = SPHelper.getUserId();
        if (userId != 0) {
            ZHttp.RETROFIT()
                    .create(YuanService.class)
                    .voiceMatch(userId)
                    .compose(ApiTransformer.norTransformer())
                    .subscribe(new Api2CallbackSubscriber<>(getActivity(), false, new A2Callback<VoiceMatchBean>() {
                        @Override
                        public void onSuccess(VoiceMatchBean bean) {
                            // A call is started only when the response carries data with the
                            // partner id.
                            if (bean != null && bean.getData() != null) {
                                voiceMatch(bean);
                            }
                        }

                        // A failed match shows nothing and starts no call.
                        @Override
                        public void onFail(VoiceMatchBean bean) {

                        }
                    }));

        }

    }


}
