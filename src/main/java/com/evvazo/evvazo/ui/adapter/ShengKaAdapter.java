/*
 * Fills voice-card rows and runs a karaoke-style lyric scroll for the row that is playing. convert
 * sets the image, avatar, follow button, praise animation, labels, a marquee of reaction counts
 * and the sentence marquee. The caller calls startLrc when a row starts playing and releaseLrc
 * when it stops. Both methods share timeCount, nowPosition and totalTime, and startLrc cancels any
 * running timer first, so one row is timed at a time. Each second the timer compares the elapsed
 * time with the row's semicolon-separated times and moves the marquee to the next line on a match.
 * When the timer finishes, it starts over.
 */
package com.evvazo.evvazo.ui.adapter;

import android.animation.ValueAnimator;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.bean.ShengKaListBean;
import com.evvazo.evvazo.helper.UserHelper;
import com.evvazo.evvazo.mode.ShengKaPLModel;
import com.evvazo.evvazo.utils.ListUtil;
import com.evvazo.evvazo.view.CircleImageView;
import com.evvazo.evvazo.view.marqueen.SimpleMF;
import com.evvazo.evvazo.view.marqueen.SimpleMarqueeView;
import com.evvazo.evvazo.view.marqueeview.BqMarqueeView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zl.frame.loader.LoaderManager;
import com.zl.frame.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShengKaAdapter extends BaseQuickAdapter<ShengKaListBean.DataBean, BaseViewHolder> {
    /**
     * Replaced in startLrc once the row carries timing data.
     */
    private TimeCount timeCount = new TimeCount(30500L, 1000L);
    /**
     * The total length in seconds, taken from the last entry of the current row's times. onTick
     * uses it to turn the time remaining into the time elapsed.
     */
    private int totalTime;
    /**
     * The adapter position whose sentence marquee the timer drives. It is set by startLrc and read
     * on every tick.
     */
    private int nowPosition = 0;
    private PlayListener mListener;

    public ShengKaAdapter(List<ShengKaListBean.DataBean> data) {
        super(R.layout.item_shengka, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShengKaListBean.DataBean item) {
        RoundedImageView roundedImageView = helper.getView(R.id.riv_is_bg);
        LoaderManager.getLoader().loadNet(roundedImageView, item.getImageUrl(), null);
        CircleImageView imageView = helper.getView(R.id.iv_is_photo);
        UserHelper.setPhoto(imageView,item.getPhotoUrl(),1);
        // The follow button is hidden on the user's own cards. On other cards its image shows
        // whether meFollow is 1.
        if (item.getSelfPublish() == 1) {//自己发布
            helper.setGone(R.id.iv_is_gz,false);
        } else {//别人发布
            helper.setGone(R.id.iv_is_gz,true);
            if (item.getMeFollow() == 1) {//自己已关注
                helper.setImageResource(R.id.iv_is_gz,R.drawable.shengka_item_ygz);
            } else {//自己未关注
                helper.setImageResource(R.id.iv_is_gz,R.drawable.shengka_item_gz);
            }
        }
        LottieAnimationView lavZan = helper.getView(R.id.lav_is_zan);
        // A liked card loops the praise animation without end. Otherwise the view shows a static
        // not-liked image.
        if (item.getSelfPraise() == 1) {//自己已赞
            lavZan.setAnimation("shengka_zan_ing.json");
            lavZan.setRepeatCount(ValueAnimator.INFINITE);
            lavZan.setRepeatMode(ValueAnimator.RESTART);
            lavZan.playAnimation();
        } else {//自己没赞
            lavZan.setImageResource(R.drawable.main_item_not_zan);
        }
        int praiseNum = item.getPraiseNum();//点赞人数
        if (praiseNum == 0) {
            helper.setText(R.id.tv_is_zan_num, mContext.getString(R.string.praise));
        } else {
            helper.setText(R.id.tv_is_zan_num, "" + praiseNum);
        }
        List<ShengKaListBean.DataBean.LabelsBean> labels = item.getLabels();
        if (labels != null) {//标签
            if (labels.size() > 0) {
                helper.setGone(R.id.tfl_is_label, true);
                initLabels(helper, labels);
            } else {
                helper.setGone(R.id.tfl_is_label, false);
            }
        } else {
            helper.setGone(R.id.tfl_is_label, false);
        }
        initMarqueeBq(helper, item);
        initSentences(helper, item);

        helper.addOnClickListener(R.id.ib_is_pl);
        helper.addOnClickListener(R.id.iv_is_share);
        helper.addOnClickListener(R.id.lav_is_zan);
        helper.addOnClickListener(R.id.iv_is_photo);
        helper.addOnClickListener(R.id.iv_is_gz);
    }

    /**
     * Builds one marquee message per reaction bucket, with the text "<count>人" and the reaction
     * image URL. For example, a count of 3 gives "3人".
     */
    private void initMarqueeBq(BaseViewHolder helper, ShengKaListBean.DataBean item) {
        BqMarqueeView marqueeView = helper.getView(R.id.mv_is_t);
        if (marqueeView != null) {
            List<ShengKaListBean.DataBean.CommentsBean> comments = item.getComments();
            List<ShengKaPLModel> messages = new ArrayList<>();
            for (ShengKaListBean.DataBean.CommentsBean comment : comments) {
                ShengKaPLModel model = new ShengKaPLModel();
                model.setContent(comment.getCount() + "人");
                model.setBqUrl(comment.getUrl());
                messages.add(model);
            }
            marqueeView.startWithList(messages);
        }
    }

    /**
     * 更新泡泡评论数
     *
     * @param position
     * @param id
     * @param bqUrl
     */
    public void upadteMarqueeBq(int position, int id, String bqUrl) {
        // Updates the bean's comments list in place, so later binds through convert show the same
        // counts. It then refreshes the row's marquee only when its view is found.
        ShengKaListBean.DataBean item = getItem(position);
        if (item != null) {
            List<ShengKaListBean.DataBean.CommentsBean> comments = item.getComments();
            boolean isExits = false;
            // The loop does not stop at the first match, so every bucket with this id gains 1. For
            // example, a bucket with id 7 and count 2 becomes 3 and shows "3人". When no bucket
            // matches, a new one with count 1 is appended.
            for (ShengKaListBean.DataBean.CommentsBean comment : comments) {
                if (comment.getId() == id) {
                    comment.setCount(comment.getCount() + 1);
                    isExits = true;
                }
            }
            if (!isExits) {
                ShengKaListBean.DataBean.CommentsBean comment = new ShengKaListBean.DataBean.CommentsBean();
                comment.setId(id);
                comment.setCount(1);
                comment.setUrl(bqUrl);
                comments.add(comment);
            }
            BqMarqueeView marqueeView = (BqMarqueeView) getViewByPosition(position, R.id.mv_is_t);
            if (marqueeView != null) {
                List<ShengKaPLModel> messages = new ArrayList<>();
                for (ShengKaListBean.DataBean.CommentsBean comment : comments) {
                    ShengKaPLModel model = new ShengKaPLModel();
                    model.setContent(comment.getCount() + "人");
                    model.setBqUrl(comment.getUrl());
                    messages.add(model);
                }
                // setMessages replaces the shown list in the existing marquee, where initMarqueeBq
                // uses startWithList.
                marqueeView.setMessages(messages);
            }
        }
    }

    private void initLabels(BaseViewHolder helper, List<ShengKaListBean.DataBean.LabelsBean> labels) {
        final TagFlowLayout tflLabel = helper.getView(R.id.tfl_is_label);
        tflLabel.setAdapter(new TagAdapter<ShengKaListBean.DataBean.LabelsBean>(labels) {
            @Override
            public View getView(FlowLayout parent, int position, ShengKaListBean.DataBean.LabelsBean o) {
                TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.label_article, tflLabel, false);
                tv.setText(o.getLabel());
                return tv;
            }
        });
    }

    private void initSentences(BaseViewHolder helper, ShengKaListBean.DataBean item) {
        if (item != null) {
            String times = item.getTimes();
            // In karaoke mode each sentence becomes its own marquee child, so each showNext from
            // the timer moves forward one line. Resetting to child 0 makes a reused row start at
            // the first line.
            if (StringUtils.isNotEmpty(times)) {//卡拉ok播放方式
                SimpleMarqueeView svMarquee = helper.getView(R.id.smv_is_sentences);
                if (svMarquee != null) {
                    List<ShengKaListBean.DataBean.SentencesBean> sentences = item.getSentences();
                    if (ListUtil.isNotEmpty(sentences)) {
                        List<String> list = new ArrayList<>();
                        for (ShengKaListBean.DataBean.SentencesBean sentence : sentences) {
                            list.add(sentence.getContent());
                        }
                        SimpleMF simpleMF = new SimpleMF(mContext);
                        simpleMF.setData(list);
                        svMarquee.setMarqueeFactory(simpleMF);
                        svMarquee.setDisplayedChild(0);
                    }
                }
            } else {//普通播放方式
                SimpleMarqueeView svMarquee = helper.getView(R.id.smv_is_sentences);
                if (svMarquee != null) {
                    List<ShengKaListBean.DataBean.SentencesBean> sentences = item.getSentences();
                    if (ListUtil.isNotEmpty(sentences)) {
                        List<String> list = new ArrayList<>();
                        StringBuilder builder = new StringBuilder();
                        // Plain mode joins all sentences with blank lines into a single child.
                        // With no times, startLrc does not start the timer.
                        for (int i = 0; i < sentences.size(); i++) {
                            builder.append(sentences.get(i).getContent());
                            if (i < sentences.size() - 1) {
                                builder.append("\n\n");
                            }
                        }
                        list.add(builder.toString());
                        SimpleMF simpleMF = new SimpleMF(mContext);
                        simpleMF.setData(list);
                        svMarquee.setMarqueeFactory(simpleMF);
                        svMarquee.setDisplayedChild(0);
                    }
                }
            }
        }
    }

    //释放歌词
    public void releaseLrc(int position) {
        // The shared timer is cancelled whatever position is passed. The marquee returns to its
        // first line only when the row's view is found and the position has an item.
        Logger.d("zzzz:releaseLrc:" + position);
        if (timeCount != null) {
            timeCount.cancel();
        }
        SimpleMarqueeView svMarquee = (SimpleMarqueeView) getViewByPosition(position, R.id.smv_is_sentences);
        ShengKaListBean.DataBean item = getItem(position);
        if (svMarquee != null && item != null) {
            svMarquee.setDisplayedChild(0);
        }

    }

    //开始滚动歌词
    public void startLrc(int position) {
        Logger.d("zzzz:startLrc:" + position);
        nowPosition = position;
        // The timer starts only if the row has timing data and sentences.
        ShengKaListBean.DataBean item = getItem(position);
        if (item != null && StringUtils.isNotEmpty(item.getTimes()) && ListUtil.isNotEmpty(item.getSentences())) {
            // times lists, in seconds, when to move to the next line, and its last entry is the
            // total length. For example, "3;7;12" gives totalTime 12 and a 12500 ms timer that
            // ticks every second.
            String[] split = item.getTimes().split(";");
            totalTime = Integer.parseInt(split[split.length - 1]);
            if (timeCount != null) {
                timeCount.cancel();
            }
            // The old timer is cancelled before it is replaced, so two timers never advance the
            // marquee at once.
            timeCount = new TimeCount(totalTime * 1000 + 500, 1000L);
            timeCount.start();
        }
    }

    public void setOnPlayListener(PlayListener listener) {
        this.mListener = listener;
    }

    class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) { // 计时过程
            int seconds = (int) (millisUntilFinished / 1000);
            // Elapsed seconds are totalTime minus the whole seconds left. For example, with
            // totalTime 12, a tick at about 9500 ms left gives 9 seconds, so time is 3.
            int time = (int) (totalTime - seconds);
            SimpleMarqueeView svMarquee = (SimpleMarqueeView) getViewByPosition(nowPosition, R.id.smv_is_sentences);
            if (svMarquee != null) {
                ShengKaListBean.DataBean item = getData().get(nowPosition);
                if (item != null) {
                    String times = item.getTimes();
                    if (StringUtils.isNotEmpty(times)) {
                        String[] split = times.split(";");
                        List<String> list = Arrays.asList(split);
                        // The elapsed time is matched as a string, so entries must be plain
                        // integers such as "3". Time 0, at the first tick, never advances the
                        // marquee.
                        if (time > 0 && list.contains(String.valueOf(time))) {
                            svMarquee.showNext();
                        }
                    }
                }
            }

        }

        @Override
        public void onFinish() { // 计时完毕时触发
            // Restarting runs the same countdown again from its full length, so the lyrics keep
            // looping until startLrc or releaseLrc cancels the timer.
            timeCount.start();
        }
    }

    public interface PlayListener {
        void complete();
    }
}
