/*
 * Hosts a two-page swiper whose tab strip labels the pages and opens on the second page, plus a
 * button that starts ShengkaActivity. initAllMembersView builds the pages, then the tab strip,
 * then selects the start page; that order matters because the strip reads the page lists and must
 * already be bound to the pager to follow the initial selection.
 */
package com.evvazo.evvazo.ui.fragment.main.square;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.ui.activity.shengka.ShengkaActivity;
import com.evvazo.evvazo.ui.adapter.FragmentInVPAdapter;
import com.evvazo.evvazo.utils.ViewPager2Util;
import com.evvazo.evvazo.view.indicator.ScaleTransitionPagerTitleView;
import com.evvazo.evvazo.view.indicator.ViewPager2Helper;
import com.zl.frame.base.BaseFragment;
import com.zl.frame.utils.use.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class FragmentSquare extends BaseFragment {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager2 viewPager;

    /**
     * titles and fragments are parallel lists: the title at index i labels the fragment at index
     * i, and getTitleView reads titles for every index below fragments.size(), so both must keep
     * the same length.
     */
    private List<String> titles;
    private List<Fragment> fragments;


    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        initVP();
        initMagicIndicator();
        // Index 1 is FragmentSquareAll, so the screen opens on the second tab; false skips the
        // scroll animation, and because ViewPager2Helper.bind has already run, the tab strip
        // follows this selection.
        viewPager.setCurrentItem(1, false);
        ViewPager2Util.reduceSensitive(viewPager);
    }

    private void initVP(){
        titles = new ArrayList<>();
        titles.add(getString(R.string.main_home_follow));
        titles.add(getString(R.string.main_home_square));

        fragments = new ArrayList<>();
        fragments.add(new FragmentSquareFollow());
        fragments.add(new FragmentSquareAll());

        viewPager.setAdapter(new FragmentInVPAdapter(getChildFragmentManager(), getActivity(), fragments));
        // With only two pages, a limit of 3 keeps both pages alive off screen, so swiping back
        // does not recreate either one.
        viewPager.setOffscreenPageLimit(3);
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the titles across the strip's width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.gray_B4BCBC));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.black_222C2C));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the position this title was built for, so tapping a title jumps
                        // the pager to the matching page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator under the titles, so the selected tab shows
                // only through the normal and selected colours set above.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPager2Helper.bind(magicIndicator, viewPager);
    }

    @Override
    protected void initAllMembersListener() {
    }

    @OnClick({R.id.ib_fs_shengka})
    public void onViewClicked(View view) {
        // Only ib_fs_shengka is routed here by the annotation, so the switch has a single case.
        switch (view.getId()) {
            case R.id.ib_fs_shengka:
                ActivityUtils.startActivity(ShengkaActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_square;
    }
}
