/*
 * Shows the signed-in user's own profile page: a header with photo, nickname, sex flag,
 * introduction, counts, voice area and labels, above a two-page ViewPager2 whose child fragments
 * are built for the stored user id. Setup wires the label adapter, then the pager, then the tab
 * indicator, and finally fetches user info through UserHelper; its success callback fills the
 * header and saves the bean. Selecting a page resizes the pager to that page's measured content
 * height, and scrolling the outer scroll view to its computed bottom asks the visible child to
 * load its next page. Label edits leave as an activity request and return through
 * onActivityResult, while a shared-preferences flag makes onResume fetch the profile again.
 */
package com.evvazo.evvazo.ui.fragment.main.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.bean.UserInfoBean;
import com.evvazo.evvazo.config.SPConstant;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.helper.UserHelper;
import com.evvazo.evvazo.ui.activity.AddressBookActivity;
import com.evvazo.evvazo.ui.activity.account.ChangeLabelActivity;
import com.evvazo.evvazo.ui.activity.account.EditPersonalActivity;
import com.evvazo.evvazo.ui.activity.setting.SettingActivity;
import com.evvazo.evvazo.ui.adapter.FragmentInVPAdapter;
import com.evvazo.evvazo.utils.GlideUtil;
import com.evvazo.evvazo.utils.MediaPlayerManager;
import com.evvazo.evvazo.utils.RouteUtil;
import com.evvazo.evvazo.utils.ViewPager2Util;
import com.evvazo.evvazo.view.CircleImageView;
import com.evvazo.evvazo.view.ObservableScrollView;
import com.evvazo.evvazo.view.indicator.CommonPagerIndicator;
import com.evvazo.evvazo.view.indicator.ScaleTransitionPagerTitleView;
import com.evvazo.evvazo.view.indicator.ViewPager2Helper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zl.frame.base.BaseFragment;
import com.zl.frame.utils.ConvertUtils;
import com.zl.frame.utils.StringUtils;
import com.zl.frame.utils.use.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class FragmentMine extends BaseFragment {

    /**
     * Request code used both when launching the label screen in addUserLabel and when matching its
     * result in onActivityResult, so the two sides always agree.
     */
    public static int REQUEST_SHENGKA_LABEL=1001;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.ib_common_header_left)
    ImageButton ibHeadLeft;
    @BindView(R.id.ib_common_header_right)
    ImageButton ibHeadRight;
    @BindView(R.id.iv_auh_head_photo)
    CircleImageView ivHeadPhoto;
    @BindView(R.id.tv_auh_head_nickname)
    TextView tvNickName;
    @BindView(R.id.iv_auh_nickname_sex_flag)
    ImageView ivNickNameSexFlag;
    @BindView(R.id.tv_auh_simple_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_auh_follow_num)
    TextView tvFollowNum;
    @BindView(R.id.tv_auh_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_auh_huozan_num)
    TextView tvHuozanNum;
    @BindView(R.id.iv_auh_voice_flag)
    ImageView ivVoiceFlag;
    @BindView(R.id.tv_auh_voice_hint)
    TextView tvVoiceHint;
    @BindView(R.id.ll_auh_voice_bg)
    LinearLayout llVoiceBg;
    @BindView(R.id.btn_auh_add_label)
    Button btnLabelAdd ;
    @BindView(R.id.tfl_auh_user_label)
    TagFlowLayout tflUserLabels;
    @BindView(R.id.ll_auh_label)
    LinearLayout llLabel;
    @BindView(R.id.ib_auh_chat)
    ImageButton ibChat;
    @BindView(R.id.ib_auh_follow)
    ImageButton ibFollow;
    @BindView(R.id.ll_auh_edit_personal)
    LinearLayout llEditPersonal;
    @BindView(R.id.ll_auh_follow_and_chat)
    LinearLayout llFollowAndChat;
    @BindView(R.id.osv_user_homepage)
    ObservableScrollView osvHomePage;

    @BindView(R.id.view_pager)
    ViewPager2 viewPager;
    @BindView(R.id.iv_auh_head_photo_gesture)
    ImageButton ibPhotoGesture;

    /**
     * Cached from the last updateView so the click handler can play the voice or replay the photo
     * animation without another fetch.
     */
    private String voiceUrl,photoUrl;
    /**
     * Parallel lists: titles.get(i) labels the tab for fragments.get(i), and the indicator's count
     * comes from fragments.size(), so titles needs at least as many entries.
     */
    private List<String> titles;
    private List<Fragment> fragments;
    /**
     * Kept as typed references so the scroll listener can call loadData on whichever page is
     * showing.
     */
    private FragmentMineMySquare fragmentMineMySquare ;
    private FragmentMineMyShengka fragmentMineMyShengka;
    /**
     * Same list instance the TagAdapter receives in initLabels; it is only cleared and refilled,
     * never replaced, so notifyDataChanged keeps reading the current labels.
     */
    private List<UserInfoBean.DataBean.LabelsBean> userLabels;

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

        ibHeadRight.setImageResource(R.drawable.mine_setting);
        ibHeadLeft.setVisibility(View.GONE);
        // Must exist before initLabels, which hands this exact list to the adapter.
        userLabels = new ArrayList<>();
        initLabels();
        // initVP must run before initMagicIndicator, because the navigator adapter reads titles
        // and fragments and the helper binds to the pager's adapter.
        initVP();
        initMagicIndicator() ;
        ViewPager2Util.reduceSensitive(viewPager) ;
        // Runs last so the network result writes into views and adapters that already exist.
        initData();
    }

    @Override
    protected void initAllMembersListener() {

        initOsvListener();
    }

    private void initVP(){

        titles = new ArrayList<>();
        titles.add(getString(R.string.tuwen));
        titles.add(getString(R.string.shengka));
        fragments = new ArrayList<>();
        // Both children get isSelf true and the stored user id, so each lists the signed-in user's
        // own items.
        fragmentMineMySquare = new FragmentMineMySquare(true,SPHelper.getUserId()) ;
        fragmentMineMyShengka = new FragmentMineMyShengka(true,SPHelper.getUserId()) ;
        fragments.add(fragmentMineMySquare);
        fragments.add(fragmentMineMyShengka);
        // Using the child fragment manager nests the pages under this fragment, which is what lets
        // FragmentMineMyShengka reach this class through getParentFragment.
        viewPager.setAdapter(new FragmentInVPAdapter(getChildFragmentManager(),getActivity(),fragments));
        // A limit of 3 is above the two pages, so both pages keep their views, which updateHeight
        // needs in order to measure them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Pages hold different amounts of content, so the pager height is re-fitted each
                // time the shown page changes.
                updateHeight(position);
            }
        });
    }

    private void initMagicIndicator(){

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the titles evenly across the full indicator width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setTextSize(16);
                titleView.setNormalColor(ContextCompat.getColor(getActivity(),R.color.gray_B4BCBC));
                titleView.setSelectedColor(ContextCompat.getColor(getActivity(),R.color.black_222C2C));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured per title view, so each tab jumps to its own page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CommonPagerIndicator indicator = new CommonPagerIndicator(context);
                indicator.setXOffset(40);
                indicator.setYOffset(40);
                indicator.setTranslationX(50);
                indicator.setTranslationY(-24);
                indicator.setIndicatorDrawable(getActivity().getDrawable(R.drawable.regist_xt));
                return indicator ;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Ties indicator and pager together so swiping moves the tab highlight and tapping a tab
        // moves the pager.
        ViewPager2Helper.bind(magicIndicator,viewPager) ;
    }

    /**
     * Measures the page's root view with its current width fixed (EXACTLY) and height UNSPECIFIED,
     * so the result is the page's full content height, then sets that as the pager height. Does
     * nothing if position is out of range or the page view does not exist yet. Example: a page
     * measuring 1800 px in a pager laid out at 1200 px sets params.height to 1800 and requests a
     * new layout. Public because FragmentMineMyShengka calls it after removing an item.
     */
    public void updateHeight(int position){
        if( fragments.size()>position ){
            Fragment fragment = fragments.get(position);
            if( fragment.getView()!=null ){
                int width = View.MeasureSpec.makeMeasureSpec(fragment.getView().getWidth(),
                        View.MeasureSpec.EXACTLY);
                int height =   View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                fragment.getView().measure(width,height);
                // Only reassigns when the height differs, avoiding a relayout on every page
                // change.
                if( viewPager.getLayoutParams().height !=  fragment.getView().getMeasuredHeight() ){
                    android.view.ViewGroup.LayoutParams params = viewPager.getLayoutParams();
                    params.height =  fragment.getView().getMeasuredHeight();
                    viewPager.setLayoutParams(params);
                }
            }
        }
    }

    /**
     * Reached only from getUserInfo's success path, where bean and data are known to be non-null.
     */
    private void updateView(UserInfoBean userInfoBean){

        UserInfoBean.DataBean dataBean = userInfoBean.getData();
        photoUrl = dataBean.getPhotoUrl();
        UserHelper.setPhoto(ivHeadPhoto,photoUrl,dataBean.getSex());
        tvNickName.setText(dataBean.getNickName());
        String introduce=dataBean.getIntroduce() ;
        // A null or empty introduction shows a hint string instead.
        if( StringUtils.isNotEmpty(introduce) ){
            tvIntroduce.setText(introduce);
        }else {
            tvIntroduce.setText(R.string.main_mine_voice_empty_hint);
        }
        tvFollowNum.setText(dataBean.getFollowCount()+"");
        tvFansNum.setText(dataBean.getFansCount()+"");
        tvHuozanNum.setText("0");
        int sex = dataBean.getSex();
        // Sex 1 shows the girl flag and 2 the boy flag; any other value leaves the previous image
        // in place.
        if( sex==1 ){
            ivNickNameSexFlag.setImageResource(R.drawable.sex_girl_flag);
        }else if( sex==2 ){
            ivNickNameSexFlag.setImageResource(R.drawable.sex_boy_flag);
        }
        String voiceUrl = dataBean.getVoiceUrl() ;
        // The field always follows the latest URL, and the voice area click plays it only when
        // it is non-empty.
        this.voiceUrl = voiceUrl;
        // The voice area's icon, background and hint color switch between the with-voice and
        // no-voice styles.
        if( StringUtils.isNotEmpty(voiceUrl) ){
            ivVoiceFlag.setImageResource(R.drawable.account_have_voice);
            llVoiceBg.setBackgroundResource(R.drawable.shape_transgreen_corner);
            tvVoiceHint.setTextColor(ContextCompat.getColor(getActivity(),R.color.green_46EA74));
        }else {
            ivVoiceFlag.setImageResource(R.drawable.account_no_voice);
            llVoiceBg.setBackgroundResource(R.drawable.shape_transgray_corner);
            tvVoiceHint.setTextColor(ContextCompat.getColor(getActivity(),R.color.gray_798282));
        }
        // The own-profile variant is always shown here: add-label button and edit area visible,
        // follow-and-chat row hidden.
        btnLabelAdd.setVisibility(View.VISIBLE);
        // A null label list keeps the labels already shown; a non-null one replaces them in the
        // adapter's list.
        if( dataBean.getLabels()!=null ){
            userLabels.clear();
            userLabels.addAll(dataBean.getLabels());
            tflUserLabels.getAdapter().notifyDataChanged();
        }
        llEditPersonal.setVisibility(View.VISIBLE);
        llFollowAndChat.setVisibility(View.GONE);
        // The gesture button appears only when the photo URL ends in "action"; tapping it hands
        // the photo to GlideUtil.playGifTwice.
        if( photoUrl.endsWith("action") ){
            ibPhotoGesture.setVisibility(View.VISIBLE);
        }else {
            ibPhotoGesture.setVisibility(View.GONE);
        }
    }

    private void initLabels() {

        // Each tag is inflated from label_user2 with attachToRoot false because the TagFlowLayout
        // adds the returned view itself.
        tflUserLabels.setAdapter(new TagAdapter<UserInfoBean.DataBean.LabelsBean>(userLabels){
            @Override
            public View getView(FlowLayout parent, int position, UserInfoBean.DataBean.LabelsBean o) {

                TextView tvLabel = (TextView) LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.label_user2, tflUserLabels,false);
                tvLabel.setText(o.getLabel());
                return tvLabel;
            }
        });
    }

    /**
     * Rebuilds userLabels from the plain strings returned by the label screen, giving each bean
     * the fixed id 888 and its text. Example: ["a", "b"] yields two beans, shows the layout and
     * refreshes it; an empty list hides the layout without notifying the adapter.
     */
    private void updateUserLabel(ArrayList<String> labels){

        userLabels.clear();
        for( String label:labels ){
            UserInfoBean.DataBean.LabelsBean labelsBean = new UserInfoBean.DataBean.LabelsBean();
            labelsBean.setId(888);
            labelsBean.setLabel(label);
            userLabels.add(labelsBean);
        }
        if( userLabels.size()>0 ){
            tflUserLabels.setVisibility(View.VISIBLE);
            tflUserLabels.getAdapter().notifyDataChanged();
        }else {
            tflUserLabels.setVisibility(View.GONE);
        }
    }

    private void initOsvListener() {

        osvHomePage.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX,
                                       int oldScrollY) {

                // Bottom is the content height minus the viewport height plus 104 dp, and loading
                // fires only when scrollY equals it exactly. Example: content 3000 px, viewport
                // 2000 px and 104 dp = 312 px at density 3 give 1312.
                int maxScrollY = v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()
                        + ConvertUtils.dp2px(104);
                if( scrollY==maxScrollY ) {
                    // 滑到底部时加载当前页的下一页数据
                    int currentItem = viewPager.getCurrentItem();
                    // Item 0 is the square page and 1 the shengka page, matching the order they
                    // were added in initVP.
                    if( currentItem==0 ){
                        fragmentMineMySquare.loadData();
                    }else if( currentItem==1 ){
                        fragmentMineMyShengka.loadData();
                    }
                }
            }
        });
    }

    private void initData() {

        getUserInfo();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_user_homepage;
    }

    @OnClick({R.id.ib_common_header_right, R.id.btn_auh_add_label, R.id.ll_auh_follow,
              R.id.ll_auh_fans, R.id.iv_auh_head_photo, R.id.tv_auh_head_nickname,
              R.id.ll_auh_edit_personal, R.id.ll_auh_voice_bg, R.id.iv_auh_head_photo_gesture})
    public void onViewClicked(View view) {

        // Photo, nickname and edit area all lead to the same edit screen; the voice area plays
        // only when a voice URL was loaded.
        switch (view.getId()) {
            case R.id.ib_common_header_right:
                ActivityUtils.startActivity(SettingActivity.class);
                break;
            case R.id.btn_auh_add_label:
                addUserLabel();
                break;
            case R.id.ll_auh_follow:
                RouteUtil.toAddressBook(getActivity(),AddressBookActivity.FOLLOW);
                break;
            case R.id.ll_auh_fans:
                RouteUtil.toAddressBook(getActivity(),AddressBookActivity.FANS);
                break;
            case R.id.iv_auh_head_photo:
            case R.id.tv_auh_head_nickname:
            case R.id.ll_auh_edit_personal:
                toEditAccount();
                break;
            case R.id.ll_auh_voice_bg:
                if( StringUtils.isNotEmpty(voiceUrl) ){
                    MediaPlayerManager.getInstance().playVoice(voiceUrl);
                }
                break;
            case R.id.iv_auh_head_photo_gesture:
                GlideUtil.playGifTwice(getActivity(),photoUrl,ivHeadPhoto,ibPhotoGesture);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag defaults to false and is cleared right after the request starts, so one reload
        // happens per setting of the flag.
        if( SPHelper.getBoolean(SPConstant.NEED_RELOAD_USER_HOME,false) ){
            getUserInfo();
            SPHelper.put(SPConstant.NEED_RELOAD_USER_HOME,false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {

        // A stored id of 0 is taken to mean no signed-in user, so no request is sent.
        int userId = SPHelper.getUserId() ;
        if( userId!=0 ){
            UserHelper.getUserInfo(getActivity(),userId, new UserHelper.OnGetInfoListener() {
                @Override
                public void success(UserInfoBean userInfoBean) {

                    // A null bean or null data leaves the page as it was, and the fail callback
                    // changes nothing either.
                    if( userInfoBean!=null && userInfoBean.getData()!=null ){
                        updateView(userInfoBean);
                        // 保存user信息
                        UserHelper.saveUserInfo(userInfoBean);
                    }
                }

                @Override
                public void fail(UserInfoBean userInfoBean) {

                }
            });
        }
    }

    /**
     * Copies the current label texts so the label screen opens with them preselected; launching
     * from this fragment routes the result to this class's onActivityResult.
     */
    private void addUserLabel() {

        ArrayList<String> srcCheckedLabels = new ArrayList<>();
        for( UserInfoBean.DataBean.LabelsBean label:userLabels ){
            srcCheckedLabels.add(label.getLabel());
        }
        RouteUtil.toChangeLabel(this,srcCheckedLabels,REQUEST_SHENGKA_LABEL);
    }

    private void toEditAccount(){

        ActivityUtils.startActivity(EditPersonalActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for the label request is handled; any other result leaves the labels
        // unchanged.
        if( resultCode==Activity.RESULT_OK ){
            if( requestCode==REQUEST_SHENGKA_LABEL ){
                ArrayList<String> labeledItems = data
                        .getStringArrayListExtra(ChangeLabelActivity.PARAM_KEY_LABLES);
                updateUserLabel(labeledItems);
            }
        }
    }
}
