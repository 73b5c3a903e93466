package com.evvazo.evvazo.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.bean.UserInfoBean;
import com.evvazo.evvazo.helper.RongHelper;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.helper.ShanyanHelper;
import com.evvazo.evvazo.helper.UserHelper;
import com.evvazo.evvazo.ui.fragment.main.FragmentYuan;
import com.evvazo.evvazo.ui.fragment.main.addressbook.FragmentChatAndAddress;
import com.evvazo.evvazo.ui.fragment.main.mine.FragmentMine;
import com.evvazo.evvazo.ui.fragment.main.square.FragmentSquare;
import com.evvazo.evvazo.view.TabView;
import com.evvazo.evvazo.view.TabViewChild;
import com.zl.frame.base.BaseFragmentActivity;
import com.zl.frame.utils.ToastUtils;
import com.zl.frame.utils.use.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen with the bottom tabs. It also starts the chat connection and checks the user's login
 * info on creation.
 */
public class MainActivity extends BaseFragmentActivity {
    @BindView(R.id.tabview_main)
    TabView tabViewMain;
    private FragmentSquare fragmentSquare;
    private FragmentYuan fragmentYuan;
    private FragmentChatAndAddress fragmentChatAndAddress;
    private FragmentMine fragmentMine;
    private int fragmentPosition;
    private List<TabViewChild> tabViewChildList;
    private FragmentManager fragmentManager;

    //mExitTime记录用户上次点击back的时间
    private long mExitTime;

    @Override
    public int getLayout() {
        isImmersionBar(true);
        return R.layout.activity_main;
    }

    @Override
    public void initParams(Bundle parms) {
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        setStateBarTextColorBlack();
        initTabView();
        initRongConnect();
        updateNews();
    }

    @Override
    protected void initAllMembersListener() {
        initTabListener();
    }


    /**
     * 初始化Tab
     */
    private void initTabView() {
        fragmentPosition = 0;
        fragmentManager = getSupportFragmentManager();
        tabViewChildList = new ArrayList<>();
        fragmentSquare = new FragmentSquare();
        fragmentYuan = new FragmentYuan();
        fragmentChatAndAddress = new FragmentChatAndAddress();
        fragmentMine = new FragmentMine();


        TabViewChild tabView1 = new TabViewChild(R.drawable.main_home_sel, R.drawable.main_home_unsel, "", fragmentSquare);
        TabViewChild tabView2 = new TabViewChild(R.drawable.main_yuan_sel, R.drawable.main_yuan_unsel, "", fragmentYuan);
        TabViewChild tabView3 = new TabViewChild(R.drawable.main_message_sel, R.drawable.main_message_unsel, "", fragmentChatAndAddress);
        TabViewChild tabView4 = new TabViewChild(R.drawable.main_mine_sel, R.drawable.main_mine_unsel, "", fragmentMine);
        // Placeholder with no icons and no fragment. It fills the middle of the five slots; the
        // create button iv_am_create is handled on its own.
        TabViewChild tabView5 = new TabViewChild(0, 0, "", null);


        tabViewChildList.add(tabView1);
        tabViewChildList.add(tabView2);
        // The list order sets the tab positions: 0 square, 1 yuan, 2 blank, 3 chat, 4 mine. Tab
        // positions do not match fragment order.
        tabViewChildList.add(tabView5);
        tabViewChildList.add(tabView3);
        tabViewChildList.add(tabView4);
        tabViewMain.setTabViewDefaultPosition(0);

    }

    private void initTabListener() {
        // The TabView receives the children and fragment manager only here, not in initTabView.
        tabViewMain.setTabViewChild(tabViewChildList, fragmentManager);
        tabViewMain.setOnTabChildClickListener(new TabView.OnTabChildClickListener() {
            @Override
            public void onTabChildClick(int position, ImageView currentImageIcon, TextView currentTextView) {
            }
        });
    }



    @OnClick({R.id.iv_am_create})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_am_create) {
            ActivityUtils.startActivity(CreateActivity.class);
            // The enter animation pairs with the exit animation in CreateActivity.back().
            overridePendingTransition(R.anim.anim_bottom_in2, R.anim.anim_stay);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 获取当前位置
     */
    public int getFragmentPosition() {
        return fragmentPosition;
    }

    /**
     * 获取用户信息，失败时清除登录信息并重新登录
     */
    private void updateNews() {
        UserHelper.getUserInfo(this, SPHelper.getUserId(), new UserHelper.OnGetInfoListener() {
            @Override
            public void success(UserInfoBean userInfoBeans) {

            }

            @Override
            public void fail(UserInfoBean userInfoBeans) {
                // On failure the stored login is cleared and the login page opens. This assumes
                // the fail callback always passes a bean with a message.
                ToastUtils.showShort(userInfoBeans.getMessage());
                UserHelper.cleanUserInfo();
                ShanyanHelper.openLoginAuth(MainActivity.this);
            }
        });

    }





    /**
     * 初始化融云
     */
    private void initRongConnect() {
        RongHelper.connetPre(MainActivity.this);
    }


    /**
     * 监听返回按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            //这里处理返回键事件
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // mExitTime starts at 0, so the first press always shows the hint. A second press within
        // 2000 ms exits. For example, presses at t and t+1500 exit; t+2500 shows the hint again
        // and restarts the window.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, "再按一次退出" + getString(R.string.app_name), Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
            // Ends the whole process after finishing, not just this activity.
            System.exit(0);
        }
    }

}
