/*
 * Shows a bottom popup that records a voice clip with a shared MP3 recorder, lets the user replay
 * it or record again, then uploads it and registers the resulting URL for the stored user. Taps go
 * through onViewClicked. The recorder callbacks update the timer and hint text and set isRecording
 * and isRecordDone, which decide what the next tap on the record button does. Saving chains an
 * upload, the addVoice request, closing this popup and handing the URL to the OnBackListener.
 */
package com.evvazo.evvazo.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.api.UserService;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.utils.MediaPlayerManager;
import com.evvazo.evvazo.utils.Mp3RecorderManager;
import com.evvazo.evvazo.utils.QiNiuUtil;
import com.zl.frame.http.ZHttp;
import com.zl.frame.http.api.sub.A2Callback;
import com.zl.frame.http.api.sub.Api2CallbackSubscriber;
import com.zl.frame.http.api.sub.BaseBean;
import com.zl.frame.http.core.ApiTransformer;
import com.zl.frame.utils.ToastUtils;
import com.zl.frame.utils.use.basepop.ButterKnifeUtil;
import com.zl.frame.view.LoadingDialog;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class PersonalRecordDialog extends BasePopupWindow {

    @BindView(R.id.ll_dpr_again)
    LinearLayout llRecordAgan;
    @BindView(R.id.ll_dpr_save)
    LinearLayout llRecordSave;
    @BindView(R.id.tv_dpr_hint)
    TextView tvRecordHint;
    @BindView(R.id.tv_dpr_record_time)
    TextView tvRecordTime;

    /**
     * True while a take is in progress; each tap on the record button uses it to choose between
     * starting and stopping.
     */
    private boolean isRecording;
    /**
     * True once a take has finished, and only onFinishedRecord sets it; while it is set, the
     * record button plays the file back instead of recording.
     */
    private boolean isRecordDone;
    /**
     * Last second reported by the recorder, kept so that repeated ticks for the same second don't
     * rewrite the timer.
     */
    private int recordTime;
    /**
     * Loading popup shown for the whole save; a new one is built on every save, and each end of
     * the upload and register chain dismisses it.
     */
    private LoadingDialog publishDialog;


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_personal_record);
    }

    public PersonalRecordDialog(Activity context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        setOverlayNavigationBar(true);
        // The recorder comes from getInstance, so this popup's context and listener are handed to
        // that shared instance at construction time.
        initRecordHanager();
    }

    private void initRecordHanager(){
        Mp3RecorderManager.getInstance().init(getContext());
        Mp3RecorderManager.getInstance().setOnRecordListener(new Mp3RecorderManager.OnRecordListener() {
            @Override
            public void onRecordStart() {
                tvRecordTime.setVisibility(View.VISIBLE);
                tvRecordTime.setText("0s");
            }

            @Override
            public void onRecording(int sec) {
                // Example: ticks 0, 1, 1, 2 leave "0s" from onRecordStart, then show "1s", skip
                // the repeated 1, then show "2s"; a 0 is stored but never written here.
                if(sec == recordTime)
                    return;
                if(sec > 0)
                    tvRecordTime.setText(sec + "s");
                recordTime = sec;
            }

            @Override
            public void onEffect() {
                tvRecordHint.setText(R.string.shengka_create_record_studio_hint_5);
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort("出错了：" + msg);
                // Clears the recording flag so the next tap starts a fresh take instead of trying
                // to stop; isRecordDone is left unchanged.
                isRecording = false;
                MediaPlayerManager.getInstance().stop();
            }

            @Override
            public void onFinishedRecord() {
                // This is the only place that shows again and save and marks the take done, so
                // both buttons stay hidden from the start of a take until the recorder reports it
                // finished.
                llRecordAgan.setVisibility(View.VISIBLE);
                llRecordSave.setVisibility(View.VISIBLE);
                tvRecordHint.setText(R.string.shengka_create_record_studio_hint_4);
                isRecordDone = true;
                isRecording = false;
                MediaPlayerManager.getInstance().stop();
            }
        });
    }

    @Override
    public void dismiss() {
        // The cancel button and a successful save both close through this override, so recording
        // and playback stop whenever they close the popup.
        super.dismiss();
        Mp3RecorderManager.getInstance().stop(true);
        MediaPlayerManager.getInstance().stop();
    }


    @OnClick({R.id.ib_dpr_cancel, R.id.ll_dpr_again,
            R.id.ib_dpr_record, R.id.ll_dpr_save})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.ib_dpr_cancel:
                dismiss();
                break;
            // Again calls startOrStopRecord directly: isRecording is already false after a
            // finished take, so this begins a new take and bypasses the playback branch.
            case R.id.ll_dpr_again:
                startOrStopRecord();
                break;
            case R.id.ib_dpr_record:
                recordStartOrPlay();
                break;
            case R.id.ll_dpr_save:
                save();
                break;
        }
    }

    //录制或播放
    private void recordStartOrPlay(){
        // With a finished take, the record button replays the recorder's standard output file
        // rather than starting over; again is the way to re-record.
        if(isRecordDone){
            MediaPlayerManager.getInstance().playBgm(
                    Mp3RecorderManager.getInstance().getStardardOutFileName());
            return;
        }
        startOrStopRecord();
    }
    //开始/结束录制
    private void startOrStopRecord(){
        // Cleared on both paths, so playback is off until the recorder reports the new take
        // finished.
        isRecordDone = false;
        if(isRecording){
            isRecording = false;
            // Passes false, unlike dismiss which passes true; again and save come back only
            // through onFinishedRecord.
            Mp3RecorderManager.getInstance().stop(false);
            return;
        }
        isRecording = true;
        tvRecordHint.setText(R.string.shengka_create_record_studio_hint_3);
        llRecordAgan.setVisibility(View.GONE);
        llRecordSave.setVisibility(View.GONE);
        Mp3RecorderManager.getInstance().start();
    }

    //保存
    private void save(){
        // Example flow: the upload succeeds, addVoice posts the URL, the server accepts it, then
        // the loading popup and this popup close and the listener gets the URL.
        publishDialog  = new LoadingDialog(getContext(), getContext().getString(R.string.article_publish_ing));
        publishDialog.showPopupWindow();
        QiNiuUtil.uploadPic(Mp3RecorderManager.getInstance().getRecordUrl(), new QiNiuUtil.OnUploadCallback() {
            @Override
            public void uploadSuccess(String url) {
                Logger.d("zzzzurl-" + url);
                addVoice(url);
            }

            @Override
            public void uploadFail() {
                // A failed upload only closes the loading popup, with no message, and keeps the
                // take so that save can be tapped again.
                publishDialog.dismiss();
            }

            @Override
            public void uploadProgress(int progress) {

            }
        });
    }

    /**
     * Registers the uploaded URL for the stored user. A stored user id of 0 closes the loading
     * popup and returns here without sending a request.
     */
    private void addVoice(final String voiceUrl){
        int userId = SPHelper.getUserId();
        if (userId == 0) {
            publishDialog.dismiss();
            return;
        }
        ZHttp.RETROFIT()
                .create(UserService.class)
                .addVoice(userId, voiceUrl)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new Api2CallbackSubscriber<BaseBean>(getContext(), false, new A2Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        // Closes the loading popup before this one; dismissing this popup also
                        // stops the recorder and the player.
                        publishDialog.dismiss();
                        PersonalRecordDialog.this.dismiss();
                        if(mListener != null)
                            mListener.done(voiceUrl);
                    }

                    @Override
                    public void onFail(BaseBean result) {
                        // A rejected request shows the server message and leaves this popup open
                        // so the user can save again.
                        ToastUtils.showShort(result.getMessage());
                        publishDialog.dismiss();
                    }
                }));
    }

    @Override
    public void onViewCreated(View view) {
        // Fills the @BindView fields; the click handlers and recorder callbacks use these views,
        // which stay null until this binding runs.
        ButterKnifeUtil.bind(this, view);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides in from the bottom edge, matching the bottom gravity set in the constructor.
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss();
    }

    /**
     * Optional; when it is null, a successful save just closes the popup.
     */
    private OnBackListener mListener;

    public void setOnBackListener(OnBackListener listener){
        this.mListener = listener;
    }


    public interface OnBackListener{
        /**
         * Receives the uploaded URL only after the server has accepted it for the user.
         */
        void done(String url);
    }
}
