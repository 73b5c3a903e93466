/*
 * Shows and edits the signed-in user's profile card: avatar, purpose, chat switch, face score,
 * voice intro, basic fields, two tag groups, up to three desires and up to four pictures. Setup
 * creates the backing lists and adapters first, then getUserInfo fetches the card and updateView
 * fills every widget from it. Most fields are edited in other screens launched with
 * startActivityForResult, and onActivityResult writes the returned value into both userCardBean
 * and the widget. Chat state, face score, desires and pictures go straight to the server from here
 * and change the local lists only when the call succeeds. Many paths set the NEED_RELOAD_USER_HOME
 * flag so another screen knows to reload.
 */
package com.evvazo.evvazo.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.utils.MediaUtils;
import com.orhanobut.logger.Logger;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.api.UserService;
import com.evvazo.evvazo.bean.AddUserPicturesBean;
import com.evvazo.evvazo.bean.UserCardBean;
import com.evvazo.evvazo.bean.UserLovedLabelBean;
import com.evvazo.evvazo.config.SPConstant;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.helper.UserHelper;
import com.evvazo.evvazo.mode.UserExtendModel;
import com.evvazo.evvazo.mode.UserModel;
import com.evvazo.evvazo.ui.adapter.UserDesireAdapter;
import com.evvazo.evvazo.ui.adapter.UserPictureAdapter;
import com.evvazo.evvazo.ui.dialog.MyDesireOpaDialog;
import com.evvazo.evvazo.ui.dialog.PersonalRecordDialog;
import com.evvazo.evvazo.utils.MediaPlayerManager;
import com.evvazo.evvazo.utils.QiNiuUtil;
import com.evvazo.evvazo.utils.RouteUtil;
import com.evvazo.evvazo.view.BetterCheckBox;
import com.evvazo.evvazo.view.CircleImageView;
import com.evvazo.evvazo.view.diooto.Diooto;
import com.evvazo.evvazo.view.diooto.config.DiootoConfig;
import com.evvazo.evvazo.view.pictureselect.PicSelHelp;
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
import com.zl.frame.utils.ConvertUtils;
import com.zl.frame.utils.StringUtils;
import com.zl.frame.utils.ToastUtils;
import com.zl.frame.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import me.panpf.sketch.SketchImageView;

import permissions.dispatcher.PermissionRequest;

public class EditPersonalActivity extends BaseActivity {

    /**
     * Request codes sent with startActivityForResult and matched in onActivityResult. Each one is
     * distinct. The avatar screen is started with 0, which matches none of them, so its result
     * only triggers the shared refresh at the top of onActivityResult.
     */
    public static int REQUEST_USER_LABEL = 1001;
    public static int REQUEST_INTEREST_LABEL = 1002;
    public static int REQUEST_CHOOSE_PURPOSE = 1003;
    public static int REQUEST_CHANGE_NICKNAME = 1004;
    public static int REQUEST_CHANGE_HEIGHT = 1005;
    public static int REQUEST_CHANGE_WEIGHT = 1006;
    public static int REQUEST_CHANGE_SCHOOL = 1007;
    public static int REQUEST_CHANGE_OCCPPATION = 1008;
    public static int REQUEST_CHANGE_INTRODUCE = 1009;
    public static int REQUEST_CHOOSE_HOMETOWN = 1010;
    public static int REQUEST_CHOOSE_LOCATION = 1011;
    public static int REQUEST_UPDATE_DSIRE = 1012;
    public static int REQUEST_ADD_DSIRE = 1013;


    @BindView(R.id.tv_common_header_title)
    TextView tvHeadTitle;

    @BindView(R.id.bcv_aep_td)
    BetterCheckBox cbPurposeTd;
    @BindView(R.id.bcv_aep_jpy)
    BetterCheckBox cbPurposeJpy;
    @BindView(R.id.bcv_aep_tzrm)
    BetterCheckBox cbPurposeTzrm;
    @BindView(R.id.ll_aep_purpose)
    LinearLayout llPurpose;

    @BindView(R.id.civ_aep_photo)
    CircleImageView civPhoto;

    @BindView(R.id.rl_aep_personal_simple_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.iv_aep_personal_simple_voice_flag)
    ImageView ivVoiceFlag;
    @BindView(R.id.tv_aep_personal_simple_voice_second)
    TextView tvVoiceSecond;
    @BindView(R.id.btn_aep_personal_simple_voice_record)
    Button btnVoiceRecord;

    /**
     * The progress is zero-based while the stored score starts at 1, so progress 0 stands for
     * score 1. updateView subtracts 1 when loading and changeFaceScore adds 1 when saving.
     */
    @BindView(R.id.sb_aep_face_score)
    SeekBar sbFaceScore;
    @BindView(R.id.tv_aep_face_score)
    TextView tvFaceScore;

    @BindView(R.id.tfl_aep_label)
    TagFlowLayout tflLabel;
    @BindView(R.id.tv_aep_label_hint)
    TextView tvLabelHint;
    @BindView(R.id.tfl_aep_interest_label)
    TagFlowLayout tflInterestLabel;
    @BindView(R.id.tv_aep_interest_label_hint)
    TextView tvInterestLabelHint;

    @BindView(R.id.rv_aep_my_desire)
    RecyclerView rvMyDesire;
    @BindView(R.id.btn_aep_add_desire)
    Button btnAddDesire;
    @BindView(R.id.tv_aep_purpose_hint)
    TextView tvPurposeHint;
    @BindView(R.id.tv_aep_desire_num)
    TextView myDesireMum;

    @BindView(R.id.rv_aep_my_picture)
    RecyclerView rvMyPicture;
    @BindView(R.id.btn_aep_add_picture)
    Button btnAddPicture;
    @BindView(R.id.tv_aep_picture_num)
    TextView myPictureMum;

    @BindView(R.id.tv_aep_sex)
    TextView tvSex;
    @BindView(R.id.ib_aep_chat_state)
    ImageButton ibChatState;

    @BindView(R.id.tv_aep_about_me)
    TextView tvAboutMe;

    @BindView(R.id.tv_aep_nickname)
    TextView tvNickName;
    @BindView(R.id.tv_aep_height)
    TextView tvHeight;
    @BindView(R.id.tv_aep_weight)
    TextView tvWeight;
    @BindView(R.id.tv_aep_birth)
    TextView tvBirth;
    @BindView(R.id.tv_aep_hometown)
    TextView tvHometown;
    @BindView(R.id.tv_aep_school)
    TextView tvSchool;
    @BindView(R.id.tv_aep_occupation)
    TextView tvOccupation;
    @BindView(R.id.tv_aep_location)
    TextView tvLocation;


    /**
     * Holds the last card loaded from the server and stays null until getUserInfo succeeds. Click
     * handlers check it before opening editors, and onActivityResult writes edited values back
     * into its data.
     */
    private UserCardBean userCardBean;
    /**
     * 1 means chat is on, and any other value shows the off icon. Toggling off stores 2, and
     * initView starts it at 1 before the card arrives.
     */
    private int chatState;
    /**
     * These lists back the two tag adapters built in initLabels. The adapters keep these exact
     * references, so the lists are cleared and refilled in place and then notified, never
     * reassigned.
     */
    private List<UserCardBean.DataBean.LabelsBean> userLabels;
    private List<UserCardBean.DataBean.LovedLabelsBean> userLovedLabels;

    private UserDesireAdapter userDesireAdapter;
    /**
     * This is the same list object given to UserDesireAdapter, so this field and
     * userDesireAdapter.getData() always refer to one list.
     */
    private List<UserCardBean.DataBean.DesiresBean> userDesires;

    private UserPictureAdapter userPictureAdapter;
    /**
     * This is the same list object given to UserPictureAdapter, so toImageDetail reads the items
     * the adapter shows and addPicture's inserts appear in it.
     */
    private List<UserCardBean.DataBean.PicturesBean> userPictures;

    /**
     * The voice clip played when the voice row is tapped. It is set from the loaded card, or by
     * the record dialog after a new recording.
     */
    private String voiceUrl;


    /**
     * Index of the desire whose edit button was tapped last. deleteDesire removes at this index
     * and the REQUEST_UPDATE_DSIRE result changes the item here, so both act on that tap's row.
     */
    private int desirePosition;

    @Override
    protected int getLayout() {
        isImmersionBar(true);
        return R.layout.activity_edit_personal;
    }

    /**
     * initView must run before initData. getUserInfo's callback adds into the lists and adapters
     * that initView creates, and would hit null fields otherwise.
     */
    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        setStateBarTextColorBlack();
        tvHeadTitle.setText(R.string.account_card);
        initView();
        initData();
    }

    /**
     * initRvListener attaches to userDesireAdapter and userPictureAdapter, so it depends on initRv
     * having already built them.
     */
    @Override
    protected void initAllMembersListener() {
        initSbListener();
        initRvListener();
        // The avatar screen uses request code 0. No branch handles it, and the avatar is refreshed
        // from SPHelper on every result instead.
        civPhoto.setOnClickListener(v -> startActivityForResult(new Intent(this, ChangePhotoActivity.class), 0));
    }

    /**
     * Creates the empty label lists before initLabels, because the tag adapters are constructed
     * around these lists.
     */
    private void initView() {

        chatState = 1;

        userLabels = new ArrayList<>();
        userLovedLabels = new ArrayList<>();
        initLabels();
        initRv();
    }

    /**
     * Each tag group inflates one view per item on demand. Plain labels become a single TextView,
     * while loved labels also load a background image from the item's bgUrl.
     */
    private void initLabels() {
        tflLabel.setAdapter(new TagAdapter<UserCardBean.DataBean.LabelsBean>(userLabels) {
            @Override
            public View getView(FlowLayout parent, int position, UserCardBean.DataBean.LabelsBean category) {
                TextView textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.label_user3, tflLabel, false);
                textView.setText(category.getLabel());
                return textView;
            }
        });

        tflInterestLabel.setAdapter(new TagAdapter<UserCardBean.DataBean.LovedLabelsBean>(userLovedLabels) {
            @Override
            public View getView(FlowLayout parent, int position, UserCardBean.DataBean.LovedLabelsBean category) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.label_user_loved, tflInterestLabel, false);

                TextView textView = view.findViewById(R.id.tv_lul_label);
                ImageView imageView = view.findViewById(R.id.iv_lul_bg);

                textView.setText(category.getLabel());
                LoaderManager.getLoader().loadNet(imageView, category.getBgUrl(), null);
                return view;
            }
        });
    }

    /**
     * Desires scroll vertically and pictures horizontally. Each adapter receives its field list
     * directly, so later add and remove calls on that list change what is shown.
     */
    private void initRv() {

        rvMyDesire.setLayoutManager(new LinearLayoutManager(this));
        // Turning off nested scrolling lets the list move with its scrolling parent instead of
        // taking the gesture itself.
        rvMyDesire.setNestedScrollingEnabled(false);

        userDesires = new ArrayList<>();
        userDesireAdapter = new UserDesireAdapter(userDesires);
        rvMyDesire.setAdapter(userDesireAdapter);
        // Binding the adapter to its RecyclerView lets BaseQuickAdapter find item views later,
        // such as getViewByPosition in the picture click handler.
        userDesireAdapter.bindToRecyclerView(rvMyDesire);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMyPicture.setLayoutManager(linearLayoutManager);
        rvMyPicture.setNestedScrollingEnabled(false);

        userPictures = new ArrayList<>();
        userPictureAdapter = new UserPictureAdapter(userPictures);
        rvMyPicture.setAdapter(userPictureAdapter);
        userPictureAdapter.bindToRecyclerView(rvMyPicture);
    }

    /**
     * With an empty or null purpose, only the hint is shown. Otherwise each of the three
     * checkboxes is shown only if the purpose string contains its localized label, so a combined
     * string such as "A,B" shows both A and B.
     */
    private void uploadPurposeView(String purpose) {

        if (StringUtils.isEmpty(purpose)) {
            tvPurposeHint.setVisibility(View.VISIBLE);
            llPurpose.setVisibility(View.GONE);
        } else {
            tvPurposeHint.setVisibility(View.GONE);
            llPurpose.setVisibility(View.VISIBLE);

            String td = getString(R.string.account_card_purpose_td);
            String jpy = getString(R.string.account_card_purpose_jpy);
            String tzrm = getString(R.string.account_card_purpose_tzrm);

            if (purpose.contains(td)) {
                cbPurposeTd.setVisibility(View.VISIBLE);
            } else {
                cbPurposeTd.setVisibility(View.GONE);
            }
            if (purpose.contains(jpy)) {
                cbPurposeJpy.setVisibility(View.VISIBLE);
            } else {
                cbPurposeJpy.setVisibility(View.GONE);
            }
            if (purpose.contains(tzrm)) {
                cbPurposeTzrm.setVisibility(View.VISIBLE);
            } else {
                cbPurposeTzrm.setVisibility(View.GONE);
            }
        }
    }

    /**
     * onProgressChanged runs on every step, including setProgress from updateView, and only moves
     * the label. The upload happens in onStopTrackingTouch, so one drag sends one request and
     * loading the card sends none.
     */
    private void initSbListener() {
        sbFaceScore.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                transSbHint(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                changeFaceScore();
            }
        });
    }

    /**
     * The delete and edit handlers capture the adapter position at tap time. Desire edits store it
     * in desirePosition because the edit result arrives later in onActivityResult.
     */
    private void initRvListener() {
        userDesireAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                UserCardBean.DataBean.DesiresBean userDesire = (UserCardBean.DataBean.DesiresBean) adapter.getItem(position);

                if (userDesire != null) {
                    switch (view.getId()) {
                        case R.id.ib_iud_edit:
                            desirePosition = position;
                            openDesireOpaDialog(userDesire);
                            break;
                    }
                }
            }
        });

        userPictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                UserCardBean.DataBean.PicturesBean userPicture = (UserCardBean.DataBean.PicturesBean) adapter.getItem(position);
                if (userPicture != null) {
                    // Passes the tapped thumbnail view so the image viewer can start from it. This
                    // works because initRv bound the adapter to rvMyPicture.
                    toImageDetail(userPicture, adapter.getViewByPosition(position, R.id.riv_iup_pic));
                }
            }
        });

        userPictureAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                UserCardBean.DataBean.PicturesBean userPicture = (UserCardBean.DataBean.PicturesBean) adapter.getItem(position);

                if (userPicture != null) {
                    switch (view.getId()) {
                        case R.id.ib_iup_delete:
                            deletePicture(userPicture, position);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Places the score label under the thumb and shows the 1-based score. The margin is fraction ×
     * barWidth − fraction × 32dp, where fraction = progress / max. For example, with max 9,
     * progress 9, a 600px bar and 32dp = 96px, the margin is 600 − 96 = 504px. At progress 0 the
     * margin is 0.
     */
    private void transSbHint(int progress) {

        // Move the score label along with the seek bar thumb
        int sbWith = sbFaceScore.getMeasuredWidth();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvFaceScore.getLayoutParams();
        layoutParams.leftMargin = (int) (((double) progress / sbFaceScore.getMax()) * sbWith - ((double) progress / sbFaceScore.getMax()) * ConvertUtils.dp2px(32.0F));
        tvFaceScore.setLayoutParams(layoutParams);
        tvFaceScore.setText(String.valueOf(progress + 1));
    }


    /**
     * Fills every widget from one card response. Labels, loved labels, desires and pictures are
     * appended without clearing first, so this relies on being called once per screen, from
     * getUserInfo.
     */
    private void updateView(UserCardBean userCardBean) {

        UserCardBean.DataBean dataBean = userCardBean.getData();
        if (dataBean != null) {

            UserHelper.setPhoto(civPhoto, dataBean.getPhotoUrl(), dataBean.getSex());
            uploadPurposeView(dataBean.getPurpose());

            chatState = dataBean.getChatState();
            if (chatState == 1) {
                ibChatState.setImageResource(R.drawable.account_card_chat_on);
            } else {
                ibChatState.setImageResource(R.drawable.account_card_chat_off);
            }

            // Converts the 1-based stored score to seek bar progress. A score of 0 or less clamps
            // to 0, so a missing score shows as 1.
            int faceScore = dataBean.getFaceScore() - 1;
            if (faceScore < 0) {
                faceScore = 0;
            }
            sbFaceScore.setProgress(faceScore);

            setBasicText(tvNickName, dataBean.getNickName());
            int sex = dataBean.getSex();
            // 1 maps to the girl text and 2 to the boy text. Any other value leaves tvSex as it
            // was in the layout.
            if (sex == 1) {
                setBasicText(tvSex, getString(R.string.girl));
            } else if (sex == 2) {
                setBasicText(tvSex, getString(R.string.boy));
            }

            setBasicText(tvHeight, dataBean.getHeight());
            setBasicText(tvWeight, dataBean.getWeight());
            setBasicText(tvBirth, dataBean.getBirth());
            setBasicText(tvHometown, dataBean.getHometown());

            setBasicText(tvSchool, dataBean.getSchool());
            setBasicText(tvOccupation, dataBean.getOccupation());
            setBasicText(tvLocation, dataBean.getLocation());
            tvAboutMe.setText(dataBean.getIntroduce());

            // The tag groups are shown only when there is data. When a list is empty, the group
            // stays at its layout visibility.
            if (dataBean.getLabels() != null && dataBean.getLabels().size() > 0) {
                userLabels.addAll(dataBean.getLabels());
                tflLabel.getAdapter().notifyDataChanged();
                tflLabel.setVisibility(View.VISIBLE);
            }

            if (dataBean.getLovedLabels() != null && dataBean.getLovedLabels().size() > 0) {
                userLovedLabels.addAll(dataBean.getLovedLabels());
                tflInterestLabel.getAdapter().notifyDataChanged();
                tflInterestLabel.setVisibility(View.VISIBLE);
            }

            String voiceUrl = dataBean.getVoiceUrl();
            if (StringUtils.isNotEmpty(voiceUrl)) {
                this.voiceUrl = voiceUrl;
                rlVoice.setBackgroundResource(R.drawable.shape_transgreen_10);
                ivVoiceFlag.setImageResource(R.drawable.account_have_voice);
                tvVoiceSecond.setText(R.string.account_voice_record_hint_4);
                tvVoiceSecond.setTextColor(ContextCompat.getColor(this, R.color.green_46EA74));
                btnVoiceRecord.setText(R.string.account_voice_again);
            } else {
                rlVoice.setBackgroundResource(R.drawable.shape_transgray_10);
                ivVoiceFlag.setImageResource(R.drawable.account_no_voice);
                tvVoiceSecond.setText(R.string.account_voice_record_hint_3);
                tvVoiceSecond.setTextColor(ContextCompat.getColor(this, R.color.gray_B4BCBC));
                btnVoiceRecord.setText(R.string.account_voice_record);
            }

            List<UserCardBean.DataBean.DesiresBean> desires = dataBean.getDesires();
            if (desires != null && desires.size() > 0) {
                userDesires.addAll(desires);
                userDesireAdapter.notifyDataSetChanged();
            }
            // Called even when no desires came back, so the count text and add button reflect an
            // empty list. The same applies to updatePictureView below.
            updateDesireView();

            List<UserCardBean.DataBean.PicturesBean> pictures = dataBean.getPictures();
            if (pictures != null && pictures.size() > 0) {
                userPictures.addAll(pictures);
                userPictureAdapter.notifyDataSetChanged();
            }
            updatePictureView();
        }
    }

    /**
     * Shows the list only when it has items and hides the add button from three items up, so at
     * most three desires can be added here. The count text always shows the adapter's current
     * size.
     */
    private void updateDesireView() {
        int desireNum = userDesireAdapter.getItemCount();
        if (desireNum > 0) {
            rvMyDesire.setVisibility(View.VISIBLE);
        } else {
            rvMyDesire.setVisibility(View.GONE);
        }
        if (desireNum >= 3) {
            btnAddDesire.setVisibility(View.GONE);
        } else {
            btnAddDesire.setVisibility(View.VISIBLE);
        }

        myDesireMum.setText(getString(R.string.account_card_my_desire2, userDesireAdapter.getItemCount()));
    }

    /**
     * Same rule as desires but with a cap of four. For example, with four pictures the add button
     * is gone, and after one deletion it comes back.
     */
    private void updatePictureView() {
        int imageNum = userPictureAdapter.getItemCount();
        if (imageNum > 0) {
            rvMyPicture.setVisibility(View.VISIBLE);
        } else {
            rvMyPicture.setVisibility(View.GONE);
        }
        if (imageNum >= 4) {
            btnAddPicture.setVisibility(View.GONE);
        } else {
            btnAddPicture.setVisibility(View.VISIBLE);
        }

        myPictureMum.setText(getString(R.string.account_card_my_picture, userPictureAdapter.getItemCount()));
    }

    /**
     * Replaces all labels with the returned texts. The result carries only text, so each new entry
     * gets the same constant id. An empty result hides the group.
     */
    private void updateUserLabel(ArrayList<String> labels) {
        userLabels.clear();
        for (String s : labels) {
            UserCardBean.DataBean.LabelsBean label = new UserCardBean.DataBean.LabelsBean();
            label.setId(888);
            label.setLabel(s);
            userLabels.add(label);
        }

        if (userLabels.size() > 0) {
            tflLabel.setVisibility(View.VISIBLE);
            tflLabel.getAdapter().notifyDataChanged();
        } else {
            tflLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds loved labels from the chooser's result, copying id, text and the selected-state
     * background URL. An empty result hides the group.
     */
    private void updateUserLovedLabel(ArrayList<UserLovedLabelBean.DataBean> labels) {
        userLovedLabels.clear();
        for (UserLovedLabelBean.DataBean dataBean : labels) {
            UserCardBean.DataBean.LovedLabelsBean label = new UserCardBean.DataBean.LovedLabelsBean();
            label.setId(dataBean.getId());
            label.setLabel(dataBean.getLabel());
            label.setBgUrl(dataBean.getBgSelected());
            userLovedLabels.add(label);
        }

        if (userLovedLabels.size() > 0) {
            tflInterestLabel.setVisibility(View.VISIBLE);
            tflInterestLabel.getAdapter().notifyDataChanged();
        } else {
            tflInterestLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Most editor launches are skipped until userCardBean has loaded, because they pass the
     * current value along. The voice, record, label, picture and chat cases run without that
     * check.
     */
    @OnClick({
            R.id.ib_common_header_left,
            R.id.rl_aep_purpose,
            R.id.ib_aep_chat_state,
            R.id.rl_aep_label,
            R.id.rl_aep_personal_simple_voice,
            R.id.btn_aep_personal_simple_voice_record,
            R.id.rl_aep_interest_label,
            R.id.rl_aep_nickname,
            R.id.rl_aep_height,
            R.id.rl_aep_weight,
            R.id.rl_aep_hometown,
            R.id.rl_aep_school,
            R.id.rl_aep_occupation,
            R.id.rl_aep_location,
            R.id.btn_aep_add_desire,
            R.id.btn_aep_add_picture,
            R.id.ib_aep_to_about_me
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_common_header_left:
                back();
                break;
            case R.id.rl_aep_purpose:
                if (userCardBean != null && userCardBean.getData() != null) {
                    toChoosePurpose(userCardBean.getData().getPurpose());
                }
                break;
            case R.id.ib_aep_chat_state:
                changeChatState();
                break;
            case R.id.rl_aep_personal_simple_voice:
                MediaPlayerManager.getInstance().playVoice(voiceUrl);
                break;
            case R.id.btn_aep_personal_simple_voice_record:
                // Permission dispatcher entry point: it calls openRecord once recording permission
                // is available, or one of the rationale and denial callbacks below.
                EditPersonalActivityPermissionsDispatcher.openRecordWithPermissionCheck(this);
                break;
            case R.id.rl_aep_label:
                manageUserLabel();
                break;
            case R.id.rl_aep_interest_label:
                manageUserLovedLabel();
                break;
            case R.id.rl_aep_nickname:
                if (userCardBean != null && userCardBean.getData() != null) {
                    toCommonImput(CommentInputActivity.TYPE_NICKNAME, userCardBean.getData().getNickName(), REQUEST_CHANGE_NICKNAME);
                }
                break;
            case R.id.rl_aep_height:
                if (userCardBean != null && userCardBean.getData() != null) {
                    toCommonImput(CommentInputActivity.TYPE_HEIGHT, userCardBean.getData().getHeight(), REQUEST_CHANGE_HEIGHT);
                }
                break;
            case R.id.rl_aep_weight:
                if (userCardBean != null && userCardBean.getData() != null) {
                    toCommonImput(CommentInputActivity.TYPE_WEIGHT, userCardBean.getData().getWeight(), REQUEST_CHANGE_WEIGHT);
                }
                break;
            case R.id.rl_aep_hometown:
                if (userCardBean != null && userCardBean.getData() != null) {
                    toChooseAddress(ChooseAddressActivity.TYPE_HOMETOWN, userCardBean.getData().getHometown(), REQUEST_CHOOSE_HOMETOWN);
                }
                break;
            case R.id.rl_aep_school:
                if (userCardBean != null && userCardBean.getData() != null) {
                    toCommonImput(CommentInputActivity.TYPE_SCHOOL, userCardBean.getData().getSchool(), REQUEST_CHANGE_SCHOOL);
                }
                break;
            case R.id.rl_aep_occupation:
                if (userCardBean != null && userCardBean.getData() != null) {
                    toCommonImput(CommentInputActivity.TYPE_OCCPPATION, userCardBean.getData().getOccupation(), REQUEST_CHANGE_OCCPPATION);
                }
                break;
            case R.id.rl_aep_location:
                if (userCardBean != null && userCardBean.getData() != null) {
                    toChooseAddress(ChooseAddressActivity.TYPE_LOCATION, userCardBean.getData().getLocation(), REQUEST_CHOOSE_LOCATION);
                }
                break;
            case R.id.btn_aep_add_desire:
                if (userCardBean != null && userCardBean.getData() != null) {
                    // Adding a desire passes id 0 and an empty value. The editor returns the new
                    // id, which the REQUEST_ADD_DSIRE branch reads back.
                    toCommonImput(CommentInputActivity.TYPE_USER_DESIRE, 0, "", REQUEST_ADD_DSIRE);
                }
                break;
            case R.id.btn_aep_add_picture:
                EditPersonalActivityPermissionsDispatcher.openAlbumWithPermissionCheck(this);
                break;
            case R.id.ib_aep_to_about_me:
                if (userCardBean != null && userCardBean.getData() != null) {
                    toCommonImput(CommentInputActivity.TYPE_INTRODUCE, userCardBean.getData().getIntroduce(), REQUEST_CHANGE_INTRODUCE);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Stops any voice clip still playing when the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();

        MediaPlayerManager.getInstance().stop();
    }

    /**
     * Only the first, non-repeating back press is handled, and it goes through back(). Held-key
     * repeats and other keys fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reached through the permission dispatcher after recording permission is available.
     */
    public void openRecord() {
        openRecordDialog();
    }

    /**
     * Continues the permission request straight away without showing any explanation first.
     */
    public void showRationaleForOpenRecord(final PermissionRequest request) {
        request.proceed();
    }

    /**
     * Shows a short toast saying that recording cannot be used without the permission.
     */
    public void showDeniedForOpenRecord() {
        ToastUtils.showShort("拒绝权限，您将无法使用录音功能");
    }

    /**
     * Shows a toast telling the user the permission must now be enabled in system settings.
     */
    public void showNeverAskForOpenRecord() {
        ToastUtils.showShort("拒绝权限，您将无法录音，请去设置中打开此权限");
    }

    /**
     * Limits the picker to the free slots out of four. For example, with one picture shown, up to
     * 3 can be selected.
     */
    public void openAlbum() {

        PicSelHelp.open(this, null, 4 - userPictureAdapter.getItemCount(), new PicSelHelp.OnDoneListener() {
            @Override
            public void done(ArrayList<LocalMedia> result) {
                analyticalSelectResults(result);
            }
        });
    }

    /**
     * Continues the album permission request straight away without an explanation.
     */
    public void showRationaleForOpenAlbum(final PermissionRequest request) {
        request.proceed();
    }

    public void showDeniedForOpenAlbum() {
        ToastUtils.showShort("拒绝权限，您将无法选择相册中的图片");
    }

    public void showNeverAskForOpenAlbum() {
        ToastUtils.showShort("拒绝权限，您将无法选择相册中的图片，请去设置中打开此权限");
    }

    /**
     * Forwards results to the permission dispatcher so it can call the matching openAlbum,
     * openRecord or denial method.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EditPersonalActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * An empty or null value shows the "to add" placeholder in the text_3 color. Any other value
     * is shown in the text_1 color.
     */
    private void setBasicText(TextView textView, String text) {
        if (StringUtils.isEmpty(text)) {
            textView.setText(getString(R.string.account_card_to_add));
            textView.setTextColor(ContextCompat.getColor(this, R.color.text_3));
        } else {
            textView.setText(text);
            textView.setTextColor(ContextCompat.getColor(this, R.color.text_1));
        }
    }

    /**
     * Sends the current purpose so the chooser can preselect it. The result returns under the same
     * key.
     */
    private void toChoosePurpose(String purpose) {
        Intent intent = new Intent(this, ChoosePurposeActivity.class);
        intent.putExtra(ChoosePurposeActivity.PARAM_KEY_PRUPOSE, purpose);
        startActivityForResult(intent, REQUEST_CHOOSE_PURPOSE);
        overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
    }

    /**
     * Shortcut for editing a single field, with id -1 because no specific item is being edited.
     */
    private void toCommonImput(int type, String value, int requestCode) {
        toCommonImput(type, -1, value, requestCode);
    }

    /**
     * Starts the shared text editor screen. type chooses what is edited, id identifies the item
     * (desires), and value pre-fills the input.
     */
    private void toCommonImput(int type, int id, String value, int requestCode) {
        Intent intent = new Intent(this, CommentInputActivity.class);
        intent.putExtra(CommentInputActivity.PARAM_KEY_TYPE, type);
        intent.putExtra(CommentInputActivity.PARAM_KEY_ID, id);
        intent.putExtra(CommentInputActivity.PARAM_KEY_VALUE, value);
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
    }

    /**
     * Starts the address chooser for hometown or current location, pre-filled with the current
     * value.
     */
    private void toChooseAddress(int type, String value, int requestCode) {
        Intent intent = new Intent(this, ChooseAddressActivity.class);
        intent.putExtra(ChooseAddressActivity.PARAM_KEY_TYPE, type);
        intent.putExtra(ChooseAddressActivity.PARAM_KEY_VALUE, value);
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
    }

    /**
     * Flips the icon and local state before the server call. The listener is null, so the UI is
     * not reverted or told if the upload fails.
     */
    private void changeChatState() {

        if (chatState == 1) {
            ibChatState.setImageResource(R.drawable.account_card_chat_off);
            chatState = 2;
        } else {
            ibChatState.setImageResource(R.drawable.account_card_chat_on);
            chatState = 1;
        }

        UserExtendModel userExtendModel = new UserExtendModel();
        userExtendModel.setChatState(chatState);
        UserHelper.uploadExtendToServer(this, userExtendModel, null);
    }

    /**
     * Converts zero-based progress back to the 1-based score. For example, progress 4 uploads 5.
     */
    private void changeFaceScore() {
        int faceScore = sbFaceScore.getProgress() + 1;
        UserExtendModel userExtendModel = new UserExtendModel();
        userExtendModel.setFaceScore(faceScore);
        UserHelper.uploadExtendToServer(this, userExtendModel, null);
    }

    private void back() {

        finish();
    }

    @Override
    public void initParams(Bundle params) {
    }

    private void initData() {

        getUserInfo();
    }

    /**
     * Loads the card for the stored user id. The fail callback does nothing, so the page keeps its
     * placeholders and userCardBean stays null.
     */
    private void getUserInfo() {

        UserHelper.getUserCard(this, SPHelper.getUserId(), new UserHelper.OnGetCardListener() {
            @Override
            public void success(UserCardBean userCardBean) {
                if (userCardBean != null && userCardBean.getData() != null) {
                    EditPersonalActivity.this.userCardBean = userCardBean;
                    updateView(userCardBean);
                }
            }

            @Override
            public void fail(UserCardBean userBasicInfoBean) {

            }
        });
    }

    /**
     * Only runs when a non-zero user id is stored. The screen closes after the server answers
     * either way; success also sets the home reload flag, and failure shows the message.
     */
    private void updateUserInfo(UserModel userModel) {
        int userId = SPHelper.getUserId();
        if (userId != 0) {
            userModel.setId(userId);
            UserHelper.updateUserInfo(this, userModel, new UserHelper.OnUpdateListener() {
                @Override
                public void success() {
                    SPHelper.put(SPConstant.NEED_RELOAD_USER_HOME, true);
                    finish();
                }

                @Override
                public void fail(String msg) {
                    finish();
                    ToastUtils.showShort(msg);
                }
            });
        }
    }

    /**
     * Sends the current label texts to the label editor. Its result replaces them in
     * updateUserLabel.
     */
    private void manageUserLabel() {

        ArrayList<String> labels = new ArrayList<>();
        for (UserCardBean.DataBean.LabelsBean category : userLabels) {
            labels.add(category.getLabel());
        }

        RouteUtil.toChangeLabel(this, labels, REQUEST_USER_LABEL);
    }

    /**
     * Sends the ids of the current loved labels, because the chooser matches by id rather than by
     * text.
     */
    private void manageUserLovedLabel() {
        ArrayList<Integer> labels = new ArrayList<>();
        for (UserCardBean.DataBean.LovedLabelsBean category : userLovedLabels) {
            labels.add(category.getId());
        }

        RouteUtil.toChangeLovedLabel(this, labels, REQUEST_INTEREST_LABEL);
    }

    /**
     * Stops playback so the recorder does not overlap the old clip. On completion, the new URL is
     * stored so the next tap plays it, and the home reload flag is set.
     */
    private void openRecordDialog() {

        MediaPlayerManager.getInstance().stop();

        PersonalRecordDialog recordDialog = new PersonalRecordDialog(this);
        recordDialog.setOnBackListener(new PersonalRecordDialog.OnBackListener() {
            @Override
            public void done(String url) {
                SPHelper.put(SPConstant.NEED_RELOAD_USER_HOME, true);
                voiceUrl = url;
            }
        });
        recordDialog.showPopupWindow();
    }

    /**
     * Shows an action dialog for one desire. Update opens the editor with its id and text, and
     * delete calls the server with its id.
     */
    private void openDesireOpaDialog(UserCardBean.DataBean.DesiresBean desiresBean) {

        MyDesireOpaDialog myDesireOpaDialog = new MyDesireOpaDialog(this);
        myDesireOpaDialog.setOnClickListener(new MyDesireOpaDialog.OnClickListener() {
            @Override
            public void update() {
                toCommonImput(CommentInputActivity.TYPE_USER_DESIRE, desiresBean.getId(), desiresBean.getDesire(), REQUEST_UPDATE_DSIRE);
            }

            @Override
            public void delete() {
                deleteDesire(desiresBean.getId());
            }
        });
        myDesireOpaDialog.showPopupWindow();
    }

    /**
     * Fills in width and height when the picker reported 0, by reading them from the file for
     * images or videos. Other types keep 0. The list is then passed on as is.
     */
    private void analyticalSelectResults(ArrayList<LocalMedia> result) {
        for (LocalMedia media : result) {
            if (media.getWidth() == 0 || media.getHeight() == 0) {
                if (PictureMimeType.isHasImage(media.getMimeType())) {
                    MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(media.getPath());
                    media.setWidth(imageExtraInfo.getWidth());
                    media.setHeight(imageExtraInfo.getHeight());
                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(PictureAppMaster.getInstance().getAppContext(), media.getPath());
                    media.setWidth(videoExtraInfo.getWidth());
                    media.setHeight(videoExtraInfo.getHeight());
                }
            }
        }

        uploadWithMedia(result);
    }

    /**
     * Uploads each picture on its own under one loading dialog. Every success adds the URL to a
     * shared list and asks checkPicUpload whether all are done. An empty or null list shows
     * nothing and uploads nothing.
     */
    private void uploadWithMedia(final ArrayList<LocalMedia> pics) {

        if (pics != null && pics.size() > 0) {
            final LoadingDialog loadingDialog = new LoadingDialog(this);
            loadingDialog.showPopupWindow();

            final ArrayList<String> urls = new ArrayList<>();

            for (final LocalMedia media : pics) {

                // Prefers the compressed file and falls back to the real path when no compressed
                // path exists.
                String picPath = media.getCompressPath();
                if (StringUtils.isEmpty(picPath)) {
                    picPath = media.getRealPath();
                }

                QiNiuUtil.uploadPic(picPath, new QiNiuUtil.OnUploadCallback() {
                    @Override
                    public void uploadSuccess(String url) {
                        // URLs are stored in the order uploads finish, which can differ from the
                        // order they were selected.
                        urls.add(url);
                        checkPicUpload(urls, pics.size(), loadingDialog);
                    }

                    @Override
                    public void uploadFail() {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void uploadProgress(int percent) {

                    }
                });

            }
        }
    }

    /**
     * Acts only when the count of finished URLs equals the number of picked files. It then joins
     * the URLs with ";" into one server call. For example, three URLs a, b and c become "a;b;c".
     */
    private void checkPicUpload(ArrayList<String> urls, int picSize, LoadingDialog loadingDialog) {
        Logger.d("url-" + picSize + "-" + urls.size());
        if (urls.size() == picSize) {
            StringBuilder imgUrl = new StringBuilder();
            for (int i = 0; i < picSize; i++) {
                imgUrl.append(urls.get(i));
                if (i < picSize - 1) {
                    imgUrl.append(";");
                }
            }
            addPicture(imgUrl.toString(), loadingDialog);
        }
    }

    /**
     * Collects every non-empty picture URL and opens the viewer at the tapped one. If no URL
     * matches, it starts at 0. If the same URL appears twice, the last match is used because the
     * loop does not stop early.
     */
    private void toImageDetail(UserCardBean.DataBean.PicturesBean picturesBean, View view) {

        List<String> pics = new ArrayList<>();
        for (int i = 0; i < userPictures.size(); i++) {
            UserCardBean.DataBean.PicturesBean pictureBean = userPictures.get(i);

            String url = pictureBean.getUrl();
            if (StringUtils.isNotEmpty(url)) {
                pics.add(url);
            }
        }

        if (pics.size() > 0) {

            int position = 0;
            for (int i = 0; i < pics.size(); i++) {
                if (pics.get(i).equals(picturesBean.getUrl())) {
                    position = i;
                }
            }

            final String[] s = pics.toArray(new String[0]);

            new Diooto(this)
                    .urls(s)
                    .type(DiootoConfig.PHOTO)
                    .immersive(true)
                    .position(position, 0)
                    .views3(view)
                    .loadPhotoBeforeShowBigImage(new Diooto.OnLoadPhotoBeforeShowBigImageListener() {
                        @Override
                        public void loadView(SketchImageView view, int position) {
                            // Preloads each page from the same URL array, so page indexes line up
                            // with the urls passed in.
                            view.displayImage(s[position]);
                        }
                    })
                    .startToChatImgDetail(this);
        }
    }

    /**
     * Deletes on the server and, on success, removes the item at desirePosition. The following
     * range change rebinds the shifted rows so their stored positions stay correct.
     */
    private void deleteDesire(int desireId) {

        ZHttp.RETROFIT().create(UserService.class)
                .deleteUserDesire(desireId)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new Api2CallbackSubscriber(this, false, new A2Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean res) {

                        userDesireAdapter.getData().remove(desirePosition);
                        userDesireAdapter.notifyItemRemoved(desirePosition);
                        userDesireAdapter.notifyItemRangeChanged(desirePosition, userDesireAdapter.getData().size() - desirePosition);
                        updateDesireView();
                    }

                    @Override
                    public void onFail(BaseBean res) {
                        ToastUtils.showShort(res.getMessage());
                    }
                }));
    }

    /**
     * Nothing is sent when the stored user id is 0. The response lists the saved pictures with
     * their ids, which later deletions need.
     */
    private void addPicture(String pictures, final LoadingDialog loadingDialog) {

        final int userId = SPHelper.getUserId();
        if (userId != 0) {
            ZHttp.RETROFIT().create(UserService.class)
                    .addUserPicture(userId, pictures)
                    .compose(ApiTransformer.norTransformer())
                    .subscribe(new Api2CallbackSubscriber(this, false, new A2Callback<AddUserPicturesBean>() {
                        @Override
                        public void onSuccess(AddUserPicturesBean res) {

                            if (res != null && res.getData() != null) {
                                List<AddUserPicturesBean.DataBean> dataBeans = res.getData();
                                if (dataBeans != null && dataBeans.size() > 0) {

                                    for (AddUserPicturesBean.DataBean dataBean : dataBeans) {
                                        UserCardBean.DataBean.PicturesBean picturesBean = new UserCardBean.DataBean.PicturesBean();
                                        picturesBean.setId(dataBean.getId());
                                        picturesBean.setUrl(dataBean.getUrl());
                                        // Each item is inserted at index 0, so new pictures go to
                                        // the front in reverse response order. For example,
                                        // returned [x, y] ahead of old [a] gives [y, x, a].
                                        userPictures.add(0, picturesBean);
                                    }

                                    userPictureAdapter.notifyDataSetChanged();
                                    updatePictureView();
                                    loadingDialog.dismiss();
                                }
                            }
                        }

                        @Override
                        public void onFail(AddUserPicturesBean res) {
                            ToastUtils.showShort(res.getMessage());
                            loadingDialog.dismiss();
                        }
                    }));
        }
    }

    /**
     * position comes from the tap and is used as is once the server confirms. The range change
     * after removal rebinds the later items so their delete buttons report updated positions.
     */
    private void deletePicture(UserCardBean.DataBean.PicturesBean picturesBean, int position) {

        ZHttp.RETROFIT().create(UserService.class)
                .deleteUserPicture(picturesBean.getId())
                .compose(ApiTransformer.norTransformer())
                .subscribe(new Api2CallbackSubscriber(this, false, new A2Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean res) {

                        userPictureAdapter.getData().remove(position);
                        userPictureAdapter.notifyItemRemoved(position);
                        userPictureAdapter.notifyItemRangeChanged(position, userPictureAdapter.getData().size() - position);
                        updatePictureView();
                    }

                    @Override
                    public void onFail(BaseBean res) {
                        ToastUtils.showShort(res.getMessage());
                    }
                }));
    }

    /**
     * Runs for every returning screen, including a cancelled one. It always sets the home reload
     * flag and redraws the avatar from SPHelper, which is how the photo screen's change is picked
     * up.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        SPHelper.put(SPConstant.NEED_RELOAD_USER_HOME, true);
        UserHelper.setPhoto(civPhoto, SPHelper.getPhotoUrl(), SPHelper.getSex());

        // Field results are applied only on RESULT_OK. Each branch updates both the model in
        // userCardBean and the visible widget, so reopening an editor shows the new value.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_USER_LABEL) {
                SPHelper.put(SPConstant.NEED_RELOAD_USER_HOME, true);
                ArrayList<String> labels = data.getStringArrayListExtra(ChangeLabelActivity.PARAM_KEY_LABLES);
                if (labels != null) {
                    updateUserLabel(labels);
                }
            } else if (requestCode == REQUEST_INTEREST_LABEL) {
                ArrayList<UserLovedLabelBean.DataBean> labels = (ArrayList<UserLovedLabelBean.DataBean>) data.getSerializableExtra(ChooseLoveLabel2Activity.PARAM_KEY_LABLES);
                if (labels != null) {
                    updateUserLovedLabel(labels);
                }
            } else if (requestCode == REQUEST_CHOOSE_PURPOSE) {
                String purpose = data.getStringExtra(ChoosePurposeActivity.PARAM_KEY_PRUPOSE);
                userCardBean.getData().setPurpose(purpose);
                uploadPurposeView(purpose);

            } else if (requestCode == REQUEST_CHANGE_NICKNAME) {
                String value = data.getStringExtra(CommentInputActivity.PARAM_KEY_VALUE);
                userCardBean.getData().setNickName(value);
                setBasicText(tvNickName, value);

            } else if (requestCode == REQUEST_CHANGE_HEIGHT) {
                String value = data.getStringExtra(CommentInputActivity.PARAM_KEY_VALUE);
                userCardBean.getData().setHeight(value);
                setBasicText(tvHeight, value);

            } else if (requestCode == REQUEST_CHANGE_WEIGHT) {
                String value = data.getStringExtra(CommentInputActivity.PARAM_KEY_VALUE);
                userCardBean.getData().setWeight(value);
                setBasicText(tvWeight, value);

            } else if (requestCode == REQUEST_CHANGE_SCHOOL) {
                String value = data.getStringExtra(CommentInputActivity.PARAM_KEY_VALUE);
                userCardBean.getData().setSchool(value);
                setBasicText(tvSchool, value);

            } else if (requestCode == REQUEST_CHANGE_OCCPPATION) {
                String value = data.getStringExtra(CommentInputActivity.PARAM_KEY_VALUE);
                userCardBean.getData().setOccupation(value);
                setBasicText(tvOccupation, value);

            } else if (requestCode == REQUEST_CHANGE_INTRODUCE) {
                String value = data.getStringExtra(CommentInputActivity.PARAM_KEY_VALUE);
                userCardBean.getData().setIntroduce(value);
                tvAboutMe.setText(value);

            } else if (requestCode == REQUEST_CHOOSE_HOMETOWN) {
                String value = data.getStringExtra(ChooseAddressActivity.PARAM_KEY_VALUE);
                userCardBean.getData().setHometown(value);
                setBasicText(tvHometown, value);

            } else if (requestCode == REQUEST_CHOOSE_LOCATION) {
                String value = data.getStringExtra(ChooseAddressActivity.PARAM_KEY_VALUE);
                userCardBean.getData().setLocation(value);
                setBasicText(tvLocation, value);

            }  else if (requestCode == REQUEST_UPDATE_DSIRE) {
                String value = data.getStringExtra(ChooseAddressActivity.PARAM_KEY_VALUE);

                // Updates the desire at the index stored when its edit button was tapped, then
                // redraws only that row.
                userDesires.get(desirePosition).setDesire(value);
                userDesireAdapter.notifyItemChanged(desirePosition);

            }  else if (requestCode == REQUEST_ADD_DSIRE) {
                // Reads the id the editor assigned to the new desire, or 0 if absent. addData
                // appends the desire to the adapter's list, and the following update hides the add
                // button once there are three.
                int id = data.getIntExtra(CommentInputActivity.PARAM_KEY_ID, 0);
                String value = data.getStringExtra(CommentInputActivity.PARAM_KEY_VALUE);

                UserCardBean.DataBean.DesiresBean desire = new UserCardBean.DataBean.DesiresBean();
                desire.setId(id);
                desire.setDesire(value);
                userDesireAdapter.addData(desire);
                updateDesireView();
            }
        }
    }

}
