/*
 * Fills rows of an article feed in which each item type has its own layout. The constructor maps
 * each type to a layout: -1 is text, 1 to 4 are images, 21 is audio and 11 is video. convert first
 * fills the fields every layout shares: relative time, content, labels, counts, praise icon and
 * more button. A switch on the view type then fills the views of that layout. Taps are only
 * registered by child view id, so the code that sets the adapter's child click listener decides
 * what each tap does.
 */
package com.evvazo.evvazo.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.bean.ArticleListBean;
import com.evvazo.evvazo.utils.MediaPlayerManager;
import com.evvazo.evvazo.view.ExpandableTextView;
import com.evvazo.evvazo.view.SampleCoverVideo;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zl.frame.loader.ILoader;
import com.zl.frame.loader.LoaderManager;
import com.zl.frame.utils.StringUtils;
import com.zl.frame.utils.use.TimeUtil;

import java.util.List;

import me.panpf.sketch.request.DisplayOptions;

public class MainArticleMultiAdapter2 extends BaseMultiItemQuickAdapter<ArticleListBean.DataBean, BaseViewHolder> {
    private boolean isSelf;

    public MainArticleMultiAdapter2(List<ArticleListBean.DataBean> data, boolean isSelf) {
        super(data);
        this.isSelf = isSelf;
        addItemType(-1, R.layout.item_main_article2);
        addItemType(1, R.layout.item_main_article_pic_one2);
        addItemType(2, R.layout.item_main_article_pic_two2);
        addItemType(3, R.layout.item_main_article_pic_three2);
        addItemType(4, R.layout.item_main_article_pic_four2);
        addItemType(21, R.layout.item_main_article_audio2);
        addItemType(11, R.layout.item_main_article_video2);
    }


    @Override
    protected void convert(BaseViewHolder helper, ArticleListBean.DataBean item) {
        String createTime = item.getCreateTime();
        // createTime is parsed with the year-month-day-hour-minute-second format into epoch
        // millis. The time elapsed since then is turned into friendly text, followed by the
        // "before" string.
        long datelongMills = TimeUtil.getDatelongMills(TimeUtil.dateFormatYMDHMS, createTime);
        helper.setText(R.id.tv_ima_time, TimeUtil.getFriendTimeOffer(System.currentTimeMillis() - datelongMills) + mContext.getString(R.string.before));
        String content = item.getContent();
        // In this library setGone(id, true) makes the view visible and false makes it gone. Empty
        // or null content therefore hides the expandable text, and any other content is shown in
        // it.
        if (StringUtils.isEmpty(content)) {
            helper.setGone(R.id.expand_text_view, false);
        } else {
            helper.setGone(R.id.expand_text_view, true);
            ExpandableTextView expandableTextView = helper.getView(R.id.expand_text_view);
            expandableTextView.setText(content);
        }
        List<ArticleListBean.DataBean.LabelsBean> labels = item.getLabels();
        // The label row is hidden for both a null and an empty list, so a recycled row never keeps
        // the tags of an earlier item.
        if (labels != null) {//标签
            if (labels.size() > 0) {
                helper.setGone(R.id.tfl_ima_label, true);
                initLabels(helper, labels);
            } else {
                helper.setGone(R.id.tfl_ima_label, false);
            }
        } else {
            helper.setGone(R.id.tfl_ima_label, false);
        }

        int praiseNum = item.getPraiseNum();//点赞人数
        // A zero count shows the action word instead of "0". For example, praiseNum 0 shows the
        // praise string and praiseNum 5 shows "5". Comments and shares follow the same rule.
        if (praiseNum == 0) {
            helper.setText(R.id.tv_ima_zan_num, mContext.getString(R.string.praise));
        } else {
            helper.setText(R.id.tv_ima_zan_num, "" + praiseNum);
        }
        int commentNum = item.getCommentNum();//评论人数
        if (commentNum == 0) {
            helper.setText(R.id.tv_ima_comment_num, mContext.getString(R.string.comment));
        } else {
            helper.setText(R.id.tv_ima_comment_num, "" + commentNum);
        }
        int repostNum = item.getRepostNum();//分享人数
        if (repostNum == 0) {
            helper.setText(R.id.tv_ima_share_num, mContext.getString(R.string.share));
        } else {
            helper.setText(R.id.tv_ima_share_num, "" + repostNum);
        }
        // Only a selfPraise of exactly 1 shows the liked icon; any other value shows the not-liked
        // icon.
        if (item.getSelfPraise() == 1) {//自己已点赞
            helper.setImageResource(R.id.iv_ima_zan, R.drawable.main_item_zan);
        } else {//自己未点赞
            helper.setImageResource(R.id.iv_ima_zan, R.drawable.main_item_article_not_zan);
        }
        // The more button is shown only when selfPublish is 1, that is, on the user's own
        // articles.
        if (item.getSelfPublish() == 1) {//自己文章
            helper.setGone(R.id.iv_ima_more, true);
        } else {//不是自己的文章
            helper.setGone(R.id.iv_ima_more, false);
        }
        String[] split;
        // The view type is the same key used to pick the layout in the constructor, so each case
        // reads only ids that exist in its own layout.
        switch (helper.getItemViewType()) {
            case -1://文字
                break;
            case 1://1张图片
                String imageUrls = item.getImageUrls();
                // imageUrls holds URLs separated by semicolons. Each case loads images only when
                // the split has at least as many entries as its layout has image slots. For
                // example, "a;b" in the three-image case splits to length 2, so no image is
                // loaded.
                split = imageUrls.split(";");
                if (split.length >= 1) {
                    loadPicWithGlide(split[0], (ImageView) helper.getView(R.id.riv_imapo_pic));
                }
                break;
            case 2://2张图片
                String imageUrls1 = item.getImageUrls();
                split = imageUrls1.split(";");
                if (split.length >= 2) {
                    loadPicWithGlide(split[0], (ImageView) helper.getView(R.id.riv_imapt_pic_1));
                    loadPicWithGlide(split[1], (ImageView) helper.getView(R.id.riv_imapt_pic_2));
                }
                break;
            case 3://3张图片
                String imageUrls3 = item.getImageUrls();
                split = imageUrls3.split(";");
                if (split.length >= 3) {
                    loadPicWithGlide(split[0], (ImageView) helper.getView(R.id.riv_imapth_pic_1));
                    loadPicWithGlide(split[1], (ImageView) helper.getView(R.id.riv_imapth_pic_2));
                    loadPicWithGlide(split[2], (ImageView) helper.getView(R.id.riv_imapth_pic_3));
                }
                break;
            case 4://4张图片
                String imageUrls2 = item.getImageUrls();
                split = imageUrls2.split(";");
                if (split.length >= 4) {
                    loadPicWithGlide(split[0], (ImageView) helper.getView(R.id.riv_imapf_pic_1));
                    loadPicWithGlide(split[1], (ImageView) helper.getView(R.id.riv_imapf_pic_2));
                    loadPicWithGlide(split[2], (ImageView) helper.getView(R.id.riv_imapf_pic_3));
                    loadPicWithGlide(split[3], (ImageView) helper.getView(R.id.riv_imapf_pic_4));
                }
                break;
            case 21://语音
                // The duration text is filled asynchronously by setAudioDuration, and taps on the
                // audio block are reported through the child click listener.
                String voiceUrl = item.getVoiceUrl();
                TextView textView = helper.getView(R.id.tv_imaa_audio_time);
                setAudioDuration(voiceUrl, textView);
                helper.addOnClickListener(R.id.rl_imaa_audio);
                break;
            case 11://视频
                // The cover is taken from the video URL, and the source is set up lazily. The
                // player gets the adapter TAG and the row's layout position so playback can be
                // matched to this row. It then loops, and its controls hide after 200 ms.
                SampleCoverVideo player = helper.getView(R.id.video_imv);
                player.loadCoverImage(item.getVideoUrl(), R.drawable.image_error);
                player.setUpLazy(item.getVideoUrl(), true, null, null, "");
                player.setPlayTag(TAG);
                player.setPlayPosition(helper.getLayoutPosition());
                player.setLooping(true);
                player.setDismissControlTime(200);
                helper.addOnClickListener(R.id.iv_lvlc_main_click);
                break;
        }


        // The picture ids are registered on every row, even though each layout holds only its own
        // set of them.
        helper.addOnClickListener(R.id.item_af);
        helper.addOnClickListener(R.id.iv_ima_photo);
        helper.addOnClickListener(R.id.tv_ima_nickname);
        helper.addOnClickListener(R.id.tv_ima_time);
        helper.addOnClickListener(R.id.ll_ima_zan);
        helper.addOnClickListener(R.id.ll_ima_comment);
        helper.addOnClickListener(R.id.ll_ima_share);
        helper.addOnClickListener(R.id.tv_ima_comment);
        helper.addOnClickListener(R.id.iv_ima_more);
        helper.addOnClickListener(R.id.riv_imapo_pic);
        helper.addOnClickListener(R.id.riv_imapt_pic_1);
        helper.addOnClickListener(R.id.riv_imapt_pic_2);
        helper.addOnClickListener(R.id.riv_imapth_pic_1);
        helper.addOnClickListener(R.id.riv_imapth_pic_2);
        helper.addOnClickListener(R.id.riv_imapth_pic_3);
        helper.addOnClickListener(R.id.riv_imapf_pic_1);
        helper.addOnClickListener(R.id.riv_imapf_pic_2);
        helper.addOnClickListener(R.id.riv_imapf_pic_3);
        helper.addOnClickListener(R.id.riv_imapf_pic_4);
    }

    private void initLabels(BaseViewHolder helper, List<ArticleListBean.DataBean.LabelsBean> labels) {
        // The layout is final so the anonymous adapter can use it as the inflate parent. Inflating
        // with attachToRoot false leaves TagFlowLayout to add each returned tag view itself.
        final TagFlowLayout tflLabel = helper.getView(R.id.tfl_ima_label);
        tflLabel.setAdapter(new TagAdapter<ArticleListBean.DataBean.LabelsBean>(labels) {
            @Override
            public View getView(FlowLayout parent, int position, ArticleListBean.DataBean.LabelsBean o) {
                TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.label_article, tflLabel, false);
                tv.setText(o.getLabel());
                return tv;
            }
        });
    }

    /**
     * 加载网络图片
     * @param url
     * @param imageView
     */
    private void loadPicWithGlide(String url, ImageView imageView) {
        DisplayOptions options = new DisplayOptions();
        options.setLoadingImage(R.drawable.image_error);
        options.setErrorImage(R.drawable.image_error);
        // Loads through the app-wide loader, with image_error as both the placeholder and the
        // error image.
        LoaderManager.getLoader().loadNet(imageView, url, new ILoader.Options(R.drawable.image_error, R.drawable.image_error));
    }


    /**
     * 获取语音时长并设置
     *
     * @param voiceUrl
     */
    public void setAudioDuration(String voiceUrl, final TextView textView) {
        // The duration is written only if the TextView has not been bound again since the request.
        final Object bindToken = new Object();
        textView.setTag(bindToken);
        MediaPlayerManager.getInstance().getDuration(mContext, voiceUrl, new MediaPlayerManager.OnDurationListener() {
            @Override
            public void duration(String duration) {
                // Each bind stores a new Object as the tag, and the check compares identity. If
                // the row is bound again before the duration arrives, the new tag differs, so the
                // late result is dropped and does not overwrite the new row.
                if (textView.getTag() == bindToken) {
                    textView.setText(duration);
                }
            }
        });

    }
}
