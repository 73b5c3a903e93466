/*
 * Shows the last step before a recording is published. It replays the recording with the chosen
 * background music and scrolls the script sentences at the seconds stored in scrollTimes. The user
 * picks a background image from a server list and adds labels, then the recording is uploaded and
 * the assembled model is posted. Setup runs through initAllMembersView, where order matters
 * because later steps read lists that earlier steps create. Publishing has two stages chained by
 * callbacks: upload the recording file, then send the model with the returned URL, with one
 * loading dialog open across both.
 */
package com.evvazo.evvazo.ui.activity.shengka;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.api.BasicService;
import com.evvazo.evvazo.api.ShengKaService;
import com.evvazo.evvazo.bean.BgImageListBean;
import com.evvazo.evvazo.config.SPConstant;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.helper.UserHelper;
import com.evvazo.evvazo.mode.ShengKaModel;
import com.evvazo.evvazo.ui.activity.ASLabelChooseActivity;
import com.evvazo.evvazo.ui.adapter.ShengKaPublishBgImageAdapter;
import com.evvazo.evvazo.ui.dialog.OneTitleTwoButtonDialog;
import com.evvazo.evvazo.utils.MediaPlayerManager;
import com.evvazo.evvazo.utils.Mp3RecorderManager;
import com.evvazo.evvazo.utils.QiNiuUtil;
import com.evvazo.evvazo.view.CircleImageView;
import com.evvazo.evvazo.view.marqueen.SimpleMF;
import com.evvazo.evvazo.view.marqueen.SimpleMarqueeView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zl.frame.base.BaseActivity;
import com.zl.frame.http.ZHttp;
import com.zl.frame.http.api.sub.A2Callback;
import com.zl.frame.http.api.sub.Api2CallbackSubscriber;
import com.zl.frame.http.api.sub.BaseBean;
import com.zl.frame.http.core.ApiTransformer;
import com.zl.frame.loader.LoaderManager;
import com.zl.frame.utils.ToastUtils;
import com.zl.frame.utils.need.RequestBodyUtil;
import com.zl.frame.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class PublishActivity extends BaseActivity {
    /**
     * Both request codes are matched in onActivityResult to tell which screen returned a result.
     */
    public static int REQUEST_LABEL = 1001;//添加标签请求码
    public static int REQUEST_CHANGE_BGM = 2001;//更换音乐请求码

    @BindView(R.id.tv_common_header_title)
    TextView tvHead;
    @BindView(R.id.riv_asp_bg)
    RoundedImageView rivBg;
    @BindView(R.id.rv_asp_bg_image)
    RecyclerView rvBgImage;
    @BindView(R.id.tfl_asp_label)
    TagFlowLayout tflLabels;
    @BindView(R.id.civ_asp_photo)
    CircleImageView civPhoto;
    @BindView(R.id.tv_asp_username)
    TextView tvUserName;
    @BindView(R.id.smv_asp_sentences)
    SimpleMarqueeView smvSentences;

    private LoadingDialog publishDialog;

    /**
     * Zero means a custom script, and only in that case does publish(String) send the sentences.
     */
    private int scriptId;
    private ArrayList<String> sentences;
    /**
     * Each entry is an elapsed second at which the marquee moves to the next sentence. The last
     * entry is read as the total length of one cycle, so the list must not be empty.
     */
    private ArrayList<Integer> scrollTimes;
    /**
     * Created in initView and held by the tag adapter, so it is cleared and refilled in place,
     * never replaced. addLabel refuses to open the chooser once it holds five.
     */
    private ArrayList<String> labels;
    private int bgmId;
    private String bgmUrl;
    /**
     * Backing list of bgImageAdapter. updateViewByBgImage appends into this same instance so the
     * adapter sees the new items.
     */
    private List<BgImageListBean.DataBean> bgImageList;
    /**
     * The single item marked selected. It stays null until the image list first loads, and publish
     * refuses to run while it is null.
     */
    private BgImageListBean.DataBean nowBgImage;
    private ShengKaPublishBgImageAdapter bgImageAdapter;

    /**
     * Main-thread handler for the delayed playback start. onPause clears everything queued on it.
     */
    private final Handler playHandler = new Handler();

    private TimeCount timeCount;//定时器，用于显示文字滚动
    /**
     * Length in seconds of one scroll cycle, taken from the last scrollTimes entry. TimeCount
     * subtracts the remaining time from it to get elapsed seconds.
     */
    private int totalTime;

    @Override
    protected int getLayout() {
        isImmersionBar(true);
        return R.layout.activity_shengka_publish;
    }

    @Override
    public void initParams(Bundle params) {
        // Missing ints fall back to 0 and missing strings or lists to null.
        bgmId = params.getInt(ChangeBgmActivity.PARAM_MUSIC_ID, 0);
        bgmUrl = params.getString(ChangeBgmActivity.PARAM_MUSIC_URL);
        scriptId = params.getInt(ShengkaCreateActivity.PARAM_SCRIPT_ID, 0);
        sentences = params.getStringArrayList(ShengkaCreateActivity.PARAM_SENTENCES);
        scrollTimes = params.getIntegerArrayList(RecordStudioActivity.PARAM_SCROLL_TIMES);
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        setStateBarTextColorBlack();
        tvHead.setText(R.string.shengka_publish_title);
        // Order matters. initView creates labels before initLabels hands it to the tag adapter.
        // initRv creates the backing list before initData's request can fill it. initMarquee
        // starts the timer last.
        initView();
        initRv();
        initLabels();
        initData();
        initMarquee();
    }

    @Override
    protected void initAllMembersListener() {
        initRvListener();
    }

    private void initView() {
        labels = new ArrayList<>();

        String photoUrl = SPHelper.getPhotoUrl();
        UserHelper.setPhoto(civPhoto, photoUrl, 1);
        tvUserName.setText(SPHelper.getNickName());
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvBgImage.setLayoutManager(manager);
        rvBgImage.setNestedScrollingEnabled(false);

        bgImageList = new ArrayList<>();
        bgImageAdapter = new ShengKaPublishBgImageAdapter(bgImageList);
        rvBgImage.setAdapter(bgImageAdapter);
        bgImageAdapter.bindToRecyclerView(rvBgImage);
    }

    /**
     * 初始化labels
     */
    private void initLabels() {
        // The adapter keeps the labels list itself, so onActivityResult only needs
        // notifyDataChanged after editing that list.
        tflLabels.setAdapter(new TagAdapter<String>(labels) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with attachToRoot false, so the flow layout's params apply but the flow
                // layout adds the view itself.
                TextView label = (TextView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.label_article, tflLabels, false);

                label.setText(s);
                return label;
            }
        });
    }

    /**
     * 初始化跑马灯，顺便启动定时器
     */
    private void initMarquee() {
        SimpleMF marqueeFactory = new SimpleMF(this);
        marqueeFactory.setData(sentences);
        smvSentences.setMarqueeFactory(marqueeFactory);
        // Start on the first sentence; the timer advances from here.
        smvSentences.setDisplayedChild(0);//设置起始滚动项

        // With scrollTimes [3, 7, 12], totalTime is 12 and the countdown below lasts 12500 ms,
        // ticking once a second.
        totalTime = scrollTimes.get(scrollTimes.size() - 1);
        // The extra 500 ms keeps each tick's remaining time near the middle of a second. Integer
        // division in onTick then yields consecutive elapsed seconds rather than being thrown off
        // by small tick delays.
        timeCount = new TimeCount(totalTime * 1000 + 500, 1000);
        timeCount.start();
    }

    private void initRvListener() {
        bgImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // nowBgImage is non-null here: the adapter only has items after
                // updateViewByBgImage, which sets it whenever it adds any.
                BgImageListBean.DataBean item = (BgImageListBean.DataBean) adapter.getItem(position);
                if (item != null) {
                    nowBgImage.setSelect(false);
                    item.setSelect(true);
                    // A full refresh, so both the old and the new item redraw their selection
                    // state.
                    adapter.notifyDataSetChanged();
                    nowBgImage = item;

                    // The preview switches to the chosen image; its id is what publish(String)
                    // sends.
                    LoaderManager.getLoader().loadNet(rivBg, item.getUrl(), null);
                }
            }
        });
    }

    /**
     * 更新界面，数据加载本方法执行
     */
    private void updateViewByBgImage(BgImageListBean bigImageBean) {
        // This local shadows the field. It holds the response's list, which is appended into the
        // adapter's backing field below.
        List<BgImageListBean.DataBean> bgImageList = bigImageBean.getData();
        if (bgImageList != null && bgImageList.size() > 0) {
            // The first image is preselected, so publish works without a tap on the strip.
            nowBgImage = bgImageList.get(0);
            nowBgImage.setSelect(true);
            this.bgImageList.addAll(bgImageList);
            bgImageAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.ib_common_header_left, R.id.ib_common_header_right, R.id.tv_asp_czgy, R.id.btn_asp_quit
            , R.id.btn_asp_normal_publish, R.id.btn_asp_add_label})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_common_header_left:
                finish();
                break;
            case R.id.ib_common_header_right:
                toChangeBgm();
                break;
            case R.id.tv_asp_czgy:
                ToastUtils.showShort("zcgy");
                break;
            case R.id.btn_asp_quit:
                openQuitDialog();
                break;
            case R.id.btn_asp_add_label:
                addLabel();
                break;
            case R.id.btn_asp_normal_publish:
                publish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback starts one second after each resume. onActivityResult runs before onResume, so
        // a newly chosen track's bgmUrl is already set when this plays.
        playHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MediaPlayerManager.getInstance().playShengKa(Mp3RecorderManager.getInstance().getRecordUrl(), bgmUrl);
            }
        }, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops a start that is still pending, so playback cannot begin after the screen leaves
        // the foreground.
        playHandler.removeCallbacksAndMessages(null);
        MediaPlayerManager.getInstance().stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the looping timer. TimeCount restarts itself in onFinish, so it runs until it is
        // cancelled here.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }

    //region 网络交互

    private void initData() {
        getImage();
    }

    /**
     * 获取背景图片列表
     */
    private void getImage() {
        // Nothing is done on failure. The list stays empty, nowBgImage stays null, and publish
        // shows its select-image toast.
        ZHttp.RETROFIT().create(BasicService.class).getBgImages()
                .compose(ApiTransformer.<BgImageListBean>norTransformer())
                .subscribe(new Api2CallbackSubscriber<BgImageListBean>(this, false,
                        new A2Callback<BgImageListBean>() {
                            @Override
                            public void onSuccess(BgImageListBean result) {
                                if (result != null) {
                                    updateViewByBgImage(result);
                                }
                            }

                            @Override
                            public void onFail(BgImageListBean result) {
                            }
                        }));
    }

    //endregion 网络交互

    //region 界面跳转

    private void toChangeBgm() {
        Intent intent = new Intent(this, ChangeBgmActivity.class);
        // The current id is passed to the chooser. Its result comes back through onActivityResult
        // under REQUEST_CHANGE_BGM.
        intent.putExtra(ChangeBgmActivity.PARAM_MUSIC_ID, bgmId);
        startActivityForResult(intent, REQUEST_CHANGE_BGM);
    }

    //endregion

    //region 退出流程

    private void openQuitDialog() {
        OneTitleTwoButtonDialog dialog = new OneTitleTwoButtonDialog(this, getString(R.string.shengka_publish_quit_hint)
                , getString(R.string.shengka_publish_quit), getString(R.string.cancel));
        dialog.setOnClickListener(new OneTitleTwoButtonDialog.OnClickListener() {
            @Override
            public void left() {
                // Quitting only finishes the screen; nothing is uploaded here.
                finish();
            }

            @Override
            public void right() {
            }
        });
        dialog.showPopupWindow();
    }

    //endregion 退出流程

    //region 标签处理
    private void addLabel() {
        // The check runs before the chooser opens, so with five labels the chooser is never shown.
        if (labels != null && labels.size() >= 5) {
            ToastUtils.showShort("只能添加5个文章标签哦");
            return;
        }

        Intent intent = new Intent(this, ASLabelChooseActivity.class);
        // The current labels are passed in, and the chooser's result replaces the list wholesale.
        intent.putStringArrayListExtra(ASLabelChooseActivity.PARAM_KEY_LABLES, labels);
        startActivityForResult(intent, REQUEST_LABEL);
        overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
    }
    //endregion 标签处理

    //region 发布流程

    /**
     * 发布（先上传录音，再发布）
     */
    private void publish() {
        // This guards both stages, because publish(String) reads nowBgImage's id.
        if (nowBgImage == null) {
            ToastUtils.showShort("请先选择背景图片");
            return;
        }
        // The dialog stays open across both the upload and the publish request. It is dismissed
        // when the upload fails or by publish(String).
        publishDialog = new LoadingDialog(this, getString(R.string.article_publish_ing));
        publishDialog.showPopupWindow();

        // Uploads the file at the recorder's path. Stage two runs only from uploadSuccess, with
        // the returned URL.
        QiNiuUtil.uploadPic(Mp3RecorderManager.getInstance().getRecordUrl(), new QiNiuUtil.OnUploadCallback() {
            @Override
            public void uploadSuccess(String url) {
                publish(url);
            }

            @Override
            public void uploadProgress(int progress) {

            }

            @Override
            public void uploadFail() {
                // The dialog has to be closed here, since stage two never starts on this path.
                publishDialog.dismiss();
                ToastUtils.showShort("录音上传失败，请重试");
            }
        });
    }

    /**
     * 发布阶段2
     */
    private void publish(String voiceUrl) {
        ShengKaModel shengKaModel = new ShengKaModel();
        shengKaModel.setUserId(SPHelper.getUserId());
        shengKaModel.setScriptId(scriptId);
        shengKaModel.setImageId(nowBgImage.getId());
        shengKaModel.setMusicId(bgmId);
        shengKaModel.setVoiceUrl(voiceUrl);
        shengKaModel.setLabels(labels);
        if (scriptId == 0) {
            shengKaModel.setSentences(sentences);//只有自定义文稿才有sentences
        }
        // Joins scrollTimes with semicolons and no trailing separator: [3, 7, 12] becomes
        // "3;7;12", and an empty list gives an empty string.
        StringBuilder times = new StringBuilder();
        for (int i = 0; i < scrollTimes.size(); i++) {
            times.append(scrollTimes.get(i));
            if (i < scrollTimes.size() - 1) {
                times.append(";");
            }
        }
        shengKaModel.setTimes(times.toString());

        ZHttp.RETROFIT().create(ShengKaService.class).publish(RequestBodyUtil.create(shengKaModel))
                .compose(ApiTransformer.<BaseBean>norTransformer())
                .subscribe(new Api2CallbackSubscriber<BaseBean>(this, false,
                        new A2Callback<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean result) {
                                // Persisted flags under NEED_RELOAD_MAIN and NEED_SHOW_SHARE are
                                // set before finishing, for whichever screen reads them.
                                SPHelper.put(SPConstant.NEED_RELOAD_MAIN, true);
                                SPHelper.put(SPConstant.NEED_SHOW_SHARE, true);
                                publishDialog.dismiss();
                                ToastUtils.showShort("动态发布成功！");
                                finish();
                            }

                            @Override
                            public void onFail(BaseBean errorBean) {
                                publishDialog.dismiss();
                                // The screen stays open on failure. Tapping publish again uploads
                                // the recording again before retrying.
                                ToastUtils.showShort(errorBean.getMessage());
                            }
                        }));
    }
    //endregion 发布流程

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, leaving the music and labels as they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CHANGE_BGM) {//选音乐
                Bundle extras = data.getExtras();
                // Only the fields change here; the new track is heard when onResume schedules
                // playback again.
                bgmId = extras.getInt(ChangeBgmActivity.PARAM_MUSIC_ID, 0);
                bgmUrl = extras.getString(ChangeBgmActivity.PARAM_MUSIC_URL);
            } else if (requestCode == REQUEST_LABEL) {//选标签
                ArrayList<String> result = data.getStringArrayListExtra(ASLabelChooseActivity.PARAM_KEY_LABLES);
                // A null list leaves labels untouched, while an empty one clears them. The flow
                // layout is only made visible when labels arrive and is not hidden again when they
                // are cleared.
                if (result != null) {
                    labels.clear();
                    if (result.size() > 0) {
                        labels.addAll(result);
                        tflLabels.setVisibility(View.VISIBLE);
                    }
                    // Rebuilds the tags from the shared labels list.
                    tflLabels.getAdapter().notifyDataChanged();
                }
            }
        }
    }

    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        /**
         * Ticks once a second over totalTime * 1000 + 500 ms, as built in initMarquee.
         */
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Restarts the same countdown, so the marquee keeps advancing in each new cycle until
            // onDestroy cancels it.
            timeCount.start();
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Elapsed whole seconds. With totalTime 12 and 8500 ms remaining, 8500 / 1000 = 8, so
            // nowTime is 4.
            int nowTime = (int) (totalTime - millisUntilFinished / 1000);
            // Advances only when the elapsed second is listed: with [3, 7, 12], the sentence
            // changes at seconds 3 and 7.
            if (scrollTimes.contains(nowTime)) {
                smvSentences.showNext();
            }
        }
    }
}
