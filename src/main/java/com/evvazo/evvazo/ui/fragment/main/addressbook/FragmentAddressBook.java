/*
 * Hosts three address-book tabs (my follows, my followers, friends) in a ViewPager2 under a
 * MagicIndicator title bar. initVP builds the parallel titles and fragments lists and gives each
 * FragmentAddressBookItem its type 1 to 3. initMagicIndicator builds a navigator whose adapter
 * reads both lists, so initVP must run before it. The starting tab is then chosen from flag.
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
import com.evvazo.evvazo.view.indicator.CommonPagerIndicator;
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

//通讯录
public class FragmentAddressBook extends BaseFragment {

    @BindView(R.id.view_pager)
    ViewPager2 viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator; //标题指示器
    /**
     * Parallel to titles: index i holds the page whose title is titles[i] and whose type is i + 1.
     */
    private  List<Fragment> fragments;
    private  List<String> titles;
    /**
     * Mapped to a page index as flag - 1. For example, flag 2 selects index 1, the followers tab.
     */
    private int flag;//1为我关注的，2为关注我的,3为朋友

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

        // Order matters: the navigator adapter reads fragments and titles, which initVP creates.
        initVP();
        initMagicIndicator();
        viewPager.setCurrentItem(flag-1);
    }

    @Override
    protected void initAllMembersListener() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_address_book;
    }

    private void initVP() {
        titles = new ArrayList<>();
        titles.add(getString(R.string.main_mine_follow));
        titles.add(getString(R.string.main_mine_fans));
        titles.add(getString(R.string.address_book_friend));

        fragments = new ArrayList<>();
        // Each type equals its index plus one, matching the flag numbering above.
        fragments.add(new FragmentAddressBookItem(1));
        fragments.add(new FragmentAddressBookItem(2));
        fragments.add(new FragmentAddressBookItem(3));

        // The child fragment manager makes the three pages belong to this fragment rather than to
        // the activity.
        viewPager.setAdapter(new FragmentInVPAdapter(getChildFragmentManager(), getActivity(), fragments));
        // With only three pages, a limit of 3 keeps all of them alive, so each tab keeps its
        // loaded rows and paging state when the user switches.
        viewPager.setOffscreenPageLimit(3);
    }

    private void initMagicIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the titles evenly across the bar's width.
        commonNavigator.setAdjustMode(true);//支持标题自适应
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from fragments, so titles must have at least as many entries or
                // getTitleView fails at titles.get(index).
                return fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(16);//设置文字大小
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.gray_B4BCBC));//没有选中时候字体的颜色
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.black_222C2C));//选中时候的字体颜色
                // Tapping a title jumps the pager to that page; index is final so each listener
                // keeps its own value.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);//点击切换
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CommonPagerIndicator indicator = new CommonPagerIndicator(context);
                indicator.setXOffset(40);
                indicator.setYOffset(40);
                indicator.setTranslationX(50);
                indicator.setTranslationY(-24);
                // The indicator is drawn with this drawable instead of a plain line.
                indicator.setIndicatorDrawable(getActivity().getDrawable(R.drawable.regist_xt));
                return indicator;

            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPager2Helper.bind(magicIndicator, viewPager);
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
