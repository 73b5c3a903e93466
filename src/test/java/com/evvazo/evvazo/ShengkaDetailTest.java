/*
 * Drives the voice-card detail screen end to end against the test runner's server. A signed-in
 * user seeds a card, reaches it through Mine's card grid, then checks the script, labels,
 * playback, praise, emoji comment, share and delete, polling server state through
 * ShengkaFeedTest's helpers. The second test opens another user's card by route and checks that
 * the more menu offers report instead of delete, and that a report needs a reason. Both tests
 * depend on the @Before hook resetting the shared player list and registering the background track
 * before any activity starts.
 */
package com.evvazo.evvazo;

import static com.evvazo.evvazo.ShengkaFeedTest.playable;
import static com.evvazo.evvazo.ShengkaFeedTest.playing;
import static com.evvazo.evvazo.ShengkaFeedTest.seedCard;
import static com.evvazo.evvazo.ShengkaFeedTest.texts;
import static com.evvazo.evvazo.TestSupport.click;
import static com.evvazo.evvazo.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evvazo.evvazo.bean.UserSimpleInfoBean;
import com.evvazo.evvazo.ui.activity.MainActivity;
import com.evvazo.evvazo.ui.activity.shengka.ShengkaDetailActivity;
import com.evvazo.evvazo.ui.fragment.main.mine.FragmentMine;
import com.evvazo.evvazo.ui.fragment.main.mine.FragmentMineMyShengka;
import com.evvazo.evvazo.utils.RouteUtil;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Voice cards: one card, from Mine's card grid. */
@RunWith(EvvazoTestRunner.class)
public class ShengkaDetailTest {

    /**
     * Test-server file URL prefix; playable and playing must build the same string the app
     * receives, or the data-source comparison fails.
     */
    private final String base = EvvazoTestRunner.server().url() + "files/";

    @Before
    public void watchPlayers() {
        // watch must run first, so that players created in this test are collected and ones left
        // from an earlier test are stopped.
        ShengkaFeedTest.watch();
        playable(base + "music_1.mp3");
    }

    /**
     * Walks the main fragment manager, then FragmentMine's child manager, and returns null until
     * both are attached; callers look it up again on each poll instead of caching it.
     */
    static FragmentMineMyShengka myCards(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentMine) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof FragmentMineMyShengka) {
                        return (FragmentMineMyShengka) c;
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void viewPlayPraiseCommentShareAndDeleteOwnCard() throws Exception {
        UserSimpleInfoBean me = TestSupport.signIn("13900001811", "小卡");
        int myId = me.getData().getId();
        int card = seedCard(myId, me.getData().getToken(), "voice_d.mp3", "心情");
        playable(base + "voice_d.mp3");

        MainActivity main = ShengkaFeedTest.startMain();
        // The tab bar is the second child of the main tab view, and its fifth child is clicked to
        // reach the Mine page.
        ViewGroup tabBar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tabview_main)).getChildAt(1);
        tabBar.getChildAt(4).performClick();
        // The adapter should hold exactly one item, the card just seeded by this freshly signed-in
        // user.
        waitFor("my cards loaded", () -> myCards(main) != null && myCards(main).getView() != null
                && ((RecyclerView) myCards(main).getView().findViewById(R.id.rv_fmma_as)).getAdapter().getItemCount() == 1);
        RecyclerView grid = myCards(main).getView().findViewById(R.id.rv_fmma_as);
        // Finds the indicator tab labelled with the shengka string by its exact text, then selects
        // it so the grid is laid out.
        View tab = ShengkaFeedTest.withText(myCards(main).getParentFragment().getView()
                .findViewById(R.id.magic_indicator), main.getString(R.string.shengka));
        assertTrue(tab.performClick());
        // The check moves from the adapter count to laid-out children, because a row can only be
        // clicked once it exists as a view.
        waitFor("my card grid", () -> grid.getChildCount() == 1);
        assertTrue(grid.getChildAt(0).performClick());
        // Under Robolectric, clicking the row only records the intent, so the test builds the
        // detail activity from that intent itself.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ShengkaDetailActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<ShengkaDetailActivity> controller = Robolectric.buildActivity(ShengkaDetailActivity.class, open).setup();
        ShengkaDetailActivity detail = controller.get();

        RecyclerView script = detail.findViewById(R.id.rv_asd_juzi);
        waitFor("the first line", () -> texts(script).contains("今天的风有点温柔"));
        assertTrue(texts(detail.findViewById(R.id.tfl_asd_label)).contains("心情"));
        waitFor("the card playing", () -> playing(base + "voice_d.mp3") && playing(base + "music_1.mp3"));
        // The seeded card's times are 2;4;6;8, so advancing the looper 2600 ms passes the 2-second
        // mark and the next script line is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        assertTrue("the script goes on in time", texts(script).contains("像你说话的样子"));

        click(detail, R.id.lav_asd_zan);
        // Polls the server, so the check passes only once the praise request has completed.
        waitFor("the praise on the server", () -> ShengkaFeedTest.cardOf(myId, card).get("praiseNum").getAsInt() == 1);

        click(detail, R.id.ib_asd_pl);
        RecyclerView bq = detail.findViewById(R.id.rv_dscb);
        waitFor("the emoji list", () -> bq.getChildCount() > 0);
        bq.getChildAt(0).performClick();
        waitFor("the emoji comment on the server",
                () -> ShengkaFeedTest.cardOf(myId, card).getAsJsonArray("comments").size() == 1);
        assertTrue(texts(detail.findViewById(R.id.bmv_asd_bq)).contains("1人"));

        // more: own card offers share and delete, not report
        click(detail, R.id.ib_common_header_right);
        // On one's own card, the more menu hides report.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_dsdm_report).getVisibility());
        click(detail, R.id.tv_dsdm_share);
        assertNotNull("the share dialog", detail.findViewById(R.id.ll_dcs_more));
        click(detail, R.id.iv_dcs_cancel);

        click(detail, R.id.ib_common_header_right);
        click(detail, R.id.tv_dsdm_delete);
        // cardOf would return null here, so the raw response's code is read instead.
        waitFor("the card gone from the server", () -> ShengkaFeedTest.card(myId, card).get("code").getAsInt() == 404);
        assertTrue(detail.isFinishing());
        // Driving the controller through pause to destroy is what must stop the voice player.
        controller.pause().stop().destroy();
        assertFalse("pausing stops the playback", playing(base + "voice_d.mp3"));

        // the grid drops the deleted card
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        waitFor("the grid without the card", () -> grid.getChildCount() == 0);
    }

    @Test
    public void anotherUsersCardOffersReportNotDelete() throws Exception {
        UserSimpleInfoBean author = TestSupport.signIn("13900001812", "作者");
        int card = seedCard(author.getData().getId(), author.getData().getToken(), "voice_e.mp3");
        playable(base + "voice_e.mp3");
        TestSupport.signIn("13900001813", "看客");
        MainActivity main = ShengkaFeedTest.startMain();
        // Opens the detail directly by card id, without going through the grid.
        RouteUtil.toShengkaDetail(main, card, 1);
        ShengkaDetailActivity detail = TestSupport.next(ShengkaDetailActivity.class);
        // Any script line appearing means the card has loaded.
        waitFor("the card", () -> texts(detail.findViewById(R.id.rv_asd_juzi)).size() > 0);

        click(detail, R.id.ib_common_header_right);
        // The viewer is not the author, so delete is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_dsdm_delete).getVisibility());
        click(detail, R.id.tv_dsdm_report);
        click(detail, R.id.btn_dr_confirm);
        // Confirming with no reason selected only shows the hint toast and leaves the dialog open.
        assertEquals("a report needs a reason", detail.getString(R.string.report_hint_1), ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.bcv_dr_ggyl).performClick();
        click(detail, R.id.btn_dr_confirm);
        waitFor("the report taken", () -> detail.getString(R.string.report_hint_success).equals(ShadowToast.getTextOfLatestToast()));
        // After a successful report the dialog is dismissed, so its confirm button is gone from
        // the hierarchy.
        assertNull(detail.findViewById(R.id.btn_dr_confirm));
    }
}
