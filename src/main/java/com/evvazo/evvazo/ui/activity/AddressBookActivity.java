package com.evvazo.evvazo.ui.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.ui.adapter.FragmentInVPAdapter;
import com.evvazo.evvazo.ui.fragment.main.addressbook.FragmentAddressBookItem;
import com.evvazo.evvazo.utils.ViewPager2Util;
import com.evvazo.evvazo.view.indicator.CommonPagerIndicator;
import com.evvazo.evvazo.view.indicator.ScaleTransitionPagerTitleView;
import com.evvazo.evvazo.view.indicator.ViewPager2Helper;
import com.zl.frame.base.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Screen with three list tabs (follow, fans, friend); the tab shown first comes from the
 * PARAM_KEY_FLAG extra.
 */
public class AddressBookActivity extends BaseFragmentActivity {
    @BindView(R.id.tv_common_header_title)
    TextView tvHead;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager2 viewPager;

    private List<String> titles;
    private List<Fragment> fragments;
    private int flag;
    public static String PARAM_KEY_FLAG = "param_key_flag";

    /**
     * FOLLOW, FANS and FRIEND are page indexes 0, 1 and 2. FOLLOW is 0 because it has no
     * initializer. They must match the order of titles and fragments in initVP.
     */
    public static int FOLLOW;
    public static int FANS = 1;
    public static int FRIEND = 2;


    @Override
    protected int getLayout() {
        isImmersionBar(true);
        return R.layout.activity_address_book;
    }


    @Override
    public void initParams(Bundle params) {
        // If the extra is missing, the screen opens on FOLLOW, the first tab.
        flag = params.getInt(PARAM_KEY_FLAG, AddressBookActivity.FOLLOW);
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        setStateBarTextColorBlack();
        tvHead.setText(R.string.address_book_title);
        initVP();
        initMagicIndicator();
        // Runs after initVP and initMagicIndicator, so the pager has its pages and the bound
        // indicator follows the jump to the requested tab.
        viewPager.setCurrentItem(flag);
        ViewPager2Util.reduceSensitive(viewPager);
    }

    @Override
    protected void initAllMembersListener() {
    }

    private void initVP() {
        titles = new ArrayList<>();
        titles.add(getString(R.string.main_mine_follow));//关注
        titles.add(getString(R.string.main_mine_fans));//粉丝
        titles.add(getString(R.string.address_book_friend));//好友

        fragments = new ArrayList<>();
        // The fragment argument is one more than the page index: page 0 (FOLLOW) gets 1, and page
        // 2 (FRIEND) gets 3.
        fragments.add(new FragmentAddressBookItem(1));
        fragments.add(new FragmentAddressBookItem(2));
        fragments.add(new FragmentAddressBookItem(3));
        FragmentInVPAdapter fragmentInVPAdapter = new FragmentInVPAdapter(this, fragments);
        viewPager.setAdapter(fragmentInVPAdapter);
        // A limit equal to the tab count (3) keeps all three pages alive once they are built.
        viewPager.setOffscreenPageLimit(titles.size());
    }

    @OnClick({R.id.ib_common_header_left})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ib_common_header_left) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from fragments, but getTitleView reads titles by the same index,
                // so both lists must keep the same size and order.
                return fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setTextSize(16);
                titleView.setNormalColor(ContextCompat.getColor(AddressBookActivity.this, R.color.gray_B4BCBC));
                titleView.setSelectedColor(ContextCompat.getColor(AddressBookActivity.this, R.color.black_222C2C));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CommonPagerIndicator pagerIndicator = new CommonPagerIndicator(context);
                pagerIndicator.setXOffset(40f);
                pagerIndicator.setYOffset(40f);
                pagerIndicator.setTranslationX(50f);
                pagerIndicator.setTranslationY(-24f);
                Drawable drawable = AddressBookActivity.this.getDrawable(R.drawable.regist_xt);
                pagerIndicator.setIndicatorDrawable(drawable);
                return pagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Bound after setNavigator, so page scrolls and selections drive the navigator that was
        // just attached.
        ViewPager2Helper.bind(magicIndicator, viewPager);
    }





}
