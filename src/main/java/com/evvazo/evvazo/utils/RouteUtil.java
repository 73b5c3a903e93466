/*
 * Builds explicit intents that open the app's screens, putting each id, label list or flag under
 * the target activity's own extra key. Plain routes launch through ActivityUtils.startActivity.
 * The requestCode routes use startActivityForResult, so the result returns to the caller with that
 * code, and then swap in the shared enter/exit animation pair. Fragment overloads act only while
 * the fragment has a host activity. Web pages open H5Activity with "title" and "url" extras, and
 * loginToMain picks the next screen from stored registration state and closes the caller.
 */
package com.evvazo.evvazo.utils;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.ui.activity.AddressBookActivity;
import com.evvazo.evvazo.ui.activity.MainActivity;
import com.evvazo.evvazo.ui.activity.UserHomePageActivity;
import com.evvazo.evvazo.ui.activity.account.ChangeLabelActivity;
import com.evvazo.evvazo.ui.activity.account.ChooseLoveLabel2Activity;
import com.evvazo.evvazo.ui.activity.account.ChooseSexActivity;
import com.evvazo.evvazo.ui.activity.chat.ChatActivity;
import com.evvazo.evvazo.ui.activity.chat.ChooseImpressionActivity;
import com.evvazo.evvazo.ui.activity.chat.GroupChatActivity;
import com.evvazo.evvazo.ui.activity.h5.H5Activity;
import com.evvazo.evvazo.ui.activity.h5.TuXiaoChaoActivity;
import com.evvazo.evvazo.ui.activity.shengka.ShengkaDetailActivity;
import com.zl.frame.utils.use.ActivityUtils;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

/**
 * 跳转工具类
 */
public class RouteUtil {
    /**
     * 去查看个人资料
     * @param activity
     * @param userId
     */
    public static void toUserHomePage(Activity activity, int userId) {
        // The activity serves only as the Intent's context here; ActivityUtils does the launch and
        // is not handed the activity.
        Intent intent = new Intent(activity, UserHomePageActivity.class);
        intent.putExtra(UserHomePageActivity.PARAM_KEY_USER_ID, userId);
        ActivityUtils.startActivity(intent);
    }

    /**
     * 去查看个人资料
     * @param activity
     * @param userId
     */
    public static void toUserHomePage(Activity activity, int userId, int requestCode) {
        Intent intent = new Intent(activity, UserHomePageActivity.class);
        intent.putExtra(UserHomePageActivity.PARAM_KEY_USER_ID, userId);
        // Using startActivityForResult means the profile screen's result comes back to this
        // activity's onActivityResult, tagged with requestCode.
        activity.startActivityForResult(intent, requestCode);
        // overridePendingTransition applies only to the transition just started, so it must follow
        // the start call directly.
        activity.overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
    }

    /**
     * 去更改标签
     * @param activity
     * @param lableList
     * @param requestCode
     */
    public static void toChangeLabel(Activity activity, ArrayList<String> lableList, int requestCode) {
        Intent intent = new Intent(activity, ChangeLabelActivity.class);
        intent.putStringArrayListExtra(ChangeLabelActivity.PARAM_KEY_LABLES, lableList);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
    }

    /**
     * 去更改标签
     * @param fragment
     * @param lableList
     * @param requestCode
     */
    public static void toChangeLabel(Fragment fragment, ArrayList<String> lableList, int requestCode) {
        // getActivity() is null once the fragment is detached; the whole call is then skipped, so
        // no screen opens and no result ever arrives.
        if (fragment.getActivity() != null) {
            Intent intent = new Intent(fragment.getActivity(), ChangeLabelActivity.class);
            intent.putStringArrayListExtra(ChangeLabelActivity.PARAM_KEY_LABLES, lableList);
            // Starting through the fragment rather than its activity delivers the result to this
            // fragment's onActivityResult.
            fragment.startActivityForResult(intent, requestCode);
            // Fragment has no overridePendingTransition of its own, so the animation is set on the
            // host activity.
            fragment.getActivity().overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
        }
    }

    /**
     * 去更改爱情标签
     * @param activity
     * @param lableIdList
     * @param requestCode
     */
    public static void toChangeLovedLabel(Activity activity, ArrayList<Integer> lableIdList, int requestCode) {
        Intent intent = new Intent(activity, ChooseLoveLabel2Activity.class);
        intent.putIntegerArrayListExtra(ChooseLoveLabel2Activity.PARAM_KEY_LABLE_IDS, lableIdList);
        // This route always sets the change-mode extra to true, and the label ids go under the
        // screen's own key.
        intent.putExtra(ChooseLoveLabel2Activity.PARAM_KEY_IS_CHANGE_MODE, true);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
    }

    /**
     * 去通讯录
     * @param activity
     * @param falg 通讯录模式标记
     */
    public static void toAddressBook(Activity activity, int falg) {
        Intent intent = new Intent(activity, AddressBookActivity.class);
        // The flag is passed through unchanged; what each value means is up to
        // AddressBookActivity.
        intent.putExtra(AddressBookActivity.PARAM_KEY_FLAG, falg);
        ActivityUtils.startActivity(intent);
    }

    /**
     * 去卡片详情
     * @param activity
     * @param shengkaId
     */
    public static void toShengkaDetail(Activity activity, int shengkaId, int requestCode) {
        Intent intent = new Intent(activity, ShengkaDetailActivity.class);
        intent.putExtra(ShengkaDetailActivity.PARAM_KEY_SHENGKA_ID, shengkaId);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
    }

    /**
     * 去卡片详情
     * @param fragment
     * @param shengkaId
     * @param requestCode
     */
    public static void toShengkaDetail(Fragment fragment, int shengkaId, int requestCode) {
        if (fragment.getActivity() != null) {
            Intent intent = new Intent(fragment.getActivity(), ShengkaDetailActivity.class);
            intent.putExtra(ShengkaDetailActivity.PARAM_KEY_SHENGKA_ID, shengkaId);
            fragment.startActivityForResult(intent, requestCode);
            fragment.getActivity().overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
        }
    }

    /**
     * 登录主页
     * @param activity
     */
    public static void loginToMain(Activity activity) {
        // 是否完善过资料
        if (SPHelper.isRegistered()) {
            // 已完善 去主页
            ActivityUtils.startActivity(MainActivity.class);
        } else {
            // 未完善 去完善性别
            ActivityUtils.startActivity(ChooseSexActivity.class);
        }
        // Finishing in both branches takes the login screen off the back stack, so Back from the
        // next screen does not return to it.
        activity.finish();
    }

    /**
     * 会话
     * @param type
     * @param targetUserId
     */
    public static void toChat(Activity activity, Conversation.ConversationType type, String targetUserId) {
        Intent intent = null;
        // Only the PRIVATE and GROUP conversation types choose a screen; each uses its own
        // activity and extra key.
        if (type == Conversation.ConversationType.PRIVATE) {
            intent = new Intent(activity, ChatActivity.class);
            intent.putExtra(ChatActivity.PARAM_KEY_TARGET_ID, targetUserId);

        } else if (type == Conversation.ConversationType.GROUP) {
            intent = new Intent(activity, GroupChatActivity.class);
            // For group chats the targetUserId argument carries the group id.
            intent.putExtra(GroupChatActivity.PARAM_KEY_GROUP_ID, targetUserId);
        }

        ActivityUtils.startActivity(intent);
    }

    /**
     * 去选择第一印象
     * @param activity
     * @param targetId
     */
    public static void toChooseFirstImpression(Activity activity, int targetId, int times) {
        Intent intent = new Intent(activity, ChooseImpressionActivity.class);
        intent.putExtra(ChooseImpressionActivity.TARGET_USER_ID, targetId);
        // The times value is forwarded as given, next to the target user id.
        intent.putExtra(ChooseImpressionActivity.TIMES, times);
        ActivityUtils.startActivity(intent);
    }

    /**
     * 用户协议
     * @param activity
     */
    public static void toUserAgreement(Activity activity) {
        Intent intent = new Intent(activity, H5Activity.class);
        // The title is read from string resources, so it follows the app's language; every web
        // route below uses the same literal "title" and "url" keys.
        intent.putExtra("title", activity.getString(R.string.user_agreement));
        intent.putExtra("url", "http://www.app.example/doc/user_agreement.html");
        ActivityUtils.startActivity(intent);
    }

    /**
     * 隐私政策
     * @param activity
     */
    public static void toPrivacyPolicy(Activity activity) {
        Intent intent = new Intent(activity, H5Activity.class);
        intent.putExtra("title", activity.getString(R.string.privacy_policy));
        intent.putExtra("url", "http://www.app.example/doc/privacy_policy.html");
        ActivityUtils.startActivity(intent);
    }

    /**
     * 公约
     * @param activity
     */
    public static void toConvention(Activity activity) {
        Intent intent = new Intent(activity, H5Activity.class);
        intent.putExtra("title", activity.getString(R.string.setting_convention));
        intent.putExtra("url", "http://www.app.example/doc/convention.html");
        ActivityUtils.startActivity(intent);
    }

    /**
     * 行为规范
     * @param activity
     */
    public static void toConduct(Activity activity) {
        Intent intent = new Intent(activity, H5Activity.class);
        intent.putExtra("title", activity.getString(R.string.setting_conduct));
        intent.putExtra("url", "http://www.app.example/doc/xxx.html");
        ActivityUtils.startActivity(intent);
    }

    /**
     * 知识承诺书
     * @param activity
     */
    public static void toKnowledgePromise(Activity activity) {
        Intent intent = new Intent(activity, H5Activity.class);
        intent.putExtra("title", activity.getString(R.string.setting_knowledge_promise));
        intent.putExtra("url", "http://www.app.example/doc/knowledge_promise.html");
        ActivityUtils.startActivity(intent);
    }

    /**
     * 帮助与反馈
     * @param activity
     */
    public static void toTuXiaoChao(Activity activity) {
        Intent intent = new Intent(activity, TuXiaoChaoActivity.class);
        // Same two extra keys as the H5Activity routes, but this page opens in TuXiaoChaoActivity
        // and its address is HTTPS.
        intent.putExtra("title", activity.getString(R.string.setting_help_and_feedback));
        intent.putExtra("url", "https://support.qq.com/product/YOUR_PRODUCT_ID");
        ActivityUtils.startActivity(intent);
    }

    /**
     * 隐私说明页面
     * @param activity
     */
    public static void toNrtjsfsm(Activity activity) {
        Intent intent = new Intent(activity, H5Activity.class);
        // This and the next route share a doc comment but load different pages under different
        // titles.
        intent.putExtra("title", activity.getString(R.string.setting_privacy_nrtjsfsm));
        intent.putExtra("url", "http://www.app.example/doc/privacy_nrtjsfsm.html");
        ActivityUtils.startActivity(intent);
    }

    /**
     * 隐私说明页面
     * @param activity
     */
    public static void toGgtjsfsm(Activity activity) {
        Intent intent = new Intent(activity, H5Activity.class);
        intent.putExtra("title", activity.getString(R.string.setting_privacy_ggtjsfsm));
        intent.putExtra("url", "http://www.app.example/doc/privacy_ggtjsfsm.html");
        ActivityUtils.startActivity(intent);
    }

    /**
     * 青少年模式说明
     * @param activity
     */
    public static void toYongModeNote(Activity activity) {
        Intent intent = new Intent(activity, H5Activity.class);
        intent.putExtra("title", activity.getString(R.string.setting_young_mode_hint_5));
        intent.putExtra("url", "http://www.app.example/doc/young_mode_note.html");
        ActivityUtils.startActivity(intent);
    }
}
