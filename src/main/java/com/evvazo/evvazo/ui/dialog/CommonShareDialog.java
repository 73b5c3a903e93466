/*
 * Bottom-sheet popup that sends a fixed title and text as plain-text shares through Share2. Three
 * constructors chain to the four-argument one and fill any missing heading, share title or share
 * content from string resources. A tap on any bound view first dismisses the popup. onViewClicked
 * then picks a share method by view id, and each method builds its own Share2 from shareTitle and
 * shareContent. The popup slides in from the bottom and out to the bottom.
 */
package com.evvazo.evvazo.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvazo.evvazo.R;
import com.zl.frame.utils.use.basepop.ButterKnifeUtil;

import gdut.bsx.share2.Share2;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * 说明 分享
 */
public class CommonShareDialog extends BasePopupWindow {
    /**
     * Dialog heading, set from the title argument. It is separate from shareTitle, which goes into
     * the share itself.
     */
    @BindView(R.id.tv_dcs_title) TextView tvTitle;

    public interface OnClickListener{
        void shareSuccess();
        void shareFail(String msg);
    }

    private String shareTitle;
    private String shareContent;

    private OnClickListener mListener;

    /**
     * Uses tvTitle right after super(context), so onViewCreated must already have bound the view
     * at that point.
     */
    public CommonShareDialog(Context context,String title,String shareTitle,String shareContent) {
        super(context);
        tvTitle.setText(title);
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        setPopupGravity(Gravity.BOTTOM);
        setOverlayNavigationBar(true);
    }

    public CommonShareDialog(Activity context,String shareTitle,String shareContent) {
        // The heading defaults to R.string.share_to, while the caller supplies what is shared.
        this(context,context.getString(R.string.share_to),shareTitle,shareContent);
    }

    public CommonShareDialog(Activity context,String title){
        // Keeps the caller's heading; the shared text defaults to app_name as the title and
        // splash_slogan as the content.
        this(context,title,context.getString(R.string.app_name),context.getString(R.string.splash_slogan));
    }

    public CommonShareDialog(Activity context) {
        this(context,context.getString(R.string.share_to),context.getString(R.string.app_name),context.getString(R.string.splash_slogan));
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_common_share);
    }

    @Override
    public void onViewCreated(View contentView) {
        ButterKnifeUtil.bind(this, contentView);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM ).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @OnClick({R.id.iv_dcs_cancel, R.id.ll_dcs_qq, R.id.ll_dcs_wechat, R.id.ll_dcs_wechat_circle, R.id.ll_dcs_weibo, R.id.ll_dcs_more})
    public void onViewClicked(View view) {
        // Dismissing runs before the switch, so every button closes the popup. Cancel does nothing
        // else, and an id not listed also just dismisses.
        dismiss();
        switch (view.getId()) {
            case R.id.iv_dcs_cancel:
                break;
            case R.id.ll_dcs_qq:
                shareQQ();
                break;
            case R.id.ll_dcs_wechat:
                shareWechat();
                break;
            case R.id.ll_dcs_wechat_circle:
                shareCircle();
                break;
            case R.id.ll_dcs_weibo:
                shareWeibo();
                break;
            case R.id.ll_dcs_more:
                more();
                break;
        }
    }

    private void shareQQ(){
        // setShareToComponent pins the share to a fixed package and activity. shareQQ,
        // shareWechat, shareCircle and shareWeibo differ only in that pair.
        Share2 share2 = new Share2.Builder(getContext())
                .setShareToComponent("com.tencent.mobileqq","com.tencent.mobileqq.activity.JumpActivity")
                .setContentType("text/plain")
                .setTitle(shareTitle)
                .setTextContent(shareContent)
                .build();
        share2.shareBySystem();
    }

    private void shareWechat(){
        Share2 share2 = new Share2.Builder(getContext())
                .setShareToComponent("com.tencent.mm","com.tencent.mm.ui.tools.ShareImgUI")
                .setContentType("text/plain")
                .setTitle(shareTitle)
                .setTextContent(shareContent)
                .build();
        share2.shareBySystem();
    }

    private void shareCircle(){
        Share2 share2 = new Share2.Builder(getContext())
                .setShareToComponent("com.tencent.mm","com.tencent.mm.ui.tools.ShareToTimeLineUI")
                .setContentType("text/plain")
                .setTitle(shareTitle)
                .setTextContent(shareContent)
                .build();
        share2.shareBySystem();
    }

    private void shareWeibo(){
        Share2 share2 = new Share2.Builder(getContext())
                .setShareToComponent("com.sina.weibo","com.sina.weibo.EditActivity")
                .setContentType("text/plain")
                .setTitle(shareTitle)
                .setTextContent(shareContent)
                .build();
        share2.shareBySystem();
    }

    private void more(){
        // No target component is set here, so the text share is not pinned to any single app.
        Share2 share2 = new Share2.Builder(getContext())
                .setContentType("text/plain")
                .setTitle(shareTitle)
                .setTextContent(shareContent)
                .build();
        share2.shareBySystem();
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setOnClickListener(OnClickListener listener){
        mListener = listener;
    }
}
