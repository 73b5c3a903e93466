/*
 * Exercises the sign-in screens under Robolectric against the test server that
 * EvvazoTestRunner.server() exposes, where each SMS code sent can be read back with lastSmsCode.
 * Each test either starts from SplashActivity through launch() and follows the opened screens with
 * next(), or builds a single screen from an intent. Preferences written through SPHelper set up
 * each start, such as the consent dialog turned off or a fake session. The same preferences are
 * read back afterwards to check what a sign-in stored. typeCode fills the code view's input, which
 * submits the code; waitFor and waitForToast poll until the asynchronous server replies take
 * effect.
 */
package com.evvazo.evvazo.ui.activity.login;

import static com.evvazo.evvazo.TestSupport.click;
import static com.evvazo.evvazo.TestSupport.next;
import static com.evvazo.evvazo.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evvazo.evvazo.EvvazoTestRunner;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.TestSupport;
import com.evvazo.evvazo.config.SPConstant;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.helper.UserHelper;
import com.evvazo.evvazo.mode.CountrySortModel;
import com.evvazo.evvazo.ui.activity.MainActivity;
import com.evvazo.evvazo.ui.activity.SplashActivity;
import com.evvazo.evvazo.ui.activity.account.ChooseSexActivity;
import com.evvazo.evvazo.ui.activity.h5.H5Activity;
import com.evvazo.evvazo.view.SideBar;
import com.evvazo.evvazo.view.vrificationcodeview.VerificationCodeView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Consent links, sign-in by phone number and SMS code, the area-code picker and the one-key
 * login's fall-back, each from the app's start or the screen its route opens.
 */
@RunWith(EvvazoTestRunner.class)
public class SignInTest {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Builds Splash with the launcher's MAIN/LAUNCHER intent and runs it through setup, so its
     * start-up logic runs as it does on a real launch.
     */
    private static SplashActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app(), SplashActivity.class.getName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    /**
     * Only the latest toast is polled, so an earlier toast with the same text still counts unless
     * ShadowToast is reset first.
     */
    private static void waitForToast(String text) {
        waitFor("the toast \"" + text + "\"", () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Types the code into the code boxes (their input is the view's hidden EditText). */
    public static void typeCode(VerCodeInputActivity screen, String code) {
        VerificationCodeView boxes = screen.findViewById(R.id.vcv_alo_code);
        // Relies on the hidden EditText being the view's last child; setText replaces whatever the
        // boxes already held.
        EditText input = (EditText) boxes.getChildAt(boxes.getChildCount() - 1);
        input.setText(code);
    }

    @Test
    public void consentDialogLinksOpenTheAgreementAndThePolicy() {
        SplashActivity splash = launch();
        // The dialog appears after start-up, so the link is looked up repeatedly until the
        // activity can find it.
        waitFor("the policy dialog", () -> splash.findViewById(R.id.tv_user_agree) != null);
        int[] links = {R.id.tv_user_agree, R.id.tv_privacy_policy};
        int[] titles = {R.string.user_agreement, R.string.privacy_policy};
        String[] pages = {"user_agreement.html", "privacy_policy.html"};
        // Each link is clicked in turn; the H5Activity it opens must show the matching title and
        // load a URL that ends in the matching page.
        for (int i = 0; i < links.length; i++) {
            click(splash, links[i]);
            H5Activity page = next(H5Activity.class);
            TextView title = page.findViewById(R.id.tv_common_header_title);
            assertEquals(app().getString(titles[i]), title.getText().toString());
            WebView web = page.findViewById(R.id.wv_webview);
            assertTrue(shadowOf(web).getLastLoadedUrl().endsWith(pages[i]));
        }
        // the dialog stays up until the user answers
        assertFalse(splash.isFinishing());
        assertNotNull(splash.findViewById(R.id.btn_cdhoot_confirm));
    }

    @Test
    public void newUserSignsInByPhoneAndSmsCodeIntoTheWizard() throws Exception {
        String phone = "13712150001";
        // With the consent dialog off, Splash goes straight on to its sign-in route.
        SPHelper.put(SPConstant.NEED_SPLASH_AGREE_YS_DIALOG_HINT, false);
        SplashActivity splash = launch();
        // the one-key stand-in can't open the carrier page: ShanyanHelper sends the user on
        waitFor("phone sign-in", splash::isFinishing);
        LoginByPhoneActivity login = next(LoginByPhoneActivity.class);

        ((EditText) login.findViewById(R.id.et_aalo_phone)).setText(phone);
        click(login, R.id.iv_aalo_agree);
        click(login, R.id.btn_aalo_get_ver_code);
        // The toast includes the number, so it confirms that the request went out for this phone.
        waitForToast(app().getString(R.string.login_send_hint_1, phone));
        // Leaves time for the code screen to start after the toast.
        TestSupport.idle(600);
        VerCodeInputActivity codeScreen = next(VerCodeInputActivity.class);
        // Reads the code the server just issued for this number and types it in, which submits it.
        typeCode(codeScreen, EvvazoTestRunner.server().lastSmsCode(phone));

        waitFor("the wizard", codeScreen::isFinishing);
        next(ChooseSexActivity.class);
        assertTrue(login.isFinishing());
        assertTrue(SPHelper.isLogin());
        assertEquals(phone, SPHelper.getString(SPConstant.PHONE, ""));
        // The new number is signed in but not yet registered, which is why the sex-choice screen
        // of the wizard opened.
        assertFalse(SPHelper.isRegistered());
        // the server knows the stored session as this user's
        String token = SPHelper.getString(SPConstant.TOKEN, "");
        String me = TestSupport.call("user/getUserInfoByIds?userId=" + SPHelper.getUserId()
                + "&otherId=" + SPHelper.getUserId(), null, token);
        // The response doubles as the failure message; it must report code 200 and echo the stored
        // token.
        assertTrue(me, me.contains("\"code\":200") && me.contains(token));
    }

    /**
     * The screen's own number check, consent, the countdown and resend, a wrong code refused with
     * the server's message and nothing stored, then the right code of a registered user: Main.
     */
    @Test
    public void phoneSignInRefusesBadInputAndAWrongCode() throws Exception {
        String phone = "13712150002";
        // Creates and names the user on the server, then clears the local session, so the screen
        // starts signed out while the server already knows a registered user.
        TestSupport.signIn(phone, "老王");
        UserHelper.cleanUserInfo();
        LoginByPhoneActivity login = Robolectric.buildActivity(LoginByPhoneActivity.class,
                new Intent(app(), LoginByPhoneActivity.class)).setup().get();
        EditText number = login.findViewById(R.id.et_aalo_phone);
        Button getCode = login.findViewById(R.id.btn_aalo_get_ver_code);
        // The get-code button follows the number: it is disabled when the field is empty or holds
        // seven digits, and enabled for the full number.
        assertFalse("empty number", getCode.isEnabled());
        number.setText("1371215");
        assertFalse("short number", getCode.isEnabled());
        number.setText(phone);
        assertTrue(getCode.isEnabled());
        click(login, R.id.btn_aalo_get_ver_code);
        waitForToast(app().getString(R.string.login_plz_agree_policy));
        // peek leaves the queue as it is, so the later next() still finds the code screen.
        assertTrue("no code screen without consent", shadowOf(app()).peekNextStartedActivity() == null);

        click(login, R.id.iv_aalo_agree);
        click(login, R.id.btn_aalo_get_ver_code);
        waitForToast(app().getString(R.string.login_send_hint_1, phone));
        TestSupport.idle(600);
        VerCodeInputActivity codeScreen = next(VerCodeInputActivity.class);
        View time = codeScreen.findViewById(R.id.tv_aavi_time);
        View resend = codeScreen.findViewById(R.id.btn_aavi_get_ver_code);
        assertEquals(View.VISIBLE, time.getVisibility());
        assertEquals(View.GONE, resend.getVisibility());
        // Advances the main looper's clock by 61 seconds so the countdown runs out and the resend
        // button replaces the time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.GONE, time.getVisibility());
        assertEquals(View.VISIBLE, resend.getVisibility());
        // Clears the first send's toast, so the wait after resend can only be met by a new toast.
        ShadowToast.reset();
        click(codeScreen, R.id.btn_aavi_get_ver_code);
        waitForToast(app().getString(R.string.login_send_hint_1, phone));
        assertEquals(View.GONE, resend.getVisibility());

        String code = EvvazoTestRunner.server().lastSmsCode(phone);
        // Raises the first digit by one, wrapping 9 to 0, so the code differs but keeps its
        // length: 4829 becomes 5829 and 9012 becomes 0012.
        String wrong = (char) ('0' + (code.charAt(0) - '0' + 1) % 10) + code.substring(1);
        typeCode(codeScreen, wrong);
        // The toast carries the server's message for a wrong code; nothing is stored and the
        // screen stays open.
        waitForToast("验证码错误");
        assertFalse(SPHelper.isLogin());
        assertFalse(codeScreen.isFinishing());

        // Empties the boxes first, so the right code fills an empty field and completes afresh.
        typeCode(codeScreen, "");
        typeCode(codeScreen, code);
        waitFor("main", codeScreen::isFinishing);
        // A registered user goes straight to Main, and the nickname the server holds is saved
        // locally.
        Intent main = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("老王", SPHelper.getNickName());
    }

    /**
     * The picker lists the array's countries A–Z, jumps by the side bar, finds by number, name
     * and pinyin, and hands the chosen code back: the SMS code goes to that code's number.
     */
    @Test
    public void areaCodeIsPickedAndUsedForTheSmsCode() {
        LoginByPhoneActivity login = Robolectric.buildActivity(LoginByPhoneActivity.class,
                new Intent(app(), LoginByPhoneActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.et_aalo_phone)).setText("61215000");
        assertFalse("eight digits make no +86 number", login.findViewById(R.id.btn_aalo_get_ver_code).isEnabled());
        click(login, R.id.tv_aalo_area_code);
        // The request intent is kept so that receiveResult can later hand the picker's result back
        // to this exact startActivityForResult call.
        Intent request = shadowOf(login).getNextStartedActivityForResult().intent;
        PhoneAreaCodeActivity picker = next(PhoneAreaCodeActivity.class);
        ListView list = picker.findViewById(R.id.lv_aapac_phone_code);
        // Every entry of the country array must appear in the list, sorted so that it starts at A
        // and ends at Z.
        int countries = app().getResources().getStringArray(R.array.country_code_list_ch).length;
        assertEquals(countries, list.getAdapter().getCount());
        assertEquals("A", item(list, 0).getSortLetters());
        assertEquals("Z", item(list, countries - 1).getSortLetters());

        SideBar bar = picker.findViewById(R.id.sidebar_aapac_index);
        // 'R' - 'A' is 17, so y is the centre of the eighteenth of SideBar.LETTERS.length equal
        // slots down the bar.
        float y = bar.getHeight() * (("R".charAt(0) - 'A') + 0.5f) / SideBar.LETTERS.length;
        bar.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        // Runs the posted work so the list has scrolled before its first visible position is read.
        shadowOf(Looper.getMainLooper()).idle();
        int firstR = list.getFirstVisiblePosition();
        assertEquals("R", item(list, firstR).getSortLetters());
        // The item above must sort before R, which proves the jump landed on the first R entry and
        // not a later one.
        assertTrue(item(list, firstR - 1).getSortLetters().compareTo("R") < 0);

        EditText search = picker.findViewById(R.id.et_aapac_search);
        // The number, the Chinese name and the pinyin must each narrow the list to the same single
        // entry.
        for (String keyword : new String[]{"+852", "香港", "xianggang"}) {
            search.setText(keyword);
            assertEquals(keyword, 1, list.getAdapter().getCount());
            assertEquals("中国香港", item(list, 0).getCountryName());
        }
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        // Delivers the picker's result to the sign-in screen as the framework would on return.
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("+852", ((TextView) login.findViewById(R.id.tv_aalo_area_code)).getText().toString());
        assertTrue("but a +852 one", login.findViewById(R.id.btn_aalo_get_ver_code).isEnabled());
        click(login, R.id.iv_aalo_agree);
        click(login, R.id.btn_aalo_get_ver_code);
        // The server keys the SMS by the area code's digits followed by the number, without the
        // plus sign.
        waitFor("the SMS code for +852", () -> EvvazoTestRunner.server().lastSmsCode("85261215000") != null);
    }

    /**
     * Casts the adapter's item at a position; the picker's adapter holds CountrySortModel entries.
     */
    private static CountrySortModel item(ListView list, int position) {
        return (CountrySortModel) list.getAdapter().getItem(position);
    }

    /** Main's session check fails for a sign-in the server doesn't know: back to phone sign-in. */
    @Test
    public void anUnknownSessionFallsBackThroughOneKeyLoginToPhoneSignIn() {
        SPHelper.put(SPConstant.NEED_SPLASH_AGREE_YS_DIALOG_HINT, false);
        // Writes a signed-in session whose user id and token the server does not know.
        SPHelper.put(SPConstant.IS_LOGIN, true);
        SPHelper.put(SPConstant.USER_ID, 987654);
        SPHelper.put(SPConstant.TOKEN, "no-such-token");
        SPHelper.put(SPConstant.USER_NICK_NAME, "旧账号");
        SplashActivity splash = launch();
        waitFor("main", splash::isFinishing);
        MainActivity main = next(MainActivity.class);
        // Main's session check with the server fails, so Main closes and phone sign-in opens.
        waitFor("phone sign-in", main::isFinishing);
        next(LoginByPhoneActivity.class);
        assertFalse(SPHelper.isLogin());
        // The local session is wiped: the user is no longer signed in and the user id is back to
        // 0.
        assertEquals(0, SPHelper.getUserId());
        assertTrue(ShadowToast.showedToast("登录已失效，请重新登录"));
    }
}
