/*
 * Drives the voice-match tab of the main screen from a real app launch and checks it against the
 * server's own records. openYuan goes from the splash to tab 1 and finds the FragmentYuan.
 * tapMatch taps the match button, and answerPermission then plays back the record-audio request
 * that the tap opened. One test denies and then grants the permission and follows the call to a
 * partner. The other uses up the day's chances through the server first and expects the tap to
 * start nothing.
 */
package com.evvazo.evvazo;

import static com.evvazo.evvazo.TestSupport.next;
import static com.evvazo.evvazo.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evvazo.evvazo.config.SPConstant;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.ui.activity.MainActivity;
import com.evvazo.evvazo.ui.activity.SplashActivity;
import com.evvazo.evvazo.ui.fragment.main.FragmentYuan;

import okhttp3.FormBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Yuan voice match (Main tab 1): the chances left, matching after the record-audio permission. */
@RunWith(EvvazoTestRunner.class)
public class YuanMatchTest {

    private MainActivity main;
    private FragmentYuan yuan;
    private String token;

    /** The signed-in user started from the splash, on Main tab 1. */
    private void openYuan() {
        // Stores false under this key before launch, because the wait below expects the splash to
        // finish on its own.
        SPHelper.put(SPConstant.NEED_SPLASH_AGREE_YS_DIALOG_HINT, false);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        waitFor("main", splash::isFinishing);
        main = next(MainActivity.class);
        // The tab strip is child 1 of the tab view, and its child 1 is the second tab; the indices
        // change if the layout's children change.
        ViewGroup tabBar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tabview_main)).getChildAt(1);
        tabBar.getChildAt(1).performClick();
        TestSupport.idle(300);
        // Keeps the last FragmentYuan the manager holds, and the assert below fails if the tab
        // click attached none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentYuan) {
                yuan = (FragmentYuan) f;
            }
        }
        assertNotNull(yuan);
    }

    private String chances() {
        return ((TextView) yuan.requireView().findViewById(R.id.tv_fy_mate_chance)).getText().toString();
    }

    private void tapMatch() {
        assertTrue(yuan.requireView().findViewById(R.id.ib_fy_match).performClick());
        TestSupport.idle(300);
    }

    /** Answers the system permission dialog the tap opened, as the platform hands the answer back. */
    private void answerPermission(int result) {
        // The permission request arrives as an activity started for a result, so it can be pulled
        // from the shadow and its extras read.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull("the record-audio permission is asked for", request);
        String[] asked = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertEquals(Manifest.permission.RECORD_AUDIO, asked[0]);
        if (result == PackageManager.PERMISSION_GRANTED) {
            // Only a grant is written into the shadow app, so that later permission checks agree
            // with the answer delivered below.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        }
        // The answer comes back with RESULT_OK and parallel name and result arrays under the
        // platform's request-permission keys, which is the shape the fragment's callback reads.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
        TestSupport.idle(300);
    }

    @Test
    public void matchAfterThePermissionCallsAPartnerFromTheServer() throws Exception {
        // The first account gives the server someone besides the user to pair with; only the
        // second account's token is kept for the server calls.
        TestSupport.signIn("13900221001", "对方01");
        token = TestSupport.signIn("13900221002", "匹配02").getData().getToken();
        openYuan();
        // A new account is expected to start the day with 3 chances.
        waitFor("the chances", () -> chances().equals("今日还有3次匹配机会"));

        tapMatch();
        answerPermission(PackageManager.PERMISSION_DENIED);
        assertEquals("拒绝权限，您将无法录音，请去设置中打开此权限", ShadowToast.getTextOfLatestToast());

        tapMatch();
        answerPermission(PackageManager.PERMISSION_GRANTED);
        waitFor("the call", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("calling "));
        assertTrue("an audio call", ShadowLog.getLogsForTag("RongCallKit").get(0).msg.endsWith("CALL_MEDIA_TYPE_AUDIO"));
        // Stripping every non-digit leaves the callee id, so a toast of "calling 1042…" gives
        // 1042.
        int callee = Integer.parseInt(ShadowToast.getTextOfLatestToast().replaceAll("\\D", ""));
        assertTrue("a partner from the server", callee != SPHelper.getUserId()
                && TestSupport.call("user/getUserSimpleById?otherId=" + callee, null, token).contains("\"code\":200"));
        // After one match the server reports 2 of the 3 chances left.
        assertTrue("one chance used", TestSupport.call("yuan/getVoiceMatchTimes?userId=" + SPHelper.getUserId(), null, token)
                .contains("\"times\":2"));
    }

    @Test
    public void noChancesLeftTheScreenSaysSoAndNoCallStarts() throws Exception {
        TestSupport.signIn("13900221003", "对方03");
        token = TestSupport.signIn("13900221004", "匹配04").getData().getToken();
        // Three matches made straight on the server use up all 3 chances before the screen ever
        // loads.
        for (int i = 0; i < 3; i++) {
            TestSupport.call("yuan/voiceMatch", new FormBody.Builder().add("userId", "" + SPHelper.getUserId()).build(), token);
        }
        openYuan();
        waitFor("no chances", () -> chances().equals("今日还有0次匹配机会"));
        // The permission is granted in advance so the tap cannot stop at a permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Clearing the toasts makes a null below mean the tap raised no toast at all, not even a
        // "calling" one.
        ShadowToast.reset();
        tapMatch();
        TestSupport.idle(500);
        assertNull("no call", ShadowToast.getTextOfLatestToast());
    }
}
