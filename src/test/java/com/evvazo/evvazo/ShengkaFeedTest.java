/*
 * Drives the voice-card feed opened from the Square's button and provides helpers the detail test
 * reuses. The helpers track players through ShadowMediaPlayer, register sources, seed and read
 * cards over the server's HTTP API, start the app through the splash, and search view trees for
 * text. PLAYERS is static shared state filled by the create listener that watch installs. Each
 * test's @Before calls watch before any activity exists, and playing reads the list afterwards.
 * The first test browses a card and praises, comments on, follows, opens and shares it; the second
 * checks paging by 20 and a comment refused on a card deleted while it is shown.
 */
package com.evvazo.evvazo;

import static com.evvazo.evvazo.TestSupport.call;
import static com.evvazo.evvazo.TestSupport.click;
import static com.evvazo.evvazo.TestSupport.next;
import static com.evvazo.evvazo.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvazo.evvazo.bean.UserSimpleInfoBean;
import com.evvazo.evvazo.config.SPConstant;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.ui.activity.MainActivity;
import com.evvazo.evvazo.ui.activity.SplashActivity;
import com.evvazo.evvazo.ui.activity.UserHomePageActivity;
import com.evvazo.evvazo.ui.activity.shengka.ShengkaActivity;
import com.evvazo.evvazo.ui.adapter.ShengKaAdapter;
import com.evvazo.evvazo.utils.MediaPlayerManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Voice cards: the feed from the Square's button. */
@RunWith(EvvazoTestRunner.class)
public class ShengkaFeedTest {

    /** Every MediaPlayer the app creates, with its shadow. */
    static final List<ShadowMediaPlayer> PLAYERS = new ArrayList<>();

    @Before
    public void watchPlayers() {
        watch();
    }

    /** Collects the players created from now on; the app's players left from an earlier test are let go. */
    static void watch() {
        // Stopping the manager's current playback first keeps a player left running by an earlier
        // test from being counted; the list is then emptied.
        MediaPlayerManager.getInstance().stop();
        PLAYERS.clear();
        // Installing the listener again replaces the previous one, so each created player is added
        // once, in creation order.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> PLAYERS.add(shadow));
    }

    /** Registers a playable source (ShadowMediaPlayer refuses unknown ones). */
    static void playable(String url) {
        // In Robolectric, MediaInfo takes a duration and a preparation delay: 5000 ms of media,
        // prepared with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 0));
    }

    /**
     * True only when some tracked player has this exact source and is in STARTED; paused or
     * stopped players, and players with no source yet, do not count.
     */
    static boolean playing(String url) {
        for (ShadowMediaPlayer p : PLAYERS) {
            if (p.getDataSource() != null && p.getDataSource().equals(DataSource.toDataSource(url))
                    && p.getState() == ShadowMediaPlayer.State.STARTED) {
                return true;
            }
        }
        return false;
    }

    /** Publishes a voice card through the server's own API as the token's user; returns its id. */
    static int seedCard(int userId, String token, String voice, String... labels) throws Exception {
        // Labels go through Gson, so no varargs gives []; the voice URL must match what the tests
        // pass to playable, and the times string drives the script timing the detail test relies
        // on.
        String json = "{\"userId\":" + userId + ",\"scriptId\":1,\"imageId\":2,\"musicId\":1,\"voiceUrl\":\""
                + EvvazoTestRunner.server().url() + "files/" + voice + "\",\"labels\":" + new Gson().toJson(labels)
                + ",\"times\":\"2;4;6;8\"}";
        call("shengka/publish", RequestBody.create(MediaType.get("application/json"), json), token);
        // Takes the first entry of the author's first page as the new id, which is right only
        // while the newest card is listed first.
        JsonObject list = JsonParser.parseString(call("shengka/getShengKaList?userId=" + userId + "&page=1", null, token))
                .getAsJsonObject();
        return list.getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt();
    }

    /** The card as the server shows it to the viewer (data is null once it's gone). */
    static JsonObject card(int viewer, int id) {
        try {
            // No token is sent, since the viewer goes in the query; checked exceptions are wrapped
            // so waitFor lambdas can call this.
            return JsonParser.parseString(call("shengka/getShengkaDetail?userId=" + viewer + "&shengkaId=" + id, null, null))
                    .getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject cardOf(int viewer, int id) {
        // Meant for live cards only, because data is null once a card is gone.
        return card(viewer, id).getAsJsonObject("data");
    }

    static MainActivity startMain() {
        // Clearing the privacy-dialog flag lets the splash go straight on to main instead of
        // waiting on the dialog.
        SPHelper.put(SPConstant.NEED_SPLASH_AGREE_YS_DIALOG_HINT, false);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Waits for the splash to finish, then returns the MainActivity it started.
        waitFor("main", splash::isFinishing);
        return next(MainActivity.class);
    }

    @Test
    public void browsePraiseCommentFollowOpenAuthorShare() throws Exception {
        UserSimpleInfoBean author = TestSupport.signIn("13900001801", "阿声");
        int authorId = author.getData().getId();
        int card = seedCard(authorId, author.getData().getToken(), "voice_a.mp3", "晚安", "治愈");
        String base = EvvazoTestRunner.server().url() + "files/";
        playable(base + "voice_a.mp3");
        playable(base + "music_1.mp3");
        int me = TestSupport.signIn("13900001802", "听众").getData().getId();

        MainActivity main = startMain();
        // The Square's button exists only after main's first fragment has been laid out.
        waitFor("the Square", () -> main.findViewById(R.id.ib_fs_shengka) != null);
        click(main, R.id.ib_fs_shengka);
        ShengkaActivity feed = next(ShengkaActivity.class);
        RecyclerView rv = feed.findViewById(R.id.rv_aam_main);
        waitFor("the card", () -> rv.getChildCount() > 0);
        View page = rv.getChildAt(0);
        // script, labels
        assertTrue(texts(page).contains("今天的风有点温柔"));
        assertTrue(texts(page).contains("晚安"));
        waitFor("the card in view playing", () -> playing(base + "voice_a.mp3") && playing(base + "music_1.mp3"));

        // praise
        assertTrue(page.findViewById(R.id.lav_is_zan).performClick());
        // The server's count is awaited first, so the on-screen count of 1 is checked only after
        // the request has completed.
        waitFor("the praise on the server", () -> cardOf(me, card).get("praiseNum").getAsInt() == 1);
        assertEquals("1", ((TextView) page.findViewById(R.id.tv_is_zan_num)).getText().toString());

        // emoji comment from the list the splash cached
        assertNotNull(SPHelper.getShengKaCommentBqCache());
        assertTrue(page.findViewById(R.id.ib_is_pl).performClick());
        RecyclerView bq = feed.findViewById(R.id.rv_dscb);
        waitFor("the emoji list", () -> bq.getChildCount() > 0);
        bq.getChildAt(2).performClick();
        waitFor("the emoji comment on the server", () -> cardOf(me, card).getAsJsonArray("comments").size() == 1);
        assertEquals(3, cardOf(me, card).getAsJsonArray("comments").get(0).getAsJsonObject().get("id").getAsInt());
        assertTrue(texts(page).contains("1人"));

        // follow the author
        assertTrue(page.findViewById(R.id.iv_is_gz).performClick());
        // meFollow is read as the viewer me sees the card.
        waitFor("the follow on the server", () -> cardOf(me, card).get("meFollow").getAsInt() == 1);

        // the author's page
        assertTrue(page.findViewById(R.id.iv_is_photo).performClick());
        Intent home = shadowOf(feed).getNextStartedActivity();
        assertEquals(UserHomePageActivity.class.getName(), home.getComponent().getClassName());
        // The author's page must be opened for the card's author id, not the viewer's.
        assertEquals(authorId, home.getIntExtra(UserHomePageActivity.PARAM_KEY_USER_ID, 0));

        // share
        assertTrue(page.findViewById(R.id.iv_is_share).performClick());
        // The share dialog's more item should start an external share intent.
        click(feed, R.id.ll_dcs_more);
        Intent share = shadowOf(feed).getNextStartedActivity();
        assertNotNull("the share sheet", share);
    }

    /** Pages of 20: the next page when the last card comes into view, none after a short page. */
    @Test
    public void pagesAndAFailedCommentShowsTheServersMessage() throws Exception {
        UserSimpleInfoBean author = TestSupport.signIn("13900001803", "多产");
        String token = author.getData().getToken();
        // This first card is the oldest of 21, so the author alone fills page 1 and spills at
        // least one card onto page 2.
        int first = seedCard(author.getData().getId(), token, "voice_p.mp3");
        for (int i = 0; i < 20; i++) {
            seedCard(author.getData().getId(), token, "voice_p.mp3");
        }
        playable(EvvazoTestRunner.server().url() + "files/voice_p.mp3");
        playable(EvvazoTestRunner.server().url() + "files/music_1.mp3");
        int me = TestSupport.signIn("13900001804", "翻页").getData().getId();
        // Page 1 is always full with 21 cards present, so the expected total is page 2's current
        // size plus 20.
        int total = JsonParser.parseString(call("shengka/getShengKaList?userId=" + me + "&page=2", null, null))
                .getAsJsonObject().getAsJsonArray("data").size() + 20;   // other tests' cards may be there too
        MainActivity main = startMain();
        click(main, R.id.ib_fs_shengka);
        ShengkaActivity feed = next(ShengkaActivity.class);
        RecyclerView rv = feed.findViewById(R.id.rv_aam_main);
        ShengKaAdapter cards = (ShengKaAdapter) rv.getAdapter();
        waitFor("the first page", () -> cards.getItemCount() == 20);
        // Bringing the last card of page 1 into view should trigger the second page's request.
        rv.scrollToPosition(19);
        waitFor("the second page", () -> cards.getItemCount() == total);
        rv.scrollToPosition(total - 1);
        // Gives any further request half a second to land, so the count staying the same means no
        // third page was fetched.
        TestSupport.idle(500);
        assertEquals("no third page", total, cards.getItemCount());

        // the oldest card is deleted by its author while it is on screen: the comment is refused
        call("shengka/deleteShengka", new FormBody.Builder().add("shengkaId", "" + first).build(), token);
        int position = 0;
        while (cards.getItem(position).getId() != first) {
            position++;
        }
        rv.scrollToPosition(position);
        final int at = position;
        // scrollToPosition lays out in a later pass, so the holder is awaited rather than read at
        // once.
        waitFor("the card laid out", () -> rv.findViewHolderForAdapterPosition(at) != null);
        View page = rv.findViewHolderForAdapterPosition(at).itemView;
        assertTrue(page.findViewById(R.id.ib_is_pl).performClick());
        RecyclerView bq = feed.findViewById(R.id.rv_dscb);
        waitFor("the emoji list", () -> bq.getChildCount() > 0);
        bq.getChildAt(0).performClick();
        // The toast is expected to show the server's refusal text verbatim.
        waitFor("the server's message", () -> "声卡不存在或已删除".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The view showing exactly this text, or null. */
    static View withText(View view, String text) {
        // Depth-first in child order, with exact string equality; the first match wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Pre-order collection of every TextView's text in the subtree, empty strings included, so
     * callers can test for a line with contains.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
