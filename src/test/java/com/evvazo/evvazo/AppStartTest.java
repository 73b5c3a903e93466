/*
 * Drives the app's cold start in Robolectric and follows it to the screen each case reaches.
 * splash() builds SplashActivity from a launcher intent, and the tests steer it through one of two
 * routes: the consent dialog, or, with consent stored and a user signed in, straight on to
 * MainActivity. The tests share state through SPHelper preferences, CachCenter and the
 * application's queue of started activities. So each test stores the consent flag or signs in
 * before it launches, and reads later screens through TestSupport.next or that queue.
 */
package com.evvazo.evvazo;

import static com.evvazo.evvazo.TestSupport.click;
import static com.evvazo.evvazo.TestSupport.next;
import static com.evvazo.evvazo.TestSupport.screenshot;
import static com.evvazo.evvazo.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evvazo.evvazo.config.CachCenter;
import com.evvazo.evvazo.config.SPConstant;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.ui.activity.MainActivity;
import com.evvazo.evvazo.ui.activity.SplashActivity;
import com.evvazo.evvazo.ui.activity.login.LoginByPhoneActivity;

import io.rong.imlib.RongIMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start as the manifest sets it out: SLApplication, then SplashActivity through its
 * delay. Also the README's start command (mvn -q test -Dtest=AppStartTest), which prints each
 * screen it reaches and saves it under target/screens/.
 */
@RunWith(EvvazoTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    /**
     * Builds the intent a launcher sends (ACTION_MAIN with CATEGORY_LAUNCHER), and setup() runs
     * create, start and resume, so the splash has scheduled its move on by the time this returns.
     * The controller is returned so a test can push further lifecycle steps.
     */
    private static ActivityController<SplashActivity> splash() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup();
    }

    /**
     * For tests that only need the activity and never drive its lifecycle again.
     */
    private static SplashActivity launch() {
        return splash().get();
    }

    @Test
    public void firstStartAsksConsentThenOpensPhoneSignIn() {
        // Confirms the runner used the manifest's application class, so its startup work ran
        // before the splash existed.
        assertTrue(RuntimeEnvironment.getApplication() instanceof SLApplication);
        SplashActivity splash = launch();
        // Waits until startup has cached both the upload token and the emoji list, so those
        // fetches have finished before the dialog is handled.
        waitFor("the upload token and the emoji list", () -> CachCenter.getInstance().getQiNiuToken() != null
                && SPHelper.getShengKaCommentBqCache() != null);
        waitFor("the policy dialog", () -> splash.findViewById(R.id.btn_cdhoot_confirm) != null);
        screenshot(splash, "1-splash-policy");

        click(splash, R.id.btn_cdhoot_confirm);
        // Confirming stores false under the consent key. The default of true means a missing value
        // reads as still needing consent.
        assertFalse(SPHelper.getBoolean(SPConstant.NEED_SPLASH_AGREE_YS_DIALOG_HINT, true));
        // The splash finishes as it moves on, and next() then picks up the activity it started.
        waitFor("phone sign-in", splash::isFinishing);
        LoginByPhoneActivity login = next(LoginByPhoneActivity.class);
        screenshot(login, "2-login-by-phone");
    }

    @Test
    public void refusingConsentClosesTheApp() {
        SplashActivity splash = launch();
        waitFor("the policy dialog", () -> splash.findViewById(R.id.btn_cdhoot_cancel) != null);
        click(splash, R.id.btn_cdhoot_cancel);
        // Cancelling finishes the splash at once, with no waiting needed, and the flag still reads
        // true, so the next start asks again.
        assertTrue(splash.isFinishing());
        assertTrue(SPHelper.getBoolean(SPConstant.NEED_SPLASH_AGREE_YS_DIALOG_HINT, true));
    }

    @Test
    public void signedInUserGoesToMainWithFiveTabs() throws Exception {
        // With consent stored, the splash skips the dialog and goes straight to the signed-in
        // check.
        SPHelper.put(SPConstant.NEED_SPLASH_AGREE_YS_DIALOG_HINT, false);
        int me = TestSupport.signIn("13900000001", "小明").getData().getId();
        // A one-element array lets the listener lambda write the flag. The |= keeps it true once
        // CONNECTED has been seen, even if later statuses arrive.
        final boolean[] connected = {false};
        RongIMClient.setConnectionStatusListener(status ->
                connected[0] |= status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        SplashActivity splash = launch();
        waitFor("main", splash::isFinishing);
        MainActivity main = next(MainActivity.class);
        waitFor("the IM connection", () -> connected[0]);
        // Lets work posted after the connection run, so the session check has had its turn before
        // the sign-in is asserted.
        TestSupport.idle(500);
        assertEquals(me, SPHelper.getUserId());
        assertTrue("the session check keeps the sign-in", SPHelper.isLogin());

        // The buttons sit in child 1 of the tab view, and names[i] matches tab position i. The
        // null at index 2 makes the loop neither click nor capture that tab.
        ViewGroup tabBar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tabview_main)).getChildAt(1);
        String[] names = {"3-main-square", "4-main-yuan", null, "5-main-messages", "6-main-mine"};
        for (int i = 0; i < names.length; i++) {
            if (names[i] == null) {
                continue;
            }
            tabBar.getChildAt(i).performClick();
            TestSupport.idle(300);
            Fragment shown = null;
            // Keeps the last visible fragment; the assertion only needs some fragment to be
            // visible after the click.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) {
                    shown = f;
                }
            }
            assertNotNull(shown);
            screenshot(main, names[i]);
        }
    }

    @Test
    public void leavingTheSplashWithinItsDelayMovesOnOnceAndClosingItMovesOnNever() throws Exception {
        SPHelper.put(SPConstant.NEED_SPLASH_AGREE_YS_DIALOG_HINT, false);
        TestSupport.signIn("13900000002", "小亮");
        ActivityController<SplashActivity> back = splash();
        // Leaves and returns within the splash's delay, so the restart could schedule a second
        // move on; the checks below expect exactly one.
        back.pause().stop().restart().start().resume();
        waitFor("main", back.get()::isFinishing);
        // Idles 2500 ms past the moment Main started, so a second start scheduled by the restart
        // would have time to show up.
        TestSupport.idle(2500);
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The first call popped Main's intent off the queue, so null here proves Main was started
        // only once.
        assertNull("main is opened once", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        ActivityController<SplashActivity> closed = splash();
        // Finishing and destroying before the delay runs out; the idle that follows must start
        // nothing.
        closed.get().finish();
        closed.pause().stop().destroy();
        TestSupport.idle(2500);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
