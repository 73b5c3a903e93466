/*
 * Plain holder for one bottom tab. The constructor stores the selected and unselected icon
 * resource ids, the label text and the page fragment exactly as given, without checks. The getters
 * only return them, and nothing changes them afterwards.
 */
package com.evvazo.evvazo.view;

import androidx.fragment.app.Fragment;

/**
 * 底部 Tab 的一项：选中/未选中图标、文字和对应的 Fragment。
 * 图标为 0 时不显示图标，文字为空时不显示文字，Fragment 为 null 时点击只回调、不切换页面。
 */
public class TabViewChild {

    private int mSelectedRes;
    private int mUnselectedRes;
    private String mText;
    private Fragment mFragment;

    public TabViewChild(int selectedRes, int unselectedRes, String text, Fragment fragment) {
        mSelectedRes = selectedRes;
        mUnselectedRes = unselectedRes;
        mText = text;
        mFragment = fragment;
    }

    public int getSelectedRes() {
        return mSelectedRes;
    }

    public int getUnselectedRes() {
        return mUnselectedRes;
    }

    public String getText() {
        return mText;
    }

    public Fragment getFragment() {
        return mFragment;
    }
}
