/*
 * Screen that shows the activity_splash layout and leaves every setup hook empty, so it adds no
 * views, parameters or listeners of its own.
 */
package com.evvazo.evvazo.demo.activity;

import android.os.Bundle;

import com.evvazo.evvazo.R;
import com.zl.frame.base.BaseActivity;

public class CopyActivity extends BaseActivity {


    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    public void initParams(Bundle params) {


    }


    @Override
    protected void initAllMembersListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
