package com.evvazo.evvazo.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.ui.adapter.FragmentInVPAdapter;
import com.evvazo.evvazo.ui.fragment.create.FragmentArticleCreate;
import com.evvazo.evvazo.ui.fragment.create.FragmentShengkaCreate;
import com.evvazo.evvazo.utils.ViewPager2Util;
import com.evvazo.evvazo.view.indicator.ScaleTransitionPagerTitleView;
import com.evvazo.evvazo.view.indicator.ViewPager2Helper;
import com.zl.frame.base.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Two-tab create screen. Closing it always goes through back() so the slide-down exit animation
 * plays.
 */
public class CreateActivity extends BaseFragmentActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager2 viewPager;

    private List<String> titles;
    private List<Fragment> fragments;

    @Override
    protected int getLayout() {
        isImmersionBar(true);
        return R.layout.activity_create;
    }


    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        setStateBarTransNavBlack();
        initVP();
        initMagicIndicator();
        ViewPager2Util.reduceSensitive(viewPager);
    }

    @Override
    protected void initAllMembersListener() {
    }

    private void initVP() {
        titles = new ArrayList<>();
        titles.add(getString(R.string.tuwen));//发图文
        titles.add(getString(R.string.shengka));

        fragments = new ArrayList<>();
        fragments.add(new FragmentArticleCreate());
        fragments.add(new FragmentShengkaCreate());
        FragmentInVPAdapter fragmentInVPAdapter = new FragmentInVPAdapter(this, fragments);
        viewPager.setAdapter(fragmentInVPAdapter);
        // The limit of 3 is above the page count of 2, so both create pages stay alive while
        // switching tabs.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 监听返回按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held key is handled. Returning true stops the default back
        // handling from closing the screen without the animation.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initParams(Bundle params) {
    }

    public void back() {
        this.finish();
        // Must be called right after finish to apply to this close. It mirrors the
        // anim_bottom_in2/anim_stay pair used when MainActivity opens this screen.
        overridePendingTransition(R.anim.anim_stay, R.anim.anim_bottom_out2);
    }


    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        // Half the screen width is padded on each side, so the first and last titles can scroll to
        // the centre. On a 1080 px wide screen that is 540 px on each side.
        int padding=UIUtil.getScreenWidth(this)/2;
        commonNavigator.setRightPadding(padding);
        commonNavigator.setLeftPadding(padding);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setTextSize(16);
                //设置normal文字颜色
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(CreateActivity.this, R.color.text_3));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(CreateActivity.this, R.color.white));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn; the selected tab is shown only by the title colour and
                // scale.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPager2Helper.bind(magicIndicator, viewPager);
    }



}
