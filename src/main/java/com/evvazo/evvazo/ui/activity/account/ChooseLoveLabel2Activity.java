/*
 * Shows interest labels fetched from the server as views inside a physics view moved by the
 * accelerometer, and lets the user pick up to four. The picks either finish registration or save
 * an edit of the user's labels. On creation it reads the bundle, sets up the view and sensor, then
 * requests labels; updateLabel builds one clickable view per label, and each label's selected flag
 * lives on its bean. The next button either collects selected ids and posts a register request
 * with the earlier steps' data, or sends them as an update and returns the selected beans to the
 * caller.
 */
package com.evvazo.evvazo.ui.activity.account;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.api.BasicService;
import com.evvazo.evvazo.api.UserService;
import com.evvazo.evvazo.bean.UserLovedLabelBean;
import com.evvazo.evvazo.bean.UserSimpleInfoBean;
import com.evvazo.evvazo.config.SPConstant;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.helper.UserHelper;
import com.evvazo.evvazo.mode.UserModel;
import com.evvazo.evvazo.ui.activity.MainActivity;
import com.evvazo.evvazo.view.jbox2d.BouncyBallView;
import com.zl.frame.base.BaseActivity;
import com.zl.frame.http.ZHttp;
import com.zl.frame.http.api.sub.A2Callback;
import com.zl.frame.http.api.sub.Api2CallbackSubscriber;
import com.zl.frame.http.api.sub.BaseBean;
import com.zl.frame.http.core.ApiTransformer;
import com.zl.frame.loader.LoaderManager;
import com.zl.frame.utils.ConvertUtils;
import com.zl.frame.utils.ToastUtils;
import com.zl.frame.utils.need.RequestBodyUtil;
import com.zl.frame.utils.use.ActivityUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/***
 * 选择爱好标签
 */
public class ChooseLoveLabel2Activity extends BaseActivity {

    /**
     * Switches the title, button text, step hint and next-button action between editing and
     * registering.
     */
    private boolean isChangeMode; //是否为修改爱好标签
    /**
     * Holds the caller's preselected ids in change mode, and is rebuilt from the beans' selected
     * flags before every register or update request.
     */
    private ArrayList<Integer> loveLabelIds; //已选喜好
    /**
     * Replaced by the server list in updateLabel; canSelected, beforeRegister and save all read
     * selections from it.
     */
    private List<UserLovedLabelBean.DataBean> lovedLabelBeans = new ArrayList<>();

    /**
     * 从前面页面传来的参数
     */

    private int sex;
    private int photoId;
    private long birth;
    private String nickName;
    private String phone;
    private ArrayList<String> myLabels;//兴趣标签

    @BindView(R.id.tv_common_header_title)
    TextView tvTitle;

    @BindView(R.id.bbv_acll_labels)
    BouncyBallView bouncyBallView;

    @BindView(R.id.btn_acll_next)
    Button btnNext;

    @BindView(R.id.iv_acs_temp_1)
    ImageView ivStepHint;

    public static String PARAM_KEY_IS_CHANGE_MODE = "param_key_is_change_mode"; //是否为修改爱好标签
    public static String PARAM_KEY_LABLES = "param_key_lables";
    public static String PARAM_KEY_LABLE_IDS = "param_key_lable_ids";

    private Sensor defaultSensor;
    private SensorManager sensorManager;

    @Override
    public void initParams(Bundle params) {
        // Preselected ids are read only in change mode; otherwise the field stays null until
        // initView replaces it with an empty list.
        isChangeMode = params.getBoolean(PARAM_KEY_IS_CHANGE_MODE, false);
        if (isChangeMode) {
            loveLabelIds = params.getIntegerArrayList(PARAM_KEY_LABLE_IDS);
        }

        // The registration values come from the bundle passed along by the earlier steps; a
        // missing int or long key yields 0 and a missing string yields null.
        sex = params.getInt(ChooseSexActivity.PARAM_KEY_SEX);
        photoId = params.getInt(ChoosePhotoActivity.PARAM_KEY_PHOTO_ID);
        birth = params.getLong(ChooseBirthActivity.PARAM_KEY_BIRTH);
        nickName = params.getString(InputNickNameActivity.PARAM_KEY_NICKNAME);
        // The phone is read from shared preferences rather than the bundle, with an empty string
        // when none is stored.
        phone = SPHelper.getString(SPConstant.PHONE, "");
        myLabels = params.getStringArrayList(ChooseLabelActivity.PARAM_KEY_LABELS);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_choose_love_label2;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        setStateBarColorBlack2();

        // initView runs before the label request so that loveLabelIds is non-null by the time
        // updateLabel calls contains on it.
        initView();
        getUserLabels();
    }

    @Override
    protected void initAllMembersListener() {

    }

    private void initView() {

        if (isChangeMode) {
            tvTitle.setText(R.string.account_interest_labels);
            btnNext.setText(R.string.save);
            ivStepHint.setVisibility(View.GONE);
        }


        // Guarantees a non-null list for contains, clear and add in both modes.
        if (loveLabelIds == null) {
            loveLabelIds = new ArrayList<>();
        }

        // The accelerometer is registered with the listener in onResume and drives the physics
        // view through onSensorChanged.
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        bouncyBallView.getmMobike().setFriction(0.5f);//摩擦力
        bouncyBallView.getmMobike().setRestitution(0.9f); //弹性
        bouncyBallView.getmMobike().setDensity(0.2f);//密度
        bouncyBallView.getmMobike().setRatio(50);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    /**
     * Builds one label view per bean and adds it to the physics view. In change mode a bean whose
     * id is in loveLabelIds is marked selected and shows its selected background. Every other bean
     * shows its normal background.
     */
    private void updateLabel(List<UserLovedLabelBean.DataBean> labelBeans) {
        lovedLabelBeans = labelBeans;

        // One layout params object, 68dp square and centered, is shared by every label view added
        // below.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;

        params.width = ConvertUtils.dp2px(68);
        params.height = ConvertUtils.dp2px(68);

        for (UserLovedLabelBean.DataBean bean : labelBeans) {
            View view = LayoutInflater.from(this).inflate(R.layout.label_user_loved, null, false);
            TextView tvLabel = view.findViewById(R.id.tv_lul_label);
            ImageView ivBg = view.findViewById(R.id.iv_lul_bg);

            tvLabel.setText(bean.getLabel());
            if (isChangeMode) {
                int id = bean.getId();

                if (loveLabelIds.contains(id)) {
                    bean.setSelect(true);
                    LoaderManager.getLoader().loadNet(ivBg, bean.getBgSelected(), null);
                } else {
                    LoaderManager.getLoader().loadNet(ivBg, bean.getBgNormal(), null);
                }
            } else {
                LoaderManager.getLoader().loadNet(ivBg, bean.getBgNormal(), null);
            }

            view.setTag(R.id.mobike_view_circle_tag, true);


            // Deselecting always succeeds, but selecting goes through canSelected. The current
            // drawable is used as the placeholder so the background does not blank while the new
            // image loads.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.isSelect()) {
                        Glide.with(ChooseLoveLabel2Activity.this)
                                .load(bean.getBgNormal())
                                .placeholder(ivBg.getDrawable())
                                .into(ivBg);

                        bean.setSelect(false);
                    } else {
                        if (canSelected()) {
                            Glide.with(ChooseLoveLabel2Activity.this)
                                    .load(bean.getBgSelected())
                                    .placeholder(ivBg.getDrawable())
                                    .into(ivBg);

                            bean.setSelect(true);
                        }
                    }
                }
            });

            bouncyBallView.addView(view, params);
        }
    }


    /**
     * Back closes the page; next either saves edited labels or starts registration, depending on
     * isChangeMode.
     */
    @OnClick({R.id.ib_common_header_left, R.id.btn_acll_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_common_header_left:
                finish();
                break;
            case R.id.btn_acll_next:
                if (isChangeMode) {
                    save();
                } else {
                    beforeRegister();
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        // 将小球View的onStart方法与当前Activity的onStart方法绑定在一起,
        // 在onStart方法回调到小球的View中后，小球才能正常运动
        super.onStart();
        bouncyBallView.getmMobike().onStart();
    }

    @Override
    protected void onStop() {
        // 将小球View的onStop方法与当前Activity的onStop方法绑定在一起
        super.onStop();
        bouncyBallView.getmMobike().onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The sensor listener is registered only while the activity is resumed and removed in
        // onPause.
        sensorManager.registerListener(listerner, defaultSensor, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(listerner);
    }


    /**
     * Counts the beans already selected and refuses a new pick at four or more. Example: with 3
     * selected the count is 3, so the fourth pick is allowed; with 4 selected a toast is shown and
     * false is returned.
     */
    private boolean canSelected() {
        int num = 0;
        for (UserLovedLabelBean.DataBean bean : lovedLabelBeans) {
            if (bean.isSelect()) {
                num++;
            }
        }

        if (num >= 4) {
            ToastUtils.showShort(R.string.account_interest_labels_hint_1);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Rebuilds the id list from the current selections and registers; an empty selection is sent
     * as an empty list.
     */
    private void beforeRegister() {
        loveLabelIds.clear();
        for (UserLovedLabelBean.DataBean bean : lovedLabelBeans) {
            if (bean.isSelect()) {
                loveLabelIds.add(bean.getId());
            }
        }

        register();
    }

    /**
     * Returns without a request when no labels were loaded. Otherwise it collects the selected ids
     * and beans, and the beans are returned to the caller after a successful update.
     */
    private void save() {
        if (lovedLabelBeans.isEmpty()) {
            return;
        }
        loveLabelIds.clear();

        ArrayList<UserLovedLabelBean.DataBean> newSels = new ArrayList<>();
        for (UserLovedLabelBean.DataBean bean : lovedLabelBeans) {
            if (bean.isSelect()) {
                loveLabelIds.add(bean.getId());
                newSels.add(bean);
            }
        }

        updateLovedLabel(newSels);
    }

    /**
     * Stores the returned user info before going to the main screen.
     */
    private void saveUserInfo(UserSimpleInfoBean bean) {
        UserHelper.saveUserInfo(bean);
        toMain();
    }

    /**
     * Starts the main screen first, then after 200 ms finishes the earlier registration steps and
     * this activity.
     */
    private void toMain() {
        ActivityUtils.startActivity(MainActivity.class);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityUtils.finishActivity(ChooseSexActivity.class);
                ActivityUtils.finishActivity(ChoosePhotoActivity.class);
                ActivityUtils.finishActivity(ChooseBirthActivity.class);
                ActivityUtils.finishActivity(InputNickNameActivity.class);
                ActivityUtils.finishActivity(ChooseLabelActivity.class);

                ChooseLoveLabel2Activity.this.finish();
            }
        }, 200);
    }

    /**
     * 获取用户标签
     */
    private void getUserLabels() {
        // Only a non-empty label list is rendered; a failed or empty response leaves the physics
        // view without labels.
        ZHttp.RETROFIT()
                .create(BasicService.class)
                .getUserLovedLabels()
                .compose(ApiTransformer.norTransformer())
                .subscribe(new Api2CallbackSubscriber<UserLovedLabelBean>(this, false, new A2Callback<UserLovedLabelBean>() {
                    @Override
                    public void onSuccess(UserLovedLabelBean userLovedLabelBean) {
                        if (userLovedLabelBean != null && userLovedLabelBean.getData() != null && userLovedLabelBean.getData().size() > 0) {
                            updateLabel(userLovedLabelBean.getData());
                        }
                    }

                    @Override
                    public void onFail(UserLovedLabelBean userLoginBean) {
                    }
                }));
    }

    /**
     * Combines the values gathered across the registration steps with the chosen label ids into
     * one request body. On success with data it saves the user and moves on; on failure it toasts
     * the server message.
     */
    private void register() {
        UserModel userModel = new UserModel();
        userModel.setSex(sex);
        userModel.setPhotoId(photoId);
        userModel.setBirth(birth);
        userModel.setNickName(nickName);
        userModel.setLabels(myLabels);
        userModel.setLovedLabelIds(loveLabelIds);
        userModel.setPhone(phone);

        ZHttp.RETROFIT()
                .create(UserService.class)
                .register(RequestBodyUtil.create(userModel))
                .compose(ApiTransformer.norTransformer())
                .subscribe(new Api2CallbackSubscriber<UserSimpleInfoBean>(this, false, new A2Callback<UserSimpleInfoBean>() {
                    @Override
                    public void onSuccess(UserSimpleInfoBean userSimpleInfoBean) {
                        if (userSimpleInfoBean != null && userSimpleInfoBean.getData() != null) {
                            saveUserInfo(userSimpleInfoBean);
                        }
                    }

                    @Override
                    public void onFail(UserSimpleInfoBean userSimpleInfoBean) {
                        ToastUtils.showShort(userSimpleInfoBean.getMessage());
                    }
                }));
    }

    /**
     * 传感器监听
     */
    private SensorEventListener listerner = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // The x reading is negated before being passed to the physics view, and y is
                // capped at 1 with no lower bound. Example: y = 9.8 becomes 1, while y = -9.8
                // passes unchanged.
                float xDirection = -event.values[0];
                float yDirection = event.values[1] * 1;
                if (yDirection > 1) yDirection = 1;
                bouncyBallView.getmMobike().
                        onSensorChanged(xDirection, yDirection);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * A stored user id of 0 stops the update before any request is sent. On success the selected
     * beans are returned under PARAM_KEY_LABLES with RESULT_OK and the page closes; on failure the
     * server message is shown.
     */
    private void updateLovedLabel(List<UserLovedLabelBean.DataBean> newSelectedLables) {
        int userId = SPHelper.getUserId();
        if (userId == 0) {
            return;
        }

        ZHttp.RETROFIT()
                .create(UserService.class)
                .updateLovedLabels(userId, loveLabelIds)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new Api2CallbackSubscriber<BaseBean>(this, false, new A2Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        Intent i = new Intent();
                        i.putExtra(PARAM_KEY_LABLES, (Serializable) newSelectedLables);
                        setResult(RESULT_OK, i);

                        ChooseLoveLabel2Activity.this.finish();
                    }

                    @Override
                    public void onFail(BaseBean baseBean) {
                        ToastUtils.showShort(baseBean.getMessage());
                    }
                }));
    }
}
