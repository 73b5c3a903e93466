/*
 * Runs a chat screen's input area: a bottom panel that takes the soft keyboard's place and holds
 * one of three sub-panels (add, voice, emoji), plus the edit box and its send and add buttons. Get
 * an instance from with(), then chain the bind methods; the listeners they install read the other
 * bound views only when an event fires, so every view must be bound before the user can touch
 * them. Each button click either swaps sub-panels inside an open bottom panel or toggles between
 * the bottom panel and the keyboard. The panel is sized to the last measured keyboard height, kept
 * in SharedPreferences. During a swap the chat content is frozen at its pixel height and freed 200
 * ms later so it does not jump.
 */
package com.evvazo.evvazo.helper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qiniu.android.utils.LogUtil;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.bean.message.EmojiBean;
import com.evvazo.evvazo.ui.adapter.EmojiAdapter;
import com.evvazo.evvazo.ui.adapter.EmojiVpAdapter;
import com.evvazo.evvazo.view.chat.IndicatorView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天底部布局和软键盘管理.
 * 1.主要操作：点击添加按钮，语音按钮，表情按钮：
 * 1)如果键盘弹出，隐藏键盘及其他布局显示点击布局
 * 2)如果键盘隐藏，显示点击布局
 * 3)如果点击布局显示，隐藏点击布局
 * 2.键盘操作.调用点击键盘等
 */
public class ChatUiHelper {

    /**
     * Emoji entries per ViewPager page; with the 7-column grid built in bindEmojiData this makes 3
     * rows per page, and the last cell of each page holds the delete entry.
     */
    public static final int EVERY_PAGE_SIZE = 21;


    /**
     * Preferences file and key under which getSupportSoftInputHeight stores the last keyboard
     * height above 200 px, read back by showBottomLayout when no keyboard can be measured.
     */
    private static final String SHARE_PREFERENCE_NAME = "com.chat.ui";
    private static final String SHARE_PREFERENCE_TAG = "soft_input_height";
    /**
     * Resource entry name that isNavigationBarExist compares against the ids of the decor view's
     * children.
     */
    private static final String NAVIGATION = "navigationBarBackground";

    /**
     * Held weakly so the helper does not keep the activity alive; every method calls get() and
     * assumes the activity is still there.
     */
    private WeakReference<Activity> mActivity;
    private InputMethodManager mInputManager;//软件盘管理类
    private SharedPreferences mSp;
    private EditText mEditText;

    private LinearLayout mAddLayout;
    private LinearLayout mVoiceLayout;
    private LinearLayout mEmojiLayout;//表情
    /**
     * Parent of the three sub-panels; View.isShown() on a sub-panel is true only while this panel
     * is visible as well, and the click handlers rely on that.
     */
    private RelativeLayout mBottomLayout;
    /**
     * Must carry LinearLayout.LayoutParams, because lockContentHeight and
     * unlockContentHeightDelayed cast its params to that type.
     */
    private LinearLayout mContentLayout;

    private View mAddButton;
    private ImageButton mSendBtn;

    private ImageView mAudioIv;//语音按钮
    private ImageView mIvEmoji;

    /**
     * After bindEmojiData this also holds the shared delete entry (id 0) as the last cell of each
     * page.
     */
    private List<EmojiBean> mListEmoji;//总的表情列表(需要添加删除按钮)

    /**
     * Sets only the activity, the input manager and the preferences; every view field stays null
     * until its bind method is called.
     */
    public static ChatUiHelper with(Activity activity) {
        ChatUiHelper uiHelper = new ChatUiHelper();
        uiHelper.mActivity = new WeakReference<>(activity);
        uiHelper.mInputManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        uiHelper.mSp = activity.getSharedPreferences(SHARE_PREFERENCE_NAME, activity.MODE_PRIVATE);
        return uiHelper;
    }

    /**
     * 绑定表情的资源文件(需要再添加一个删除的按钮)
     */
    public ChatUiHelper bindEmojiData() {

        // getEmojiList returns a fresh 60-entry list, which is then changed in place below.
        mListEmoji = getEmojiList();

        final LinearLayout chatEmotionLayout = (LinearLayout) mActivity.get().findViewById(R.id.home_emoji);
        ViewPager vpEmoji = (ViewPager) mActivity.get().findViewById(R.id.vp_emoji);
        IndicatorView indEmoji = (IndicatorView) mActivity.get().findViewById(R.id.ind_emoji);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LayoutInflater inflater = LayoutInflater.from(mActivity.get());

        EmojiBean deleteEmoji = new EmojiBean();
        deleteEmoji.setId(0);
        deleteEmoji.setUnicodeInt(0);

        // One delete entry per page. With 60 entries, ceil(60/21) = 3: i=1 inserts at index 20 (61
        // entries), i=2 at index 41 (62), i=3 appends at index 62 (63). Each block of 21 therefore
        // ends with the delete entry.
        int deleteCount = (int)Math.ceil(mListEmoji.size() * 1.0 / EVERY_PAGE_SIZE);
        LogUtil.d(deleteCount + "");
        for (int i = 1; i < deleteCount + 1; i++) {
            if (i == deleteCount) {
                mListEmoji.add(mListEmoji.size(), deleteEmoji);
            }else{
                mListEmoji.add((i * EVERY_PAGE_SIZE) - 1, deleteEmoji);
            }
            LogUtil.d("添加次数" + i);
        }

        // Counted again after the inserts; with the 60 entries traced above this is 63 / 21 = 3
        // pages.
        int pageCount = (int)Math.ceil(mListEmoji.size() * 1.0 / EVERY_PAGE_SIZE);
        LogUtil.d("总共的页数:" + pageCount);

        List<View> emotionViews = new ArrayList<View>();
        for (int i = 0; i < pageCount; i++) {
            // Inflating with attachToRoot false returns the grid without adding it to the pager;
            // the list below hands it to EmojiVpAdapter instead.
            RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.item_emoji_vprecy, vpEmoji, false);
            recyclerView.setLayoutManager(new GridLayoutManager(mActivity.get(), 7));
            EmojiAdapter emojiAdapter;
            // The last page takes whatever remains, which may be fewer than 21 entries.
            if (i == pageCount-1) {
                // subList returns a view backed by mListEmoji, so the list must not be
                // structurally changed after the adapters are built.
                List<EmojiBean> subList = mListEmoji.subList(i * EVERY_PAGE_SIZE, mListEmoji.size());
                emojiAdapter = new EmojiAdapter(subList, i, EVERY_PAGE_SIZE);
            }else{
                emojiAdapter = new EmojiAdapter(mListEmoji.subList(i * EVERY_PAGE_SIZE, (i + 1) * EVERY_PAGE_SIZE), i, EVERY_PAGE_SIZE);
            }
            emojiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //id为0的是删除按钮
                    if (((EmojiBean)adapter.getData().get(position)).getId()==0) {
                        // Only an ACTION_DOWN DEL key is sent, so the edit box removes the
                        // character before the cursor as the keyboard's backspace would.
                        mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    }else{
                        mEditText.append(((EmojiBean)adapter.getData().get(position)).getUnicodeInt());
                    }
                }
            });
            recyclerView.setAdapter(emojiAdapter);
            emotionViews.add(recyclerView);
        }
        vpEmoji.setAdapter(new EmojiVpAdapter(emotionViews));
        // The indicator gets one dot per page and starts at the pager's current item.
        indEmoji.setIndicatorCount(vpEmoji.getAdapter().getCount());//设置指示器的个数
        indEmoji.setCurrentIndicator(vpEmoji.getCurrentItem());

        vpEmoji.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator in step with swipes between emoji pages.
                indEmoji.setCurrentIndicator(position);
            }
        });

        return this;
    }

    /**
     * 绑定内容布局
     *
     * @param contentLayout 聊天内容界面(聊天列表界面)
     */
    public ChatUiHelper bindContentLayout(LinearLayout contentLayout) {
        mContentLayout = contentLayout;
        return this;
    }

    /**
     * 绑定编辑框.设置编辑框的监听(编辑框点击时，要隐藏其他所有布局)
     *
     * @param editText 编辑框
     */
    public ChatUiHelper bindEditText(EditText editText) {
        this.mEditText = editText;
        this.mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts only on finger release while the bottom panel is visible: freeze the
                // content, swap the panel for the keyboard and reset the emoji icon. Returning
                // false leaves the touch to the EditText, so it still takes focus and places the
                // cursor.
                if (event.getAction() == MotionEvent.ACTION_UP && mBottomLayout.isShown()) {
                    lockContentHeight();
                    hideBottomLayout(true);
                    mIvEmoji.setImageResource(R.drawable.chat_emoji);
                    // The unlock is posted after 200 ms and then waits another 200 ms itself, so
                    // here the content stays locked for about 400 ms.
                    mEditText.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            unlockContentHeightDelayed();
                        }
                    }, 200L);
                }
                return false;
            }
        });
        this.mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed, so spaces alone count as empty and keep the add button
                // showing. Needs mSendBtn and mAddButton to be bound before the first edit.
                if (mEditText.getText().toString().trim().length() > 0) {
                    mSendBtn.setVisibility(View.VISIBLE);
                    mAddButton.setVisibility(View.GONE);
                }else{
                    mSendBtn.setVisibility(View.GONE);
                    mAddButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return this;
    }

    /**
     * 绑定底部布局
     *
     * @param bottomLayout 底部布局
     */
    public ChatUiHelper bindBottomLayout(RelativeLayout bottomLayout) {
        this.mBottomLayout = bottomLayout;
        return this;
    }

    /**
     * 绑定表情布局
     */
    public ChatUiHelper bindEmojiLayout(LinearLayout emojiLayout) {
        this.mEmojiLayout = emojiLayout;
        return this;
    }

    /**
     * 绑定语音布局
     */
    public ChatUiHelper bindVoiceLayout(LinearLayout voiceLayout) {
        this.mVoiceLayout = voiceLayout;
        return this;
    }

    /**
     * 绑定添加布局
     */
    public ChatUiHelper bindAddLayout(LinearLayout addLayout) {
        this.mAddLayout = addLayout;
        return this;
    }

    /**
     * 绑定发送按钮
     */
    public ChatUiHelper bindttToSendButton(ImageButton sendbtn) {
        this.mSendBtn = sendbtn;
        return this;
    }

    /**
     * 绑定音频按钮
     */
    public ChatUiHelper bindAudioIv(ImageButton audioIv) {
        this.mAudioIv = audioIv;
        this.mAudioIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focus is cleared before the panels change, so the edit box does not keep focus
                // while a sub-panel is open.
                mEditText.clearFocus();
                //如果没显示语音布局则显示语音布局
                if (!mVoiceLayout.isShown()) {//如果没显示
                    if (mAddLayout.isShown()) {//显示后隐藏掉
                        showVoiceLayout();
                        hideMoreLayout();
                        hideEmotionLayout();
                        return;
                    }
                }else if (mVoiceLayout.isShown() && !mAddLayout.isShown()) {//语音显示，更多没有显示
                    if (mBottomLayout.isShown()) {//底部布局显示，隐藏
                        lockContentHeight();//显示语音的时候锁定内容高度，防止跳闪
                        hideBottomLayout(true);//隐藏底部布局，显示软件盘
                        unlockContentHeightDelayed();//锁定0.2秒后，恢复初始化高度
                    }else {
                        //若软件盘显示
                        if (isSoftInputShown()) {
                            lockContentHeight();
                            showBottomLayout();
                            unlockContentHeightDelayed();
                        }else {//底部布局和软件盘都没有显示
                            showBottomLayout();
                        }
                    }
                    return;
                }
                // Reached when neither voice nor add is visible (panel closed or showing emoji),
                // or when both are: select voice, then toggle the panel.
                showVoiceLayout();
                hideMoreLayout();
                hideEmotionLayout();
                // Open panel: close it and show the keyboard. Closed panel: open it, locking the
                // content only when the keyboard is up, since only then is one area swapped for
                // another of the same height.
                if (mBottomLayout.isShown()) {
                    lockContentHeight();
                    hideBottomLayout(true);
                    unlockContentHeightDelayed();
                }else {
                    if (isSoftInputShown()) {
                        lockContentHeight();
                        showBottomLayout();
                        unlockContentHeightDelayed();
                    }else {
                        showBottomLayout();
                    }
                }
            }
        });
        return this;
    }

    /**
     * 绑定到表情按钮
     */
    public ChatUiHelper bindToEmojiButton(ImageButton emojiBtn) {
        this.mIvEmoji = emojiBtn;
        this.mIvEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditText.clearFocus();
                //如果没显示表情布局,则显示出表情布局
                if (!mEmojiLayout.isShown()) {//没显示
                    if (mAddLayout.isShown()) {//显示表情，则隐藏添加
                        showEmotionLayout();
                        hideMoreLayout();
                        hideVoiceLayout();
                        return;
                    }
                }else if (mEmojiLayout.isShown() && !mAddLayout.isShown()) {
                    // The icon is reset here because hideBottomLayout does not touch it.
                    mIvEmoji.setImageResource(R.drawable.chat_emoji);
                    if (mBottomLayout.isShown()) {//底部布局显示，隐藏
                        lockContentHeight();//显示表情的时候锁定内容高度，防止跳闪
                        hideBottomLayout(true);//隐藏底部布局，显示软件盘
                        unlockContentHeightDelayed();//锁定0.2秒后，恢复初始化高度
                    }else {
                        //若软件盘显示
                        if (isSoftInputShown()) {
                            lockContentHeight();
                            showBottomLayout();
                            unlockContentHeightDelayed();
                        }else {//底部布局和软件盘都没有显示
                            showBottomLayout();
                        }
                    }
                    return;
                }
                // Select emoji (icon switches to the keyboard drawable), then toggle the panel
                // exactly as the voice button does.
                showEmotionLayout();
                hideMoreLayout();
                hideVoiceLayout();
                if (mBottomLayout.isShown()) {
                    lockContentHeight();
                    hideBottomLayout(true);
                    unlockContentHeightDelayed();
                }else {
                    if (isSoftInputShown()) {
                        lockContentHeight();
                        showBottomLayout();
                        unlockContentHeightDelayed();
                    }else {
                        showBottomLayout();
                    }
                }
            }
        });
        return this;
    }

    /**
     * 绑定底部添加按钮
     */
    public ChatUiHelper bindToAddButton(ImageButton addButton) {
        this.mAddButton = addButton;
        this.mAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditText.clearFocus();
                // Open panel showing add: close it and return to the keyboard. Open panel with
                // another sub-panel: switch to add without any resize.
                if (mBottomLayout.isShown()) {
                    if (mAddLayout.isShown()) {
                        lockContentHeight();
                        hideBottomLayout(true);
                        unlockContentHeightDelayed();
                    }else {
                        showMoreLayout();
                        hideEmotionLayout();
                        hideVoiceLayout();
                    }
                }else {
                    // Keyboard up: add is selected first, then the content is locked so that
                    // swapping the keyboard for a panel of the same height does not shift the chat
                    // list.
                    if (isSoftInputShown()) {
                        hideEmotionLayout();
                        hideVoiceLayout();
                        showMoreLayout();
                        lockContentHeight();
                        showBottomLayout();
                        unlockContentHeightDelayed();
                    }else {
                        showMoreLayout();
                        hideEmotionLayout();
                        hideVoiceLayout();
                        showBottomLayout();
                    }
                }
            }
        });
        return this;
    }


    //********************************显示和隐藏布局*****************************************************************************************
    //***************************************************************************************************************************

    /**
     * 隐藏底部添加布局
     */
    private void hideMoreLayout() {
        mAddLayout.setVisibility(View.GONE);
    }

    /**
     * 显示底部添加布局
     */
    private void showMoreLayout() {
        mAddLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏底部布局(选择是否显示软件盘)
     *
     * @param showSoftInput 是否显示软件盘
     */
    public void hideBottomLayout(boolean showSoftInput) {
        // When the panel is already hidden, or not on screen, this does nothing, and the keyboard
        // is not shown either.
        if (mBottomLayout.isShown()) {
            mBottomLayout.setVisibility(View.GONE);
            if (showSoftInput) {
                showSoftInput();
            }
        }
    }

    /**
     * 显示底部布局
     */
    private void showBottomLayout() {
        /*
        1) 获取软件的输入法高度,如果取不到，则去本地的SharePreference 里面去取，在取不到，则直接写死一个
        */
        int softInputHeight = getSupportSoftInputHeight();
        // Zero means no keyboard could be measured. The code then uses the saved height, or else
        // 270 dp (810 px at density 3.0).
        if (softInputHeight == 0) {
            softInputHeight = mSp.getInt(SHARE_PREFERENCE_TAG, dip2Px(270));
        }
        //隐藏软件盘
        hideSoftInput();
        //给指定布局设置高度
        mBottomLayout.getLayoutParams().height = softInputHeight;

        // Shown only after the keyboard hide request and the height change, so the panel appears
        // in the keyboard's place at the same size.
        mBottomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示表情布局
     */
    private void showEmotionLayout() {
        mEmojiLayout.setVisibility(View.VISIBLE);
        // While the emoji panel is open the emoji button shows the keyboard drawable;
        // hideEmotionLayout puts the emoji drawable back.
        mIvEmoji.setImageResource(R.drawable.chat_keyboard);//软键盘
    }

    /**
     * 隐藏表情布局
     */
    private void hideEmotionLayout() {
        mEmojiLayout.setVisibility(View.GONE);
        mIvEmoji.setImageResource(R.drawable.chat_emoji);
    }

    /**
     * 显示语音布局
     */
    private void showVoiceLayout() {
        mVoiceLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏语音布局
     */
    private void hideVoiceLayout() {
        mVoiceLayout.setVisibility(View.GONE);
    }


    //******************************************Utils*********************************************************************

    /**
     * 判断当前的软件盘是否显示
     */
    public boolean isSoftInputShown() {
        // Relies on getSupportSoftInputHeight mapping anything under 200 px to 0. As a side effect
        // it may also save the measured height.
        return getSupportSoftInputHeight() != 0;
    }

    public int dip2Px(int dip) {
        float density = mActivity.get().getApplicationContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 270 dp at density 2.75 gives
        // 742.5 + 0.5 = 743.
        return (int) (dip * density + 0.5F);
    }

    /**
     * 隐藏软件盘
     */
    public void hideSoftInput() {
        mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(),0);
    }

    /**
     * 获取软件盘的高度
     */
    private int getSupportSoftInputHeight() {
        // Keyboard height is the root view height minus the bottom of the visible frame, less the
        // navigation bar when one is found. Example: root 2340, visible bottom 1500, bar 126 gives
        // 2340 - 1500 - 126 = 714. With the keyboard hidden and the visible bottom at 2214, the
        // result is 0.
        Rect rect = new Rect();
        //获取当前界面可视部分
        mActivity.get().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        //获取屏幕高度
        int screenHeight = mActivity.get().getWindow().getDecorView().getRootView().getHeight();
        //获取软件盘的高度
        int softInputHeight = screenHeight - rect.bottom;
        if (isNavigationBarExist(mActivity.get())) {
            int navigationHeight = getNavigationHeight(mActivity.get());
            softInputHeight -= navigationHeight;
        }
        // Only values above 200 px are saved as the fallback for showBottomLayout. Anything under
        // 200 is treated as no keyboard, and exactly 200 is returned without being saved.
        if (softInputHeight > 200) {
            mSp.edit().putInt(SHARE_PREFERENCE_TAG,softInputHeight).apply();
        }
        if (softInputHeight < 200) {
            softInputHeight = 0;
        }
        return softInputHeight;
    }

    /**
     * 显示软件盘
     */
    public void showSoftInput() {
        // Focus is requested first, and the show call is posted so it runs on a later pass of the
        // UI thread, after the focus change has been handled.
        mEditText.requestFocus();
        mEditText.post(new Runnable() {
            @Override
            public void run() {
                mInputManager.showSoftInput(mEditText,0);
            }
        });
    }

    /**
     * 锁定内容高度，防止跳闪
     */
    private void lockContentHeight() {
        // Pins the content to its current pixel height and drops its weight, so keyboard and panel
        // changes cannot resize it until unlockContentHeightDelayed runs.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)mContentLayout.getLayoutParams();
        layoutParams.height = mContentLayout.getHeight();
        layoutParams.weight = 0.0F;
    }

    /**
     * 释放被锁定的内容高度
     */
    public void unlockContentHeightDelayed() {
        // After 200 ms the weight goes back to 1; the pixel height set by lockContentHeight stays
        // in the params.
        mEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((LinearLayout.LayoutParams)mContentLayout.getLayoutParams()).weight = 1.0F;
            }
        },200L);//200毫秒，后恢复初始化高度
    }

    /**
     * 获取虚拟按键高度
     */
    private int getSoftButtonsBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        //这个方法获取可能不是真实屏幕高度
        mActivity.get().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        //获取当前屏幕的真实高度
        mActivity.get().getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        // The gap between real and usable display height, e.g. 2340 - 2214 = 126 px; 0 when the
        // real height is not larger.
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        }else {
            return 0;
        }
    }

    public boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // Children without an id are skipped before getResourceEntryName, which throws
                // Resources.NotFoundException for an id it cannot resolve.
                if (vp.getChildAt(i).getId() != View.NO_ID && NAVIGATION.equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

    public int getNavigationHeight(Context context) {
        if (context == null) {
            return 0;
        }
        Resources resources = context.getResources();
        // Looks up the platform's navigation_bar_height dimension by name; the result stays 0 when
        // it is not found or the context is null.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = 0;
        if (id > 0) {
            height = resources.getDimensionPixelSize(id);
        }
        return height;
    }

    /**
     * 获取表情的列表
     */
    public List<EmojiBean> getEmojiList() {
        // Ids start at 1 because id 0 marks the delete entry; the unicode values run consecutively
        // from 128512 to 128571.
        ArrayList<EmojiBean> listEmoji = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            EmojiBean emojiBean = new EmojiBean();
            emojiBean.setId(i + 1);
            emojiBean.setUnicodeInt(i + 128512);
            listEmoji.add(emojiBean);
        }
        return listEmoji;
    }

}
