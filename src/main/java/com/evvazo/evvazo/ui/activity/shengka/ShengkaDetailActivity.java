/*
 * Shows one shengka item fetched by id and plays it. initData requests the detail only when a user
 * id is stored, and the success callback passes the bean to updateView, which fills the header,
 * follow and like views, labels, emoji marquee and first script sentence, then schedules playback.
 * Playback starts 300 ms later through a Handler runnable that starts the audio and the TimeCount,
 * whose ticks reveal the remaining sentences against the bean's time list. shengkaBean is the
 * shared state: like and emoji actions change it locally and call helpers, and back() or
 * deleteShengka() report the outcome to the caller.
 */
package com.evvazo.evvazo.ui.activity.shengka;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.SLApplication;
import com.evvazo.evvazo.bean.ShengKaBean;
import com.evvazo.evvazo.helper.CommentHelper;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.helper.ShengkaHelper;
import com.evvazo.evvazo.helper.UserHelper;
import com.evvazo.evvazo.mode.ShengKaPLModel;
import com.evvazo.evvazo.ui.adapter.ShengKaDetailScriptAdapter;
import com.evvazo.evvazo.ui.dialog.CommonShareDialog;
import com.evvazo.evvazo.ui.dialog.ReportDialog;
import com.evvazo.evvazo.ui.dialog.ShengKaCommentBqDialog;
import com.evvazo.evvazo.ui.dialog.ShengKaDetailMoreDialog;
import com.evvazo.evvazo.utils.MediaPlayerManager;
import com.evvazo.evvazo.view.CircleImageView;
import com.evvazo.evvazo.view.marqueeview.BqMarqueeView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zl.frame.base.BaseActivity;
import com.zl.frame.loader.LoaderManager;

import java.util.ArrayList;
import java.util.List;

public class ShengkaDetailActivity extends BaseActivity {

    @BindView(R.id.ib_common_header_right)
    ImageButton ibHeadRight;
    @BindView(R.id.riv_asd_bg)
    RoundedImageView rivBg;
    @BindView(R.id.civ_asd_photo)
    CircleImageView civPhoto;
    @BindView(R.id.iv_asd_gz)
    ImageView ivGz;
    @BindView(R.id.lav_asd_zan)
    LottieAnimationView lavZan;
    @BindView(R.id.tv_asd_zan_num)
    TextView tvZanNum;
    @BindView(R.id.tfl_asd_label)
    TagFlowLayout tflLabel;
    @BindView(R.id.bmv_asd_bq)
    BqMarqueeView bmvBq;
    @BindView(R.id.rv_asd_juzi)
    RecyclerView rvSentence;
    @BindView(R.id.ib_asd_pl)
    ImageButton ibPl;

    private ShengKaDetailScriptAdapter scriptAdapter;
    private int shengkaId;//升咖id

    /**
     * Set by the like and follow clicks and never reset. When true, back() attaches
     * PARAM_KEY_IS_CHANGE and the current bean to the result.
     */
    private boolean isChange = false;
    /**
     * Created in initView with 30500 ms in 1 s steps, started by playRunnable, and cancelled in
     * onPause or once the last time point is reached.
     */
    private TimeCount timeCount;
    /**
     * Stays null until a detail request succeeds with non-null data. The more, comment and like
     * clicks check it before use.
     */
    private ShengKaBean.DataBean shengkaBean;
    /**
     * A no-argument Handler uses the looper of the thread that creates the activity, the main
     * thread, so posted runnables run on the UI thread.
     */
    private final Handler handler = new Handler();
    /**
     * Holds a start of playback that is still pending. The runnable clears this field when it
     * runs, so onResume reposts only a start that has not happened yet.
     */
    private Runnable playRunnable;
    /**
     * The id key is read in initParams. The other three keys name result extras written by back()
     * and deleteShengka().
     */
    public static String PARAM_KEY_SHENGKA_ID = "shengka_id";
    public static String PARAM_KEY_IS_CHANGE = "param_key_is_change";
    public static String PARAM_KEY_SHENGKA = "param_key_shengka";
    public static String PARAM_KEY_IS_DELETE = "param_key_is_delete";

    @Override
    protected int getLayout() {
        isImmersionBar(true);
        return R.layout.activity_shengka_detail;
    }

    @Override
    public void initParams(Bundle params) {
        // Bundle.getInt returns 0 when the key is absent, and that 0 is then sent as the id in the
        // detail request.
        shengkaId = params.getInt(PARAM_KEY_SHENGKA_ID);

    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        setStateBarTextColorBlack();
        // initView runs before initData so that timeCount exists before any detail response can
        // schedule playback.
        initView();
        initData();
    }

    private void initView() {
        ibHeadRight.setImageResource(R.drawable.mine_more);
        // The extra 500 ms keeps each tick away from whole-second boundaries. The first tick sees
        // about 30500 ms, so 30500/1000 = 30 and total = 0. The next tick sees about 29500 ms, so
        // total = 1.
        timeCount = new TimeCount(30500, 1000);
    }

    private void updateView(ShengKaBean bean) {
        // A response without data leaves every view unchanged and shengkaBean null.
        ShengKaBean.DataBean item = bean.getData();
        if (item != null) {
            shengkaBean = item;
            LoaderManager.getLoader().loadNet(rivBg, item.getImageUrl(), null);
            UserHelper.setPhoto(civPhoto, item.getPhotoUrl(), 1);//设置图片

            // The follow button is hidden on the user's own posts. Otherwise its image reflects
            // the current follow state.
            if (item.getSelfPublish() == 1) {//是否是自己发的
                ivGz.setVisibility(View.GONE);
            } else {
                if (item.getMeFollow() == 1) {//是否已关注，根据是否已关注设置ivGz的图片
                    ivGz.setImageResource(R.drawable.shengka_item_ygz);
                } else {
                    ivGz.setImageResource(R.drawable.shengka_item_gz);
                }
            }
            //是否赞过
            if (item.getSelfPraise() == 1) {//赞过
                // An item already liked shows the looping "ing" animation. An item not liked shows
                // the static drawable.
                lavZan.setAnimation("shengka_zan_ing.json");
                lavZan.setRepeatCount(ValueAnimator.INFINITE);
                lavZan.setRepeatMode(LottieDrawable.RESTART);
                lavZan.playAnimation();
            } else {//未点赞
                lavZan.setImageResource(R.drawable.main_item_not_zan);
            }

            //点赞数量
            int praiseCount = item.getPraiseNum();
            // A count of zero shows the praise label text instead of "0".
            if (praiseCount == 0) {
                tvZanNum.setText(getString(R.string.praise));
            } else {
                tvZanNum.setText(String.valueOf(praiseCount));
            }

            List<ShengKaBean.DataBean.LabelsBean> labels = item.getLabels();//升咖标签
            // The label row is hidden when the list is null or empty.
            if (labels != null && labels.size() > 0) {
                tflLabel.setVisibility(View.VISIBLE);
                initLabels(labels);
            } else {
                tflLabel.setVisibility(View.GONE);
            }

            initMarqueeBq(item);

            initRv(item);

            playShengka(item);
        }
    }

    /**
     * 初始化标签
     */
    private void initLabels(List<ShengKaBean.DataBean.LabelsBean> labelList) {
        // One TextView is inflated per label. attachToRoot is false because the flow layout adds
        // the returned view itself.
        tflLabel.setAdapter(new TagAdapter<ShengKaBean.DataBean.LabelsBean>(labelList) {
            @Override
            public View getView(FlowLayout parent, int position, ShengKaBean.DataBean.LabelsBean label) {
                TextView tvLabel = (TextView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.label_article, tflLabel, false);
                tvLabel.setText(label.getLabel());//需要展示的标签文字
                return tvLabel;
            }
        });
    }

    /**
     * 初始化表情字幕
     * @param item
     */
    private void initMarqueeBq(ShengKaBean.DataBean item) {
        if (bmvBq != null) {
            List<ShengKaBean.DataBean.CommentsBean> bqList = item.getComments();
            List modelList = new ArrayList<>();
            for (ShengKaBean.DataBean.CommentsBean bean : bqList) {
                ShengKaPLModel model = new ShengKaPLModel();
                // Each marquee entry is the count followed by "人", plus the emoji url. A count of
                // 3 shows "3人".
                model.setContent(bean.getCount() + "人");
                model.setBqUrl(bean.getUrl());
                modelList.add(model);
            }
            bmvBq.startWithList(modelList);
        }
    }

    /**
     * 初始化升咖剧本
     *
     * @param item
     */
    private void initRv(ShengKaBean.DataBean item) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // stackFromEnd keeps the list anchored at the bottom, so sentences appended later appear
        // at the bottom.
        layoutManager.setStackFromEnd(true);
        rvSentence.setLayoutManager(layoutManager);
        rvSentence.setNestedScrollingEnabled(false);//禁止嵌套滑动
        // The adapter starts empty. Only the first sentence is added here. TimeCount adds
        // sentences from index 1 on.
        List<ShengKaBean.DataBean.SentencesBean> list = new ArrayList<>();
        scriptAdapter = new ShengKaDetailScriptAdapter(list);
        rvSentence.setAdapter(scriptAdapter);
        scriptAdapter.bindToRecyclerView(rvSentence);


        List<ShengKaBean.DataBean.SentencesBean> sentenceList = item.getSentences();//升咖剧本
        if (sentenceList != null && sentenceList.size() > 0) {
            scriptAdapter.addData(sentenceList.get(0));//将第一个添加进去
        }
    }

    @Override
    protected void initAllMembersListener() {
    }


    @OnClick({R.id.ib_common_header_left, R.id.ib_common_header_right, R.id.ib_asd_pl, R.id.iv_asd_share, R.id.lav_asd_zan, R.id.iv_asd_gz})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ib_common_header_left) {
            back();
        } else if (view.getId() == R.id.ib_common_header_right) {
            // More and comment need the loaded bean. Share opens without it.
            if (shengkaBean != null) openMoreDialog();
        } else if (view.getId() == R.id.ib_asd_pl) {
            if (shengkaBean != null) openCommentBqDialog();
        } else if (view.getId() == R.id.iv_asd_share) {
            openShareDialog();
        } else if (view.getId() == R.id.lav_asd_zan) {
            if (shengkaBean == null) return;
            // shengkaPraiseOrNo must run first, because updateItemByZan reads the flipped like
            // state to choose the animation and the count.
            isChange = true;
            shengkaPraiseOrNo();
            updateItemByZan();
        } else if (view.getId() == R.id.iv_asd_gz) {
            // A follow click only marks the result as changed.
            isChange = true;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removing before reposting keeps a single pending start. The 300 ms delay matches the
        // first schedule.
        if (playRunnable != null) {
            handler.removeCallbacks(playRunnable);
            handler.postDelayed(playRunnable, 300);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops the audio and the script timer. onResume restarts neither,
        // only a start still pending.
        handler.removeCallbacks(playRunnable);
        MediaPlayerManager.getInstance().stop();
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key goes through back() so the change result is set before finishing.
            // Returning true consumes the key.
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void back() {
        // Without a change no result is set, so the caller receives the default RESULT_CANCELED.
        if (isChange) {
            Intent intent = new Intent();
            intent.putExtra(PARAM_KEY_IS_CHANGE, true);
            intent.putExtra(PARAM_KEY_SHENGKA, shengkaBean);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    private void initData() {
        // When no user id is stored, nothing is requested and the screen stays unfilled.
        if (SPHelper.getUserId() != 0) {//登录
            ShengkaHelper.getShengkaDetail(this, shengkaId, new ShengkaHelper.OnGetShengkDetailListener() {
                @Override
                public void success(ShengKaBean shengKaBean) {
                    if (shengKaBean != null) {
                        updateView(shengKaBean);
                    }
                }
            });
        }
    }

    /**
     * 播放升咖
     *
     * @param shengka
     */
    private void playShengka(ShengKaBean.DataBean shengka) {
        // Each call replaces playRunnable. The runnable keeps the item passed here.
        playRunnable = new Runnable() {
            @Override
            public void run() {
                // Clearing the field first marks the start as done, so a later onResume does not
                // restart playback.
                playRunnable = null;
                if (shengka != null) {
                    // The timer starts together with the audio so the script sentences follow the
                    // sound.
                    timeCount.start();
                    String voiceUrl = shengka.getVoiceUrl();
                    String musicUrl = shengka.getMusicUrl();
                    MediaPlayerManager.getInstance().playShengKa(voiceUrl, musicUrl);
                }
            }
        };
        handler.postDelayed(playRunnable, 300);
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Elapsed whole seconds. For example, 27480 ms left gives 27480/1000 = 27, and 30 - 27
            // = 3.
            int total = (int) (30 - millisUntilFinished / 1000);
            List<ShengKaBean.DataBean.SentencesBean> sentences = shengkaBean.getSentences();
            String[] times = shengkaBean.getTimes().split(";");//将升咖中的时间轴按;分割，每次计时将total和各个时间比对，相等时显示对应剧本
            // With times "3;8;15", reaching 3 adds sentences[1] and reaching 8 adds sentences[2].
            // The last entry, 15, adds nothing and only stops the timer below.
            for (int i = 0; i < times.length - 1; i++) {
                if (total == Integer.parseInt(times[i])) {
                    scriptAdapter.addData(sentences.get(i + 1));//从第二个开始添加
                    // Scrolls so the sentence just added is visible.
                    rvSentence.scrollToPosition(scriptAdapter.getItemCount() - 1);//滚动到最后一个item
                }
            }
            // Stopping here means onFinish is not reached. Without a match the timer runs the full
            // 30.5 s.
            if (total == Integer.parseInt(times[times.length - 1])) {//到达最后一个时间点后停止计时
                timeCount.cancel();
            }

        }

        @Override
        public void onFinish() {

        }
    }

    /**
     * 打开表情评论弹窗
     */
    private void openCommentBqDialog() {
        ShengKaCommentBqDialog commentDialog = new ShengKaCommentBqDialog(this);
        commentDialog.setOnClickListener(new ShengKaCommentBqDialog.OnClickListener() {
            @Override
            public void choose(int bqId, String bqUrl) {
                // Sends the chosen emoji as a comment, then updates the local counts shown in the
                // marquee.
                CommentHelper.commentShengka(ShengkaDetailActivity.this, shengkaBean.getId(), shengkaBean.getUserId(), bqId, null);//发送表情
                upadteMarqueeBq(bqId, bqUrl);
            }
        });
        // The popup is anchored to the comment button.
        commentDialog.showPopupWindow(ibPl);
    }

    /**
     * Adds one vote for an emoji to the bean's comment list, then rebuilds the marquee with
     * setMessages. With entries [id 2, count 4], choosing 2 gives count 5 and "5人". Choosing 7
     * appends id 7 with count 1.
     */
    public void upadteMarqueeBq(int bqId, String bqUrl) {
        List<ShengKaBean.DataBean.CommentsBean> bqList = shengkaBean.getComments();
        boolean isAdd = false;

        // The loop does not break, so every entry with a matching id is incremented.
        for (ShengKaBean.DataBean.CommentsBean bean : bqList) {//如果在原有的集合中能找到，那么就将对应的数量+1
            if (bean.getId() == bqId) {
                bean.setCount(bean.getCount() + 1);
                isAdd = true;
            }
        }
        //没有找到，就把它添加进表情集合
        if (!isAdd) {
            ShengKaBean.DataBean.CommentsBean commentsBean = new ShengKaBean.DataBean.CommentsBean();
            commentsBean.setId(bqId);
            commentsBean.setCount(1);
            commentsBean.setUrl(bqUrl);
            bqList.add(commentsBean);
        }

        //重置表情字幕
        List modelList = new ArrayList<>();
        for (ShengKaBean.DataBean.CommentsBean bean : bqList) {
            ShengKaPLModel model = new ShengKaPLModel();
            model.setContent(bean.getCount() + "人");
            model.setBqUrl(bean.getUrl());
            modelList.add(model);
        }
        bmvBq.setMessages(modelList);
    }


    /**
     * 升咖点赞，或者取消点赞
     */
    private void shengkaPraiseOrNo() {
        // Flips the local like state and count, then sends the new state. A liked item with 5
        // likes becomes 4 likes, with state 0, and 0 is sent. An unliked item with 5 becomes 6,
        // with state 1, and 1 is sent.
        if (shengkaBean.getSelfPraise() == 1) {//取消点赞
            shengkaBean.setPraiseNum(shengkaBean.getPraiseNum() - 1);
            shengkaBean.setSelfPraise(0);
            ShengkaHelper.shengkaPraise(ShengkaDetailActivity.this, shengkaBean.getId(), 0);
        } else {//点赞
            shengkaBean.setPraiseNum(shengkaBean.getPraiseNum() + 1);
            shengkaBean.setSelfPraise(1);
            ShengkaHelper.shengkaPraise(ShengkaDetailActivity.this, shengkaBean.getId(), 1);
        }
    }

    /**
     * 点赞动画
     */
    private void updateItemByZan() {
        if (shengkaBean.getSelfPraise() == 1) {//点赞
            lavZan.setAnimation("shengka_zan_do.json");
            lavZan.setRepeatCount(0);
            // Plays the one-shot like animation, then switches to the looping liked state 300 ms
            // after it ends, unless the like was withdrawn meanwhile.
            final Runnable startLoop = new Runnable() {
                @Override
                public void run() {
                    if (shengkaBean.getSelfPraise() != 1) {
                        return;
                    }
                    lavZan.setAnimation("shengka_zan_ing.json");
                    lavZan.setRepeatCount(ValueAnimator.INFINITE);
                    lavZan.setRepeatMode(LottieDrawable.RESTART);
                    lavZan.playAnimation();
                }
            };
            lavZan.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The listener removes itself, so it fires once for each like click.
                    lavZan.removeAnimatorListener(this);
                    handler.postDelayed(startLoop, 300);
                }
            });
            lavZan.playAnimation();
        } else {//取消点赞
            // Withdrawing a like plays the cancel animation once, with no follow-up loop.
            lavZan.setAnimation("shengka_zan_cancel.json");
            lavZan.setRepeatCount(0);
            lavZan.playAnimation();
        }
        int praiseNum = shengkaBean.getPraiseNum();
        if (praiseNum == 0) {
            // Shows the same zero-count label as updateView, read through the application context.
            tvZanNum.setText(SLApplication.getInstance().getString(R.string.praise));
        } else {
            tvZanNum.setText(String.valueOf(praiseNum));
        }
    }


    private void openMoreDialog() {
        // Tells the dialog whether the stored user is the author of the item.
        boolean isSelf = SPHelper.getUserId() == shengkaBean.getUserId() ? true : false;
        ShengKaDetailMoreDialog moreDialog = new ShengKaDetailMoreDialog(this, isSelf);
        moreDialog.setOnClickListener(new ShengKaDetailMoreDialog.OnClickListener() {
            @Override
            public void share() {
                openShareDialog();
            }

            @Override
            public void report() {
                openReportDialog();
            }

            @Override
            public void delete() {
                deleteShengka();
            }
        });
        moreDialog.showPopupWindow(ibHeadRight);
    }

    /*分享*/
    private void openShareDialog() {
        // The share dialog receives only the activity, no item data.
        new CommonShareDialog(ShengkaDetailActivity.this).showPopupWindow();

    }

    private void openReportDialog() {
        new ReportDialog(this, 3, shengkaBean.getId()).showPopupWindow();
    }

    private void deleteShengka() {
        // The server delete is requested only when a user id is stored. The delete result is
        // returned and the screen finishes in either case.
        if (SPHelper.getUserId() != 0) {//登录了
            ShengkaHelper.shengkaDelete(this, shengkaBean.getId());
        }

        Intent intent = new Intent();
        intent.putExtra(PARAM_KEY_IS_DELETE, true);
        setResult(RESULT_OK, intent);
        finish();
    }
}
