/*
 * Runs Robolectric tests of the settings screen reached from Mine's header button: profile
 * editing, account cancellation, privacy switches, young mode, log-out and the web pages.
 * openSettings signs in a fresh number for each test, launches the splash with consent stored,
 * opens the Mine tab and clicks the settings button. It leaves the token and MainActivity in
 * fields for the tests. Screens opened from settings are picked up with TestSupport.next, stored
 * flags are checked through SPHelper, and server state is checked through TestSupport.call.
 */
package com.evvazo.evvazo;

import static com.evvazo.evvazo.TestSupport.click;
import static com.evvazo.evvazo.TestSupport.next;
import static com.evvazo.evvazo.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evvazo.evvazo.config.SPConstant;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.ui.activity.MainActivity;
import com.evvazo.evvazo.ui.activity.SplashActivity;
import com.evvazo.evvazo.ui.activity.account.ChooseSexActivity;
import com.evvazo.evvazo.ui.activity.account.EditPersonalActivity;
import com.evvazo.evvazo.ui.activity.h5.H5Activity;
import com.evvazo.evvazo.ui.activity.h5.TuXiaoChaoActivity;
import com.evvazo.evvazo.ui.activity.login.LoginByPhoneActivity;
import com.evvazo.evvazo.ui.activity.login.SignInTest;
import com.evvazo.evvazo.ui.activity.login.VerCodeInputActivity;
import com.evvazo.evvazo.ui.activity.setting.AccountCancelActivity;
import com.evvazo.evvazo.ui.activity.setting.AccountPrivacyActivity;
import com.evvazo.evvazo.ui.activity.setting.AccountSafeActivity;
import com.evvazo.evvazo.ui.activity.setting.SettingActivity;
import com.evvazo.evvazo.ui.activity.setting.YoungModeActivity;
import com.evvazo.evvazo.ui.fragment.main.mine.FragmentMine;

import io.rong.imlib.RongIMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Settings (from Mine's settings button) and the web pages it opens. */
@RunWith(EvvazoTestRunner.class)
public class SettingsTest {

    /**
     * Token of the user signed in by openSettings, used later to ask the server whether it is
     * still accepted.
     */
    private String token;
    /**
     * Main as the splash started it; the log-out test checks that it finishes too.
     */
    private MainActivity main;

    /** A signed-in user started from the splash; Main tab 4 (Mine), then its settings button. */
    private SettingActivity openSettings(String phone) throws Exception {
        SPHelper.put(SPConstant.NEED_SPLASH_AGREE_YS_DIALOG_HINT, false);
        // The nickname is the prefix plus the number's last two digits (substring(9) of an
        // 11-digit number), so a number ending in 01 gives the nickname the profile test waits
        // for.
        token = TestSupport.signIn(phone, "设置" + phone.substring(9)).getData().getToken();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        waitFor("main", splash::isFinishing);
        main = next(MainActivity.class);
        // Child 4 of the tab bar is Mine; idling 300 ms lets its fragment create its view before
        // the header's right button is clicked.
        ViewGroup tabBar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tabview_main)).getChildAt(1);
        tabBar.getChildAt(4).performClick();
        TestSupport.idle(300);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentMine) {
                // The right button in Mine's header is the one that opens settings.
                assertTrue(f.requireView().findViewById(R.id.ib_common_header_right).performClick());
            }
        }
        return next(SettingActivity.class);
    }

    private static String title(Activity activity) {
        // Every screen here names itself through the common header title.
        return ((TextView) activity.findViewById(R.id.tv_common_header_title)).getText().toString();
    }

    @Test
    public void editProfileAndAccountCancellation() throws Exception {
        SettingActivity settings = openSettings("13900220001");
        click(settings, R.id.rl_as_edit_personal);
        EditPersonalActivity edit = next(EditPersonalActivity.class);
        // The edit screen fills its card from the server, so a matching nickname shows that the
        // load has finished.
        waitFor("the profile card", () -> "设置01".contentEquals(
                ((TextView) edit.findViewById(R.id.tv_aep_nickname)).getText()));

        click(settings, R.id.rl_as_account_safe);
        AccountSafeActivity safe = next(AccountSafeActivity.class);
        // The log-out row of the account-safe screen leads to account cancellation.
        click(safe, R.id.rl_as_log_out);
        AccountCancelActivity cancel = next(AccountCancelActivity.class);
        assertEquals("注销账号", title(cancel));
        // Confirm shows a two-button dialog, and its right button commits the cancellation.
        click(cancel, R.id.btn_acc_confirm);
        click(cancel, R.id.btn_dottb_right);
        waitFor("the toast", () -> cancel.getString(R.string.setting_account_cancel_confirm_toast)
                .equals(ShadowToast.getTextOfLatestToast()));
        // After cancellation, the server answers the old token with code 401 in the response body.
        assertTrue("the token is refused", TestSupport.call("user/getUserSimpleById?otherId=" + SPHelper.getUserId(), null, token)
                .contains("\"code\":401"));
        // The cancel button on the same screen closes it without asking again.
        click(cancel, R.id.btn_acc_cancel);
        assertTrue(cancel.isFinishing());
    }

    @Test
    public void privacySwitchesAreKeptAcrossLaunches() throws Exception {
        SettingActivity settings = openSettings("13900220002");
        click(settings, R.id.rl_as_privacy);
        AccountPrivacyActivity privacy = next(AccountPrivacyActivity.class);
        // The two privacy switches; both start checked for a new user.
        CompoundButton content = privacy.findViewById(R.id.switch_aap_nrtj);
        CompoundButton ads = privacy.findViewById(R.id.switch_aap_ggtj);
        assertTrue("both start on", content.isChecked() && ads.isChecked());
        // The second switch is turned off and the screen finished; reopening it shows whether the
        // state is read back from storage.
        ads.performClick();
        privacy.finish();

        click(settings, R.id.rl_as_privacy);
        AccountPrivacyActivity again = next(AccountPrivacyActivity.class);
        assertTrue(((CompoundButton) again.findViewById(R.id.switch_aap_nrtj)).isChecked());
        assertFalse(((CompoundButton) again.findViewById(R.id.switch_aap_ggtj)).isChecked());
        // The stored flag reads false even with true as the default, so the value was written
        // rather than just missing.
        assertFalse(SPHelper.getBoolean(SPConstant.IS_OPEN_GXHGGTJ, true));
    }

    @Test
    public void youngModeNeedsTheAgreementThenTurnsOnAndOff() throws Exception {
        SettingActivity settings = openSettings("13900220003");
        click(settings, R.id.rl_as_young_mode);
        YoungModeActivity young = next(YoungModeActivity.class);
        TextView button = young.findViewById(R.id.btn_aym_confirm);
        assertEquals(young.getString(R.string.setting_young_mode_confirm), button.getText().toString());

        // With the agreement box unticked, confirm only shows a toast and young mode stays off.
        click(young, R.id.btn_aym_confirm);
        assertEquals(young.getString(R.string.setting_young_mode_hint_6), ShadowToast.getTextOfLatestToast());
        assertFalse(SPHelper.getBoolean(SPConstant.IS_YOUNG_MODE, false));

        // With the box ticked, confirm turns young mode on, and the reopened screen's button then
        // offers to cancel it.
        young.findViewById(R.id.cb_aym_agree).performClick();
        click(young, R.id.btn_aym_confirm);
        assertTrue(SPHelper.getBoolean(SPConstant.IS_YOUNG_MODE, false));
        young.finish();
        click(settings, R.id.rl_as_young_mode);
        YoungModeActivity again = next(YoungModeActivity.class);
        assertEquals(young.getString(R.string.setting_young_mode_cancel),
                ((TextView) again.findViewById(R.id.btn_aym_confirm)).getText().toString());
        // Turning young mode off needs the agreement ticked again on the new screen. The stored
        // flag is then false even with true as the default.
        again.findViewById(R.id.cb_aym_agree).performClick();
        click(again, R.id.btn_aym_confirm);
        assertFalse(SPHelper.getBoolean(SPConstant.IS_YOUNG_MODE, true));
        assertEquals(young.getString(R.string.setting_young_mode_cancel_hint), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutAfterConfirmShowsTheSplashAgain() throws Exception {
        SettingActivity settings = openSettings("13900220004");
        // A one-element array lets the lambda record the latest connection status reported by the
        // IM client.
        final RongIMClient.ConnectionStatusListener.ConnectionStatus[] status = {null};
        RongIMClient.setConnectionStatusListener(s -> status[0] = s);

        // Log-out asks first, and the left button declines: the user stays signed in, settings
        // stays open and no new screen is started.
        click(settings, R.id.rl_as_log_out);
        click(settings, R.id.btn_dottb_left);
        assertTrue(SPHelper.isLogin());
        assertFalse(settings.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        click(settings, R.id.rl_as_log_out);
        // The right button confirms. The stored sign-in is cleared, the IM client reports
        // SIGN_OUT, Settings and Main both finish, and the splash is started.
        click(settings, R.id.btn_dottb_right);
        assertFalse("the stored sign-in is cleared", SPHelper.isLogin());
        assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.SIGN_OUT, status[0]);
        assertTrue(settings.isFinishing() && main.isFinishing());
        SplashActivity splash = next(SplashActivity.class);
        // This time the splash shows its consent dialog, and it finishes only after confirm,
        // starting phone sign-in.
        waitFor("the consent asked again", () -> splash.findViewById(R.id.btn_cdhoot_confirm) != null);
        click(splash, R.id.btn_cdhoot_confirm);
        waitFor("sign-in again", splash::isFinishing);
        LoginByPhoneActivity login = next(LoginByPhoneActivity.class);

        // a new number signed in next is a new user: the registration wizard, not the old nickname
        String phone = "13900220014";
        ((EditText) login.findViewById(R.id.et_aalo_phone)).setText(phone);
        // The agreement icon must be ticked before a code can be requested.
        click(login, R.id.iv_aalo_agree);
        click(login, R.id.btn_aalo_get_ver_code);
        // 600 ms of idling lets the code request finish and the code screen start.
        TestSupport.idle(600);
        VerCodeInputActivity codeScreen = next(VerCodeInputActivity.class);
        // The code typed is the one the test server last sent to this number.
        SignInTest.typeCode(codeScreen, EvvazoTestRunner.server().lastSmsCode(phone));
        waitFor("the wizard", codeScreen::isFinishing);
        // A number never signed in before lands on the sex choice of the registration wizard, and
        // the stored nickname is empty rather than the previous user's.
        next(ChooseSexActivity.class);
        assertEquals("", SPHelper.getNickName());
    }

    @Test
    public void webPagesOpenWithTheirTitleAndAddress() throws Exception {
        SettingActivity settings = openSettings("13900220005");
        // Each row holds a settings item id, the expected header title and the expected loaded
        // address.
        Object[][] rows = {
                {R.id.rl_as_user_agreement, "用户协议", "http://www.app.example/doc/user_agreement.html"},
                {R.id.rl_as_privacy_policy, "隐私政策", "http://www.app.example/doc/privacy_policy.html"},
                {R.id.rl_as_convention, "社区公约", "http://www.app.example/doc/convention.html"},
                {R.id.rl_as_conduct, "行为规范", "http://www.app.example/doc/xxx.html"},
                {R.id.rl_as_knowledge_promise, "知识产权承诺", "http://www.app.example/doc/knowledge_promise.html"},
        };
        for (Object[] row : rows) {
            click(settings, (Integer) row[0]);
            H5Activity page = next(H5Activity.class);
            assertEquals(row[1], title(page));
            // The address is read from the WebView's shadow as the last URL loaded.
            assertEquals(row[2], shadowOf(page.getWebview()).getLastLoadedUrl());
            // Each page is finished after its checks, so settings is back on top for the next row.
            page.finish();
        }
        click(settings, R.id.rl_as_help_and_feedback);
        // Help and feedback opens its own web activity rather than H5Activity.
        TuXiaoChaoActivity help = next(TuXiaoChaoActivity.class);
        assertEquals("帮助与反馈", title(help));
        assertEquals("https://support.qq.com/product/YOUR_PRODUCT_ID", shadowOf(help.getWebview()).getLastLoadedUrl());
        help.finish();

        click(settings, R.id.rl_as_young_mode);
        YoungModeActivity young = next(YoungModeActivity.class);
        // The note link on the young-mode screen opens another H5Activity page with its own title.
        click(young, R.id.tv_aym_note);
        H5Activity note = next(H5Activity.class);
        assertEquals("青少年模式须知", title(note));
        WebView web = note.getWebview();
        assertEquals("http://www.app.example/doc/young_mode_note.html", shadowOf(web).getLastLoadedUrl());
    }
}
