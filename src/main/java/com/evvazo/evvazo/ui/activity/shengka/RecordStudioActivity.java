/*
 * Runs a recording screen where the user sings a list of sentences, shown one per page in a
 * banner, and produces one scroll time per sentence for the publish screen. Button taps go through
 * onViewClicked; a new take first passes the permission dispatcher, which calls back openRecord,
 * and startOrStopRecord then toggles the shared recorder. The recorder listener drives the UI:
 * each new time value updates the timer, and in mode 1 bannerAutoScroll turns pages at precomputed
 * times, while in mode 2 the page-change listener stores the time of each user swipe. All of these
 * callbacks share isRecording, isRecordDone, recordTime and modeFlag, and toNext hands one of the
 * two time lists to PublishActivity.
 */
package com.evvazo.evvazo.ui.activity.shengka;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.config.SPConstant;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.ui.activity.CreateActivity;
import com.evvazo.evvazo.ui.adapter.ShengKaCreateBannerAdapter;
import com.evvazo.evvazo.ui.dialog.ChooseRecordModeDialog;
import com.evvazo.evvazo.ui.dialog.CommonToastDialog;
import com.evvazo.evvazo.utils.AudioUtil;
import com.evvazo.evvazo.utils.MediaPlayerManager;
import com.evvazo.evvazo.utils.Mp3RecorderManager;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.transformer.AlphaPageTransformer;
import com.zl.frame.base.BaseActivity;
import com.zl.frame.utils.ToastUtils;
import com.zl.frame.utils.use.ActivityUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

import permissions.dispatcher.PermissionRequest;

public class RecordStudioActivity extends BaseActivity {

    @BindView(R.id.tv_common_header_title)
    TextView tvHead;
    @BindView(R.id.ib_common_header_right)
    ImageButton ibHeadRight;
    @BindView(R.id.tv_ascrs_hint)
    TextView tvRecordHint;
    @BindView(R.id.tv_ascrs_record_time)
    TextView tvRecordTime;
    @BindView(R.id.banner_ascrs)
    Banner banner;
    @BindView(R.id.ci_ascrs)
    CircleIndicator indicator;
    @BindView(R.id.ll_ascrs_again)
    LinearLayout llRecordAgan;
    @BindView(R.id.ll_ascrs_next)
    LinearLayout llRecordNext;

    /**
     * Extras key under which toNext passes the chosen scroll-time list to PublishActivity.
     */
    public static String PARAM_SCROLL_TIMES = "param_scroll_times";

    private ArrayList<String> sentences;
    /**
     * Cumulative time in seconds at which each sentence's page is left in auto mode, one entry per
     * sentence; built once in initBanner.
     */
    private ArrayList<Integer> autoScrollTimes;
    /**
     * Times taken from the user's own swipes in mode 2; null until the first swipe of a take, and
     * reset to null when each new take starts.
     */
    private ArrayList<Integer> handScrollTimes;
    private String bgmUrl;
    private ChooseRecordModeDialog recordModeDialog;

    //录音模式
    private int modeFlag;
    //是否正在录音
    private boolean isRecording;
    //是否完成录音
    private boolean isRecordDone;
    //当前录音时间
    private int recordTime;


    @Override
    protected int getLayout() {
        isImmersionBar(true);
        return R.layout.activity_shengka_create_record_studio;
    }

    @Override
    public void initParams(Bundle bundle) {
        // The music address is played during recording and playback, and the sentence list fills
        // the banner and sets the auto-scroll times.
        bgmUrl = bundle.getString(ChangeBgmActivity.PARAM_MUSIC_URL);
        sentences = bundle.getStringArrayList(ShengkaCreateActivity.PARAM_SENTENCES);
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        //设置状态栏文字颜色
        setStateBarTextColorBlack();
        tvHead.setText(R.string.shengka_create_record_studio);
        // initView runs first, so the mode is read and the recorder listener is set before the
        // pages and their times are built.
        initView();
        initBanner();
        initData();
    }

    @Override
    protected void initAllMembersListener() {
        initBannerListener();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.ib_common_header_left, R.id.ib_common_header_right, R.id.ib_ascrs_record
            , R.id.ib_ascrs_again, R.id.ib_ascrs_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_common_header_left://返回

                finish();
                break;
            case R.id.ib_common_header_right://录音模式
                // Mode changes are blocked during a take, so the scrolling rule cannot switch
                // halfway through.
                if (!isRecording) {
                    openChangeRecordModeDialog();
                }
                break;
            case R.id.ib_ascrs_record://录音

                // Plays back a finished take, otherwise starts or stops recording after a
                // permission check.
                recordStartOrPlay();
                break;
            case R.id.ib_ascrs_again://再次录音

                // Goes straight to startOrStopRecord without a permission check; the button row is
                // shown by onFinishedRecord and hidden at each start, so here it begins a new
                // take.
                startOrStopRecord();
                break;
            case R.id.ib_ascrs_next://完成录音

                toNext();
                break;
        }
    }


    //初始化视图
    private void initView() {
        // Mode 1, the default, scrolls by time; mode 2 lets the user swipe the pages.
        modeFlag = SPHelper.getInt(SPConstant.RECORD_MODE, 1);
        ibHeadRight.setImageResource(R.drawable.shengka_change_record_mode);
        // The mode dialog opens by itself until the user has chosen once, because choose() clears
        // this flag.
        if (SPHelper.getBoolean(SPConstant.NEED_CHOOSE_RECORD_MODE_DIALOG_HINT, true)) {
            //弹出选择录音模式弹窗
            openChangeRecordModeDialog();
        }
        //初始化录音管理器
        initRecordHanager();

    }

    private void openChangeRecordModeDialog() {
        // Created once and reused; the callback stores the choice both in the field and in
        // preferences, so the next visit starts in the same mode.
        if (recordModeDialog == null) {
            recordModeDialog = new ChooseRecordModeDialog(RecordStudioActivity.this, modeFlag);
            recordModeDialog.setOnBackListener(new ChooseRecordModeDialog.OnBackListener() {
                @Override
                public void choose(int flag) {
                    modeFlag = flag;
                    SPHelper.put(SPConstant.NEED_CHOOSE_RECORD_MODE_DIALOG_HINT, false);
                    SPHelper.put(SPConstant.RECORD_MODE, modeFlag);
                }
            });
        }
        recordModeDialog.showPopupWindow();
    }

    private void initBanner() {
        banner.addBannerLifecycleObserver(this);
        banner.isAutoLoop(false);
        banner.setBannerGalleryEffect(18, 10, 0.9f);
        banner.addPageTransformer(new AlphaPageTransformer());
        banner.setAdapter(new ShengKaCreateBannerAdapter(sentences), false);
        banner.setIndicator(indicator, false);
        banner.setIndicatorSelectedColor(ContextCompat.getColor(this, R.color.gray_B4BCBC));
        banner.setIndicatorNormalColor(ContextCompat.getColor(this, R.color.gray_E6E6E6));

        //计算自动滚动时间集合
        int sentenceSize = sentences.size();
        autoScrollTimes = new ArrayList<>();
        int sum = 0;
        for (int i = 0; i < sentenceSize; i++) {
            sum += sentences.get(i).length();
            // Half a second per character of all sentences so far, rounded half up. Example:
            // lengths 4, 7, 6 give sums 4, 11, 17 and times 2, 6 (5.5 rounds up) and 9 (8.5 rounds
            // up).
            int time = new BigDecimal((double) sum * 0.5d).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();

            //判断当前集合是否有重复时间，有就后移一秒
            if (autoScrollTimes.contains(time)) {
                // A time equal to an earlier one moves one second later, so page changes don't
                // share a trigger second; an empty sentence after sum 4 gives 2 again, which is
                // stored as 3.
                time++;
            }

            autoScrollTimes.add(time);
        }
    }

    private void initRecordHanager() {
        //初始化录音
        Mp3RecorderManager.getInstance().init(this);

        // The callbacks update the timer, the hint and the buttons, and keep isRecording and
        // isRecordDone in step with the recorder.
        Mp3RecorderManager.getInstance().setOnRecordListener(new Mp3RecorderManager.OnRecordListener() {

            //录音开始
            @Override
            public void onRecordStart() {

                tvRecordTime.setVisibility(View.VISIBLE);
                tvRecordTime.setText("0s");
                //是否插入耳机
                if (AudioUtil.isConnectEarPhone()) {
                    //播放背景音乐
                    MediaPlayerManager.getInstance().playBgm(bgmUrl);
                } else {
                    // Without earphones no background music is played; a notice dialog is shown
                    // instead.
                    new CommonToastDialog(RecordStudioActivity.this, "戴耳机才能播放背景音乐哦~").showPopupWindow();
                }

            }

            //录音中
            @Override
            public void onRecording(int time) {
                // A repeat of the last time value is ignored, so bannerAutoScroll acts once per
                // second value instead of turning more than one page on the same trigger.
                if (time == recordTime) {
                    return;
                }
                // Zero is not written again because onRecordStart has already set the text to 0s.
                if (time > 0) {
                    tvRecordTime.setText(time + "s");
                }
                recordTime = time;

                // In mode 2 the page listener reads recordTime instead.
                if (modeFlag == 1) {
                    //自动模式
                    bannerAutoScroll(time);
                }

            }

            @Override
            public void onEffect() {
                tvRecordHint.setText(R.string.shengka_create_record_studio_hint_5);
            }

            //录音错误
            @Override
            public void onError(String msg) {
                ToastUtils.showShort("出错了：" + msg);
                // Clearing the flag lets the next tap start a fresh take instead of trying to stop
                // one.
                isRecording = false;
                MediaPlayerManager.getInstance().stop();
            }

            //录音完成
            @Override
            public void onFinishedRecord() {
                llRecordAgan.setVisibility(View.VISIBLE);
                llRecordNext.setVisibility(View.VISIBLE);
                tvRecordHint.setText(R.string.shengka_create_record_studio_hint_4);
                // With this set, the next record tap plays the take with the music instead of
                // recording.
                isRecordDone = true;
                isRecording = false;
                //停止播放背景音乐
                MediaPlayerManager.getInstance().stop();
            }
        });

    }

    private void initBannerListener() {
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Page 0 has no sentence before it, so there is no end time to store.
                if (position == 0) {
                    return;
                }

                if (modeFlag == 2 && isRecording) {
                    //手动模式，记录录音和滚动时间

                    //由于第一句唱完后滚动到第二页,position是从0开始计算,所以实际时间应为index-1

                    if (handScrollTimes == null) {
                        handScrollTimes = new ArrayList<>();
                    }

                    // Entry position-1 holds the time at which the sentence on the page before
                    // ended, so a swipe to page 2 at 7s puts 7 at index 1. Going back and forward
                    // again overwrites an entry that already exists.
                    if (handScrollTimes.size() >= position) {
                        //之前有保存过位置，则在原位置替换
                        handScrollTimes.set(position - 1, recordTime);
                    } else {

                        // A new entry is inserted at position-1, and moved one second later if it
                        // matches a stored time, as in initBanner.
                        int time = recordTime;
                        //判断当前集合是否有重复时间，有就后移一秒
                        if (handScrollTimes.contains(time)) {
                            time++;
                        }

                        //add插入后，原来的元素后移
                        handScrollTimes.add(position - 1, time);
                    }

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Called by the permission dispatcher once RECORD_AUDIO is held.
     */
    public void openRecord() {
        startOrStopRecord();
    }

    public void showRationaleForOpenRecord(final PermissionRequest request) {
        // The rationale step goes straight on to the system permission prompt.
        request.proceed();
    }

    public void showDeniedForOpenRecord() {
        ToastUtils.showShort("拒绝权限，您将无法使用录音功能");
    }

    public void showNeverAskForOpenRecord() {
        ToastUtils.showShort("拒绝权限，您将无法录音，请去设置中打开此权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result on lets a grant reach openRecord and a denial show one of the two
        // messages.
        RecordStudioActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // The recorder and player come from getInstance and can outlive this screen, so both are
        // stopped here.
        super.onDestroy();
        // 停止录音
        Mp3RecorderManager.getInstance().stop(true);
        //停止播放音乐
        MediaPlayerManager.getInstance().stop();
    }

    /**
     * 开始录音或播放已完成的录音
     */
    private void recordStartOrPlay() {
        // After a finished take, playback combines the recorder's output file with the background
        // music.
        if (isRecordDone) {
            //播放已完成的录音
            MediaPlayerManager.getInstance().playShengKa(Mp3RecorderManager.getInstance().getStardardOutFileName(), bgmUrl);
        } else {
            // Asks for RECORD_AUDIO if needed; openRecord then toggles recording.
            RecordStudioActivityPermissionsDispatcher.openRecordWithPermissionCheck(this);

        }
    }


    /**
     * 开始或停止录音
     */
    private void startOrStopRecord() {
        // Any toggle discards the finished state, so playback stays off until onFinishedRecord
        // sets the flag again.
        isRecordDone = false;
        if (isRecording) {
            isRecording = false;
            //停止录音
            Mp3RecorderManager.getInstance().stop(false);

            //手动模式
            if (modeFlag == 2) {
                //保存最后一句唱完的时间
                if (handScrollTimes != null) {
                    // The final time closes the last sentence, so a user who swiped through all n
                    // pages ends with n entries.
                    handScrollTimes.add(recordTime);
                }
            }
        } else {

            isRecording = true;
            // Drops the times from an earlier take.
            handScrollTimes = null;
            //更改滚动模式
            updatebannerMode();

            tvRecordHint.setText(R.string.shengka_create_record_studio_hint_3);
            llRecordAgan.setVisibility(View.GONE);
            llRecordNext.setVisibility(View.GONE);
            //开始录音
            Mp3RecorderManager.getInstance().start();

        }
    }

    /**
     * 更新bananer滑动模式
     */
    private void updatebannerMode() {
        // Each take starts at the first sentence; in auto mode swiping is turned off, so only the
        // timer turns pages.
        banner.setCurrentItem(0);
        if (modeFlag == 1) {
            //自动模式，不可滑动
            banner.setUserInputEnabled(false);
        } else {
            //手动模式，可滑动
            banner.setUserInputEnabled(true);
        }
    }

    /**
     * 自动滚动
     * 根据录音时间对比预设的自动滚动时间，自动滚动
     */
    private void bannerAutoScroll(int time) {
        // A time found in the list ends the current page: it moves on one page, or on the last
        // page it stops the take. With times [2, 6, 9], page 0 goes to 1 at 2s and 1 goes to 2 at
        // 6s, and at 9s page 2 is last, so recording stops.
        if (autoScrollTimes.size() > 0 && autoScrollTimes.contains(time)) {

            int lastIndex = autoScrollTimes.size() - 1;
            if (banner.getCurrentItem() == lastIndex) {
                //最后一个时间
                Logger.d("zxc-最后一个时间");
                startOrStopRecord();

            } else {
                Logger.d("zxc-移动到下一个");
                banner.setCurrentItem(banner.getCurrentItem() + 1);
            }
        }
    }

    private void toNext() {

        // The extras this screen was started with are reused, and the scroll times are added to
        // them.
        Bundle bundle = getIntent().getExtras();

        Intent intent = new Intent(this, PublishActivity.class);
        // Mode 2 with no swipes recorded falls back to the computed times.
        if (modeFlag == 1) {
            //自动模式
            bundle.putIntegerArrayList(PARAM_SCROLL_TIMES, autoScrollTimes);
        } else {
            //手动模式
            if (handScrollTimes != null) {
                //用户自己记录的时间
                bundle.putIntegerArrayList(PARAM_SCROLL_TIMES, handScrollTimes);
            } else {
                //没有记录时间，也采用自动模式
                bundle.putIntegerArrayList(PARAM_SCROLL_TIMES, autoScrollTimes);
            }
        }
        intent.putExtras(bundle);
        ActivityUtils.startActivity(intent);

        // PublishActivity is started first, and this screen and the script screen (CreateActivity)
        // are closed 200 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityUtils.finishActivity(CreateActivity.class);
                finish();
            }
        }, 200);

    }

    private void initData() {
    }

}
