/*
 * A vertical layout with a weighted fragment container on top and a 50dp bar of equal-width tabs
 * below. setTabViewChild builds one tab per child, adds every non-null fragment to the container
 * hidden in one transaction, and shows the default one. Tab clicks then hide the current fragment
 * and show the chosen one. mIcons and mTexts are indexed like mChildren, and updateTabs recolours
 * the text and swaps the icons for the selected index. Call setTabViewDefaultPosition before
 * setTabViewChild.
 */
package com.evvazo.evvazo.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面底部 Tab：上面是 Fragment 容器（id 为 {@link #CONTAINER_ID}），下面是一排 Tab（图标 + 文字）。
 * 所有 Fragment 一次性加入容器，切换 Tab 时 show/hide；Fragment 为 null 的 Tab 只回调点击。
 */
public class TabView extends LinearLayout {

    /** Fragment 容器的 id（用系统的 tabcontent，重建时 FragmentManager 能找回容器） */
    public static final int CONTAINER_ID = android.R.id.tabcontent;

    private static final int TEXT_COLOR_SELECTED = 0xFF222C2C;
    private static final int TEXT_COLOR_UNSELECTED = 0xFFB4BCBC;

    private FrameLayout mContainer;
    private LinearLayout mTabBar;
    private final List<ImageView> mIcons = new ArrayList<>();
    private final List<TextView> mTexts = new ArrayList<>();
    private List<TabViewChild> mChildren;
    private FragmentManager mFragmentManager;
    private int mDefaultPosition;
    /**
     * -1 until setTabViewChild sets it to the default position.
     */
    private int mCurrentPosition = -1;
    private OnTabChildClickListener mListener;

    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        mContainer = new FrameLayout(context);
        mContainer.setId(CONTAINER_ID);
        // Height 0 with weight 1 lets the container take all the space the tab bar leaves.
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        mTabBar = new LinearLayout(context);
        mTabBar.setOrientation(HORIZONTAL);
        mTabBar.setBackgroundColor(0xFFFFFFFF);
        addView(mTabBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(50)));
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    /**
     * 默认选中的位置，在 {@link #setTabViewChild} 之前调用
     */
    public void setTabViewDefaultPosition(int position) {
        mDefaultPosition = position;
    }

    public void setOnTabChildClickListener(OnTabChildClickListener listener) {
        mListener = listener;
    }

    /**
     * 生成 Tab，把所有 Fragment 加入容器并显示默认位置的那个
     */
    public void setTabViewChild(List<TabViewChild> children, FragmentManager fragmentManager) {
        mChildren = children;
        mFragmentManager = fragmentManager;
        // Clearing the bar and both lists keeps the indices aligned with the new children when
        // this is called again.
        mTabBar.removeAllViews();
        mIcons.clear();
        mTexts.clear();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 页面重建时容器里还留着上次的 Fragment，先移除
        for (Fragment old : fragmentManager.getFragments()) {
            // Only fragments placed in this container are removed, in the same transaction that
            // adds the new ones.
            if (old.getId() == CONTAINER_ID) {
                transaction.remove(old);
            }
        }
        for (int i = 0; i < children.size(); i++) {
            TabViewChild child = children.get(i);
            // Width 0 with weight 1 gives every tab an equal share of the bar.
            mTabBar.addView(createTab(i, child), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            Fragment fragment = child.getFragment();
            if (fragment != null) {
                transaction.add(CONTAINER_ID, fragment);
                // Every fragment is added hidden, so switching tabs later only toggles visibility
                // and never re-adds a fragment.
                transaction.hide(fragment);
            }
        }
        // mDefaultPosition must be a valid index into children; otherwise get throws
        // IndexOutOfBoundsException.
        Fragment defaultFragment = children.get(mDefaultPosition).getFragment();
        if (defaultFragment != null) {
            transaction.show(defaultFragment);
        }
        // commitAllowingStateLoss lets this run even after the state was saved, at the cost of the
        // change possibly being lost on restore.
        transaction.commitAllowingStateLoss();
        mCurrentPosition = mDefaultPosition;
        updateTabs();
    }

    private View createTab(final int position, TabViewChild child) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);

        ImageView icon = new ImageView(getContext());
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The icon is hidden only when both resources are 0; updateTabs also skips setting a 0
        // resource.
        if (child.getSelectedRes() == 0 && child.getUnselectedRes() == 0) {
            icon.setVisibility(GONE);
        }
        tab.addView(icon, new LayoutParams(dp(26), dp(26)));

        TextView text = new TextView(getContext());
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        text.setText(child.getText());
        if (TextUtils.isEmpty(child.getText())) {
            text.setVisibility(GONE);
        }
        tab.addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mIcons.add(icon);
        mTexts.add(text);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClick(position);
            }
        });
        return tab;
    }

    private void onTabClick(int position) {
        Fragment fragment = mChildren.get(position).getFragment();
        // A tab without a fragment, or the one already selected, switches nothing but still
        // reaches the listener below.
        if (fragment != null && position != mCurrentPosition) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            // The current index comes from setTabViewChild or an earlier switch; its fragment may
            // be null, which only skips the hide.
            Fragment current = mChildren.get(mCurrentPosition).getFragment();
            if (current != null) {
                transaction.hide(current);
            }
            transaction.show(fragment);
            transaction.commitAllowingStateLoss();
            mCurrentPosition = position;
            updateTabs();
        }
        if (mListener != null) {
            mListener.onTabChildClick(position, mIcons.get(position), mTexts.get(position));
        }
    }

    /**
     * 按当前位置刷新各 Tab 的图标和文字颜色
     */
    private void updateTabs() {
        for (int i = 0; i < mChildren.size(); i++) {
            TabViewChild child = mChildren.get(i);
            boolean selected = i == mCurrentPosition;
            int res = selected ? child.getSelectedRes() : child.getUnselectedRes();
            // A 0 resource leaves the previous image in place; a tab with only a selected icon
            // keeps that icon after losing selection.
            if (res != 0) {
                mIcons.get(i).setImageResource(res);
            }
            mTexts.get(i).setTextColor(selected ? TEXT_COLOR_SELECTED : TEXT_COLOR_UNSELECTED);
        }
    }

    public interface OnTabChildClickListener {
        void onTabChildClick(int position, ImageView currentImageIcon, TextView currentTextView);
    }
}
