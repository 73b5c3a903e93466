/*
 * Builds a two-page screen: a ViewPager2 holding a chat list and an address book, with a
 * MagicIndicator tab strip above it. initVP fills the titles and fragments lists and installs the
 * pager adapter. initMagicIndicator then builds the tab strip, taking its tab count and labels
 * from those same lists, so initVP must run first. Tapping a tab selects the matching page, and
 * ViewPager2Helper keeps the strip and the pager in step while the user swipes.
 */
package com.evvazo.evvazo.ui.fragment.main.addressbook;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.ui.adapter.FragmentInVPAdapter;
import com.evvazo.evvazo.utils.ViewPager2Util;
import com.evvazo.evvazo.view.indicator.ScaleTransitionPagerTitleView;
import com.evvazo.evvazo.view.indicator.ViewPager2Helper;
import com.zl.frame.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class FragmentChatAndAddress extends BaseFragment {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager2 viewPager;

    /**
     * Index-aligned with fragments: entry i labels page i, so both lists must be filled in the
     * same order.
     */
    private List<String> titles;
    private List<Fragment> fragments;

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        initVP();
        initMagicIndicator();
        // Runs after the adapter is set, so it acts on the fully configured pager.
        ViewPager2Util.reduceSensitive(viewPager);
    }

    private void initVP() {
        titles = new ArrayList<>();
        titles.add(getString(R.string.chat_title));
        titles.add(getString(R.string.address_book_title));
        fragments = new ArrayList<>();
        fragments.add(new FragmentChatList());
        fragments.add(new FragmentAddressBook());
        // Uses the child fragment manager so the two pages live inside this fragment rather than
        // in the activity.
        viewPager.setAdapter(new FragmentInVPAdapter(getChildFragmentManager(), getActivity(), fragments));
        viewPager.setCurrentItem(0);//默认页码
        // With only two pages, a limit of 3 keeps both pages attached while either one is shown.
        viewPager.setOffscreenPageLimit(3);
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode makes the tabs share the strip's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from fragments, so there is one tab per page.
                return fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(16);
                // Unselected tabs are drawn gray and the selected tab dark.
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(),R.color.gray_B4BCBC));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity(),R.color.black_222C2C));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per tab, so each title always selects its own page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator line is drawn under the tabs.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPager2Helper.bind(magicIndicator,viewPager);
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initAllMembersListener() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_chat_and_address_book;
    }
}
