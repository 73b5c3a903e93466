/*
 * Screen that shows the test_activity_main layout; its view, parameter and listener setup hooks
 * are all empty.
 */
package com.evvazo.evvazo.demo.activity;

import android.os.Bundle;

import com.evvazo.evvazo.R;
import com.zl.frame.base.BaseActivity;

public class DemoActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.test_activity_main;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    public void initParams(Bundle parms) {

    }



    @Override
    protected void initAllMembersListener() {


    }



}
