/*
 * Binds one article card in a feed list and picks its layout by item type: -1 is text only, 1 to 4
 * hold that many pictures, 21 is audio and 11 is video. convert first fills the parts every layout
 * shares: avatar, nickname, relative time, expandable text, labels, counts, like icon and more
 * button. It then fills the media for the current type. Last, it registers child click ids so the
 * adapter's child-click listener gets the taps. Pictures load through loadPicWithGlide and labels
 * through initLabels. The audio length comes from setAudioDuration, whose callback checks the
 * view's tag so a recycled row keeps its own value.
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
import com.evvazo.evvazo.helper.UserHelper;
import com.evvazo.evvazo.utils.MediaPlayerManager;
import com.evvazo.evvazo.view.CircleImageView;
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

public class MainArticleMultiAdapter extends BaseMultiItemQuickAdapter<ArticleListBean.DataBean, BaseViewHolder> {

    public static final String TAG = "MainArticleMultiAdapter";

    public MainArticleMultiAdapter(List<ArticleListBean.DataBean> data) {
        super(data);
        // Each key is matched against the item type the bean itself reports, so these values must
        // match the ones the data carries.
        addItemType(-1, R.layout.item_main_article);
        addItemType(1, R.layout.item_main_article_pic_one);
        addItemType(2, R.layout.item_main_article_pic_two);
        addItemType(3, R.layout.item_main_article_pic_three);
        addItemType(4, R.layout.item_main_article_pic_four);
        addItemType(21, R.layout.item_main_article_audio);
        addItemType(11, R.layout.item_main_article_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ArticleListBean.DataBean item) {
        //头像处理
        UserHelper.setPhoto((CircleImageView) helper.getView(R.id.iv_ima_photo), item.getPhotoUrl(), item.getSex());
        //用户昵称
        helper.setText(R.id.tv_ima_nickname, item.getNickName());
        //文章发布时间
        String txtTime = item.getCreateTime();
        // Parses the creation time with the year-month-day-hour-minute-second format. The gap to
        // now in milliseconds is turned into friendly text, and the localized "before" string is
        // appended.
        long certainTime = TimeUtil.getDatelongMills(TimeUtil.dateFormatYMDHMS, txtTime);
        long instantTime = System.currentTimeMillis();
        long diffTime = instantTime - certainTime;
        String diffTimeS = TimeUtil.getFriendTimeOffer(diffTime) + mContext.getString(R.string.before);
        helper.setText(R.id.tv_ima_time, diffTimeS);
        /*** 文章文字内容展示 ***/
        String txtContent = item.getContent();
        // In this library, setGone(id, true) shows the view and false hides it, so empty content
        // hides the expandable text.
        if (StringUtils.isEmpty(txtContent)) {
            helper.setGone(R.id.expand_text_view, false);
        } else {
            helper.setGone(R.id.expand_text_view, true);
            ((ExpandableTextView) helper.getView(R.id.expand_text_view)).setText(txtContent);
        }
        /*** 文章标签 ***/
        List<ArticleListBean.DataBean.LabelsBean> labels = item.getLabels();
        // A null or empty label list hides the tag layout rather than binding an empty adapter.
        if (labels != null && labels.size() > 0) {
            helper.setGone(R.id.tfl_ima_label, true);
            initLabels(helper, labels);
        } else {
            helper.setGone(R.id.tfl_ima_label, false);
        }
        /*** 文章点赞评论转发分享 ***/
        int praiseNum = item.getPraiseNum();
        // A zero count shows the action's own label (praise, comment or share) instead of a
        // number; any other value is shown as digits.
        if (praiseNum == 0) {
            helper.setText(R.id.tv_ima_zan_num, mContext.getString(R.string.praise));
        } else {
            helper.setText(R.id.tv_ima_zan_num, "" + praiseNum);
        }
        int commentNum = item.getCommentNum();
        if (commentNum == 0) {
            helper.setText(R.id.tv_ima_comment_num, mContext.getString(R.string.comment));
        } else {
            helper.setText(R.id.tv_ima_comment_num, "" + commentNum);
        }
        int repostNum = item.getRepostNum();
        if (repostNum == 0) {
            helper.setText(R.id.tv_ima_share_num, mContext.getString(R.string.share));
        } else {
            helper.setText(R.id.tv_ima_share_num, "" + repostNum);
        }
        //文章是否点赞
        int isZan = item.getSelfPraise();
        // Only the value 1 shows the liked icon; every other value shows the not-liked one.
        if (isZan == 1) {
            helper.setImageResource(R.id.iv_ima_zan, R.drawable.main_item_zan);
        } else {
            helper.setImageResource(R.id.iv_ima_zan, R.drawable.main_item_article_not_zan);
        }
        //是否显示更多
        int selfPublish = item.getSelfPublish();
        // The more button shows only when selfPublish is 1 and is hidden for any other value.
        if (selfPublish == 1) {
            helper.setGone(R.id.iv_ima_more, true);
        } else {
            helper.setGone(R.id.iv_ima_more, false);
        }
        /*** 按条目类型展示图片、音频或视频 ***/
        switch (helper.getItemViewType()) {
            // Image URLs come as one string split on ';'. Each case loads only when there are at
            // least as many parts as its layout has pictures, so "a.jpg;b.jpg" fills type 2 but
            // loads nothing for type 3.
            case 1: {
                String[] imgs = item.getImageUrls().split(";");
                if (imgs.length >= 1) {
                    loadPicWithGlide(imgs[0], (ImageView) helper.getView(R.id.riv_imapo_pic));
                }
            }
            break;
            case 2: {
                String[] imgs = item.getImageUrls().split(";");
                if (imgs.length >= 2) {
                    loadPicWithGlide(imgs[0], (ImageView) helper.getView(R.id.riv_imapt_pic_1));
                    loadPicWithGlide(imgs[1], (ImageView) helper.getView(R.id.riv_imapt_pic_2));
                }
            }
            break;
            case 3: {
                String[] imgs = item.getImageUrls().split(";");
                if (imgs.length >= 3) {
                    loadPicWithGlide(imgs[0], (ImageView) helper.getView(R.id.riv_imapth_pic_1));
                    loadPicWithGlide(imgs[1], (ImageView) helper.getView(R.id.riv_imapth_pic_2));
                    loadPicWithGlide(imgs[2], (ImageView) helper.getView(R.id.riv_imapth_pic_3));
                }
            }
            break;
            case 4: {
                String[] imgs = item.getImageUrls().split(";");
                if (imgs.length >= 4) {
                    loadPicWithGlide(imgs[0], (ImageView) helper.getView(R.id.riv_imapf_pic_1));
                    loadPicWithGlide(imgs[1], (ImageView) helper.getView(R.id.riv_imapf_pic_2));
                    loadPicWithGlide(imgs[2], (ImageView) helper.getView(R.id.riv_imapf_pic_3));
                    loadPicWithGlide(imgs[3], (ImageView) helper.getView(R.id.riv_imapf_pic_4));
                }
            }
            break;
            case 21: {
                //设置音频时长
                setAudioDuration(item.getVoiceUrl(), (TextView) helper.getView(R.id.tv_imaa_audio_time));
                //为音频添加点击事件
                helper.addOnClickListener(R.id.rl_imaa_audio);
            }
            break;
            case 11: {
                // The video URL itself is used as the cover image source, with image_error as its
                // placeholder.
                SampleCoverVideo simpleVideo = helper.getView(R.id.video_imv);
                //增加封面
                simpleVideo.loadCoverImage(item.getVideoUrl(), R.drawable.image_error);
                simpleVideo.setUpLazy(item.getVideoUrl(), true, null, null, "");
                //设置播放tag
                simpleVideo.setPlayTag(TAG);
                //设置播放的位置
                simpleVideo.setPlayPosition(helper.getLayoutPosition());
                //是否循环播放
                simpleVideo.setLooping(true);
                //延迟多少毫秒隐藏控制条
                simpleVideo.setDismissControlTime(200);
                //大图点击效果
                helper.addOnClickListener(R.id.iv_lvlc_main_click);
            }
            break;
        }
        // These ids are registered for every item type, including picture ids that only some
        // layouts contain.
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

    /**
     * A new TagAdapter is set on every bind. Each label is inflated from label_article with the
     * flow layout as parent for its layout params but not attached, and then shows the label text.
     */
    private void initLabels(BaseViewHolder helper, List<ArticleListBean.DataBean.LabelsBean> labelsBeans) {
        TagFlowLayout tflLabel = helper.getView(R.id.tfl_ima_label);
        tflLabel.setAdapter(new TagAdapter<ArticleListBean.DataBean.LabelsBean>(labelsBeans) {
            @Override
            public View getView(FlowLayout parent, int position, ArticleListBean.DataBean.LabelsBean labelsBean) {
                TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.label_article, tflLabel, false);
                tv.setText(labelsBean.getLabel());
                return tv;
            }
        });
    }

    /**
     * 加载网络图片
     *
     * @param path
     * @param imageView
     */
    private void loadPicWithGlide(String path, ImageView imageView) {
        DisplayOptions options = new DisplayOptions();
        options.setLoadingImage(R.drawable.image_error);
        options.setErrorImage(R.drawable.image_error);
        // Loads the network image through the app's loader, with image_error as both the
        // placeholder and the error image.
        LoaderManager.getLoader().loadNet(imageView, path, new ILoader.Options(R.drawable.image_error, R.drawable.image_error));
    }

    /**
     * 获取音频文件的时长
     *
     * @param audioUrl
     * @param textView
     */
    public void setAudioDuration(String audioUrl, TextView textView) {
        // The duration arrives through a callback and is written to the TextView passed in when it
        // fires, unless the TextView has been bound again since the request was made.
        final Object bindToken = new Object();
        // A fresh object per call means a later bind of the same TextView replaces the tag, so an
        // earlier request's identity check fails and its result is dropped.
        textView.setTag(bindToken);
        MediaPlayerManager.getInstance().getDuration(mContext, audioUrl, new MediaPlayerManager.OnDurationListener() {
            @Override
            public void duration(String duration) {
                // Compares references, not contents, so only the callback from the most recent
                // bind of this TextView writes its text.
                if (textView.getTag() == bindToken) {
                    textView.setText(duration);
                }
            }
        });
    }

}
