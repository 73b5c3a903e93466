/*
 * A fragment that inflates the fragment_serch layout, with empty view and listener setup hooks and
 * an onResume that only defers to the base class.
 */
package com.evvazo.evvazo.ui.fragment;

import android.os.Bundle;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.bean.UserInfoBean;
import com.zl.frame.base.BaseFragment;

import java.util.List;

public class FragmentTest extends BaseFragment {

    private List<UserInfoBean.DataBean.LabelsBean> userLabels;

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    protected void initAllMembersListener() {

    }


    @Override
    public int getLayout() {
        return R.layout.fragment_serch;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
