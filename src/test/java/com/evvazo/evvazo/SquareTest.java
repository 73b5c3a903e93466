/*
 * Drives the main screen's Square feeds against the test backend. Each test signs accounts up and
 * publishes articles over HTTP with call, starts the app from the splash, then taps views and
 * waits until a list, a toast or the server's state shows the expected outcome. TestSupport.signIn
 * stores every sign-in as the app's own, so each test creates its viewer after the other accounts
 * and the app acts as that viewer. Row helpers scroll a RecyclerView row into view before touching
 * it, and server reads go through get and data. Results from detail screens reach the feed only
 * through explicit receiveResult calls.
 */
package com.evvazo.evvazo;

import static com.evvazo.evvazo.TestSupport.call;
import static com.evvazo.evvazo.TestSupport.next;
import static com.evvazo.evvazo.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evvazo.evvazo.bean.ArticleListBean;
import com.evvazo.evvazo.bean.UserSimpleInfoBean;
import com.evvazo.evvazo.config.SPConstant;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.mode.ArticleModel;
import com.evvazo.evvazo.ui.activity.MainActivity;
import com.evvazo.evvazo.ui.activity.SplashActivity;
import com.evvazo.evvazo.ui.activity.UserHomePageActivity;
import com.evvazo.evvazo.ui.activity.article.ArticleDetailActivity;
import com.evvazo.evvazo.ui.activity.article.ImageDetailActivity;
import com.evvazo.evvazo.ui.activity.article.VideoDetailActivity;
import com.evvazo.evvazo.ui.adapter.MainArticleMultiAdapter;
import com.evvazo.evvazo.ui.fragment.main.square.FragmentSquareAll;
import com.evvazo.evvazo.ui.fragment.main.square.FragmentSquareFollow;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The Square (Main tab 0): the follow and all feeds and the actions on a feed's article. */
@RunWith(EvvazoTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SquareTest {

    /**
     * Returns only the data part of the sign-in answer; signIn also saves the whole answer as the
     * app's signed-in user, so a later call changes which account the app acts as.
     */
    static UserSimpleInfoBean.DataBean user(String phone, String nick) throws Exception {
        return TestSupport.signIn(phone, nick).getData();
    }

    /** Publishes an article as the app's composer sends it (ArticleModel JSON). */
    static void publish(UserSimpleInfoBean.DataBean author, String content, int pictures, String video, String voice,
                        String... labels) throws Exception {
        ArticleModel m = new ArticleModel();
        m.setUserId(author.getId());
        m.setContent(content);
        List<String> urls = new ArrayList<>();
        // Picture URLs are numbered from 1 under the test server's files path, so pictures = 2
        // gives …files/p1.png and …files/p2.png.
        for (int i = 1; i <= pictures; i++) {
            urls.add(EvvazoTestRunner.server().url() + "files/p" + i + ".png");
        }
        // The URLs travel as one ';'-joined string, e.g. ".../p1.png;.../p2.png"; with no pictures
        // the field is null rather than an empty string.
        m.setImageUrls(urls.isEmpty() ? null : String.join(";", urls));
        m.setVideoUrl(video);
        m.setVoiceUrl(voice);
        // An empty varargs array means no labels and is sent as null, not as an empty list.
        m.setLabels(labels.length == 0 ? null : Arrays.asList(labels));
        String answer = call("article/publish", RequestBody.create(MediaType.get("application/json"), new Gson().toJson(m)),
                author.getToken());
        // The whole answer is the failure message, so a refused publish shows the server's reason.
        assertTrue(answer, answer.contains("\"code\":200"));
    }

    /**
     * Reads the answer's "data" member as an array; a missing or JSON-null member gives an empty
     * array, so callers that loop over it or take its size see nothing instead of failing.
     */
    static JsonArray data(String answer) {
        JsonElement e = JsonParser.parseString(answer).getAsJsonObject().get("data");
        return e == null || e.isJsonNull() ? new JsonArray() : e.getAsJsonArray();
    }

    static MainActivity startMain() {
        MainActivity main = startMainAsIs();
        // Runs the looper on for 300 ms of real time after the main screen exists, so its first
        // network answers and delayed posts are handled before the test looks.
        TestSupport.idle(300);
        return main;
    }

    /** Splash to main, with the main looper's clock not run on past the main screen's creation. */
    static MainActivity startMainAsIs() {
        // Stored before the splash is built so the value is in place when the splash's setup runs;
        // the wait below then needs the splash to finish by itself.
        SPHelper.put(SPConstant.NEED_SPLASH_AGREE_YS_DIALOG_HINT, false);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        // setup runs create, start and resume, so the splash's own start-up work begins here.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Polls with the main looper running until the splash has called finish, failing after 15
        // seconds.
        waitFor("main", splash::isFinishing);
        // Robolectric only records the splash's start of the next screen; next builds that
        // activity from the recorded intent and fails if another screen was started.
        return next(MainActivity.class);
    }

    static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        // Takes the first match; a screen without one fails at once, naming the fragment class,
        // instead of with a null pointer later.
        List<T> found = AddressBookTest.fragments(main, type);
        if (found.isEmpty()) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return found.get(0);
    }

    static View withText(View root, String text) {
        // contentEquals compares characters, so a styled or spanned label matches as well as a
        // plain String.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // Depth-first with children in index order, so the first match in that order wins; null
        // when nothing in the tree matches.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Pulls the feed down to refresh (once its refresh header is idle again). */
    static void pull(Fragment feed) {
        SmartRefreshLayout layout = feed.getView().findViewById(R.id.srl_afm_main);
        // waitFor keeps calling autoRefresh, with the looper running between tries, until it
        // returns true, that is, until a refresh has actually started.
        waitFor("the pull to refresh", layout::autoRefresh);
    }

    /** The list's row at this position, scrolled into view. */
    static View rowView(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        // Scrolling only requests a layout; idling the main looper runs it, so the holder for the
        // position is bound before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        // A null holder means the row was not laid out at this position, and the failure names the
        // position.
        assertNotNull("row " + position + " is not shown", holder);
        return holder.itemView;
    }

    /** Taps a child of the list's row at this position, scrolling it into view first. */
    static void tapInRow(RecyclerView rv, int position, int id) {
        View view = rowView(rv, position).findViewById(id);
        assertNotNull(view);
        // performClick returns false when the view has no click listener, so an unwired control
        // fails here.
        assertTrue(view.performClick());
        // Runs what the click posted, such as a dialog or an adapter change, before the caller
        // checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A GET on the server (for reading its state inside waitFor). */
    static String get(String path) {
        // Wraps the checked exception so the call can sit inside a BooleanSupplier lambda given to
        // waitFor.
        try {
            return call(path, null, null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns 1 when other is in me's follow list and 0 otherwise; only page 1 of that list is
     * read.
     */
    static int followed(int me, int other) {
        for (JsonElement e : data(get("addressBook/getMyFollowList?userId=" + me + "&page=1"))) {
            if (e.getAsJsonObject().get("userFollowedId").getAsInt() == other) {
                return 1;
            }
        }
        return 0;
    }

    @Test
    public void followFeedFollowsARecommendedUserAndPagesTheirArticlesOfEachKind() throws Exception {
        UserSimpleInfoBean.DataBean author = user("13800001001", "阿一");
        UserSimpleInfoBean.DataBean fan = user("13800001002", "阿二");
        // The fan follows the author over HTTP before the viewer signs up.
        call("addressBook/follow", new okhttp3.FormBody.Builder().add("userId", "" + fan.getId())
                .add("targetUserId", "" + author.getId()).build(), fan.getToken());
        // Twenty text articles plus the six below give the author 26: a first page of 20 and a
        // second of 6.
        for (int i = 0; i < 20; i++) {
            publish(author, "文字" + i, 0, null, null);
        }
        publish(author, "一张", 1, null, null, "旅行");
        publish(author, "两张", 2, null, null);
        publish(author, "三张", 3, null, null);
        publish(author, "四张", 4, null, null);
        publish(author, "声音", 0, null, EvvazoTestRunner.server().url() + "files/v.mp3");
        publish(author, "视频", 0, EvvazoTestRunner.server().url() + "files/v.mp4", null);
        // Signed up last, so the app runs as this account; its id is what followed checks on the
        // server.
        int me = user("13800001000", "我").getId();

        MainActivity main = startMain();
        // The follow tab is found by its label text inside the tab indicator, and the idle lets
        // the switch settle before the fragment is read.
        View followTab = withText(main.findViewById(R.id.magic_indicator), main.getString(R.string.main_home_follow));
        assertTrue(followTab.performClick());
        TestSupport.idle(300);
        FragmentSquareFollow follow = fragment(main, FragmentSquareFollow.class);
        RecyclerView users = follow.getView().findViewById(R.id.rv_afm_follow);
        RecyclerView articles = follow.getView().findViewById(R.id.rv_afm_article);
        waitFor("the recommended users", () -> users.getAdapter().getItemCount() > 0);
        // With no follow yet the article list stays empty although the author has 26 articles.
        assertEquals("nobody followed yet", 0, articles.getAdapter().getItemCount());

        // follow the recommended author; unfollow asks first
        int row = -1;
        // The loop ends at the first row named 阿一 because it requires row < 0; a non-matching row
        // sets row back to -1, so only a match stops it early.
        for (int i = 0; i < users.getAdapter().getItemCount() && row < 0; i++) {
            TextView name = rowView(users, i).findViewById(R.id.iv_imf_name);
            row = "阿一".contentEquals(name.getText()) ? i : -1;
        }
        assertTrue("the author is recommended", row >= 0);
        tapInRow(users, row, R.id.iv_imf_state);
        waitFor("the follow", () -> followed(me, author.getId()) == 1);
        tapInRow(users, row, R.id.iv_imf_state);
        // btn_dottb_right is the confirm dialog's button; the unfollow reaches the server only
        // after it.
        assertTrue(main.findViewById(R.id.btn_dottb_right).performClick());
        waitFor("the unfollow", () -> followed(me, author.getId()) == 0);
        tapInRow(users, row, R.id.iv_imf_state);
        waitFor("the follow", () -> followed(me, author.getId()) == 1);

        // pull to refresh: the author's 26 articles, 20 a page, the 21st and on after load-more
        pull(follow);
        waitFor("page 1", () -> articles.getAdapter().getItemCount() == 20);
        // Reaching the last of the 20 rows triggers the load-more, which appends the second page's
        // 6 rows: 20 + 6 = 26.
        articles.scrollToPosition(19);
        waitFor("page 2", () -> articles.getAdapter().getItemCount() == 26);
        // Seven kinds were published (text, one to four pictures, voice, video), so the 26 rows
        // must show exactly seven distinct view types; the set checks the values without tying a
        // number to a kind.
        Set<Integer> kinds = new HashSet<>();
        for (int i = 0; i < 26; i++) {
            kinds.add(articles.getAdapter().getItemViewType(i));
        }
        assertEquals(new HashSet<>(Arrays.asList(-1, 1, 2, 3, 4, 11, 21)), kinds);
        // Newest first, the last three published sit at 0 (video), 1 (voice) and 2 (four
        // pictures), so row 2 must carry the fourth picture view and the text 四张.
        View fourPictures = rowView(articles, 2);
        assertNotNull(fourPictures.findViewById(R.id.riv_imapf_pic_4));
        assertNotNull(withText(fourPictures, "四张"));
    }

    /**
     * Reads the adapter's own data list, so assertions see the article beans rather than what is
     * drawn.
     */
    static List<ArticleListBean.DataBean> rows(RecyclerView rv) {
        return ((MainArticleMultiAdapter) rv.getAdapter()).getData();
    }

    @Test
    public void allFeedRefreshesLoadsMoreAndShowsTheCachedFirstPageAtStart() throws Exception {
        UserSimpleInfoBean.DataBean author = user("13800002001", "小广");
        // Twenty-one articles: page 1 shows 20, with the newest, 广场20, on top.
        for (int i = 0; i < 21; i++) {
            publish(author, "广场" + i, 0, null, null);
        }
        UserSimpleInfoBean.DataBean signedIn = user("13800002000", "我");
        int me = signedIn.getId();

        MainActivity main = startMain();
        FragmentSquareAll all = fragment(main, FragmentSquareAll.class);
        RecyclerView articles = all.getView().findViewById(R.id.rv_afm_article);
        waitFor("page 1", () -> articles.getAdapter().getItemCount() == 20);
        assertEquals("广场20", rows(articles).get(0).getContent());
        // The second page's size is read from the server for this viewer instead of being fixed,
        // so the expected total is 20 plus whatever that page holds.
        int page2 = data(get("article/getArticleList?userId=" + me + "&page=2")).size();
        // Reaching row 19 loads the second page and appends it.
        articles.scrollToPosition(19);
        waitFor("page 2", () -> articles.getAdapter().getItemCount() == 20 + page2);

        // a new article: pull to refresh puts page 1 back, newest first, and caches it
        publish(author, "刚发的", 0, null, null);
        articles.scrollToPosition(0);
        pull(all);
        waitFor("the refreshed page 1", () -> "刚发的".equals(rows(articles).get(0).getContent()));
        // The refresh replaces the list with one page of 20 instead of appending to the 20 + page2
        // rows already shown.
        assertEquals(20, articles.getAdapter().getItemCount());
        // Read straight from the app's preferences, so this checks what the next start will find.
        assertEquals("刚发的", SPHelper.getHomepageArticleCache().getData().get(0).getContent());

        // the next start shows the cached page at once, then the server's
        publish(author, "再发的", 0, null, null);
        main.finish();
        // No 300 ms idle here; the single idle below runs only work already due, so the first row
        // can be read before the server's page arrives.
        MainActivity again = startMainAsIs();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView shown = fragment(again, FragmentSquareAll.class).getView().findViewById(R.id.rv_afm_article);
        // 刚发的 on top means the row came from the cache, since the server's newest is now 再发的.
        assertEquals("刚发的", rows(shown).get(0).getContent());
        waitFor("the server's page 1", () -> "再发的".equals(rows(shown).get(0).getContent()));

        // a refused page (the account is gone): the server's message is shown, the list stays
        call("auth/cancel", new okhttp3.FormBody.Builder().add("userId", "" + me).add("reason", "测试").build(),
                signedIn.getToken());
        // Row count before the refused pull; the list must keep exactly these rows.
        int before = shown.getAdapter().getItemCount();
        pull(fragment(again, FragmentSquareAll.class));
        // String.valueOf turns a missing toast into "null", so polling can't throw before any
        // toast exists.
        waitFor("the refusal", () -> "登录已失效，请重新登录".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(before, shown.getAdapter().getItemCount());
    }

    /**
     * Index of the first row whose content equals the text; fails when no row has it.
     */
    static int rowOf(RecyclerView rv, String content) {
        for (int i = 0; i < rows(rv).size(); i++) {
            if (content.equals(rows(rv).get(i).getContent())) {
                return i;
            }
        }
        throw new AssertionError("no row " + content);
    }

    /** An article as the server gives it to this viewer in the all feed's first page. */
    static com.google.gson.JsonObject served(int viewer, int articleId) {
        for (JsonElement e : data(get("article/getArticleList?userId=" + viewer + "&page=1"))) {
            if (e.getAsJsonObject().get("id").getAsInt() == articleId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static RecyclerView allFeed(MainActivity main) {
        RecyclerView rv = fragment(main, FragmentSquareAll.class).getView().findViewById(R.id.rv_afm_article);
        // Waits until the feed has rows, so callers can look rows up by content straight away.
        waitFor("the all feed", () -> rv.getAdapter().getItemCount() > 0);
        return rv;
    }

    @Test
    public void feedPraisesSharesAndDeletesOnesOwn() throws Exception {
        UserSimpleInfoBean.DataBean author = user("13800003001", "小赞");
        publish(author, "别人的动态", 0, null, null);
        UserSimpleInfoBean.DataBean me = user("13800003000", "我");
        publish(me, "我的动态", 0, null, null);
        // The viewer publishes two: one is deleted from the list, one from its detail, so the
        // viewer's own list on the server goes from 2 to 1 to 0.
        publish(me, "详情里删", 0, null, null);
        MainActivity main = startMain();
        RecyclerView feed = allFeed(main);

        // praise, then take it back
        int other = rowOf(feed, "别人的动态");
        int otherId = rows(feed).get(other).getId();
        // The more button is hidden on another user's article; only the viewer's own rows use it
        // below.
        assertEquals(View.GONE, rowView(feed, other).findViewById(R.id.iv_ima_more).getVisibility());
        tapInRow(feed, other, R.id.ll_ima_zan);
        // The row's count is read right after the tap without waiting on the server; the server's
        // praise flag and count are then polled through served.
        assertEquals("1", ((TextView) rowView(feed, other).findViewById(R.id.tv_ima_zan_num)).getText().toString());
        waitFor("the praise", () -> served(me.getId(), otherId).get("selfPraise").getAsInt() == 1);
        assertEquals(1, served(me.getId(), otherId).get("praiseNum").getAsInt());
        // A second tap on the same row takes the praise back, confirmed by the server's count
        // returning to 0.
        tapInRow(feed, other, R.id.ll_ima_zan);
        waitFor("the praise taken back", () -> served(me.getId(), otherId).get("praiseNum").getAsInt() == 0);

        // share through the system's share sheet
        tapInRow(feed, other, R.id.ll_ima_share);
        // The share dialog's more entry hands off to the system chooser, whose wrapped SEND intent
        // carries the app's slogan string as text.
        assertTrue(main.findViewById(R.id.ll_dcs_more).performClick());
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(main.getString(R.string.splash_slogan), send.getStringExtra(Intent.EXTRA_TEXT));
        // The share dialog is gone after the choice, so its view can no longer be found.
        assertEquals(null, main.findViewById(R.id.ll_dcs_more));

        // delete one's own
        int mine = rowOf(feed, "我的动态");
        int mineId = rows(feed).get(mine).getId();
        tapInRow(feed, mine, R.id.iv_ima_more);
        assertTrue(main.findViewById(R.id.rl_dad_delete).performClick());
        // Checked without waiting: the row leaves the list at once, and the server's delete is
        // polled afterwards.
        assertFalse(rows(feed).stream().anyMatch(a -> a.getId() == mineId));
        // Of the viewer's two articles one is left on the server.
        waitFor("the delete", () -> data(get("article/getMyArticleList?userId=" + me.getId() + "&page=1")).size() == 1);

        // delete one's own from its detail ("more"): the row goes when the detail returns
        int left = rows(feed).size();
        // Tapping the row's whole item opens the article's detail.
        tapInRow(feed, rowOf(feed, "详情里删"), R.id.item_af);
        ArticleDetailActivity detail = next(ArticleDetailActivity.class);
        TestSupport.click(detail, R.id.ib_common_header_right);
        // Report is hidden in that menu for one's own article.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_dsdm_report).getVisibility());
        TestSupport.click(detail, R.id.tv_dsdm_delete);
        assertTrue(detail.isFinishing());
        // Robolectric doesn't hand a finished activity's result back to its caller, so it is
        // delivered by hand; the main screen then drops the row.
        shadowOf(main).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        TestSupport.idle(200);
        // left - 1: exactly one row removed.
        assertEquals(left - 1, rows(feed).size());
        assertFalse(rows(feed).stream().anyMatch(a -> "详情里删".equals(a.getContent())));
        waitFor("the delete", () -> data(get("article/getMyArticleList?userId=" + me.getId() + "&page=1")).size() == 0);
    }

    @Test
    public void feedOpensPicturesVideoAuthorAndDetailWhoseChangeComesBack() throws Exception {
        UserSimpleInfoBean.DataBean author = user("13800004001", "小图");
        publish(author, "两张图", 2, null, null);
        publish(author, "一段视频", 0, EvvazoTestRunner.server().url() + "files/v.mp4", null);
        UserSimpleInfoBean.DataBean me = user("13800004000", "我");
        MainActivity main = startMain();
        RecyclerView feed = allFeed(main);

        int pictures = rowOf(feed, "两张图");
        // Tapping the second picture opens the viewer at that picture: the nav reads "2/2" and the
        // pager is at item 1, as pages count from 0.
        tapInRow(feed, pictures, R.id.riv_imapt_pic_2);
        ImageDetailActivity image = next(ImageDetailActivity.class);
        assertEquals("2/2", ((TextView) image.findViewById(R.id.tv_aid_nav)).getText().toString());
        androidx.viewpager.widget.ViewPager pages = image.findViewById(R.id.vp_aid);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());
        // its comment list starts empty; the first comment written there shows in it
        TestSupport.click(image, R.id.ll_aid_comment);
        // The empty hint shows while the article has no comments.
        assertEquals(View.VISIBLE, image.findViewById(R.id.tv_dcl_empty).getVisibility());
        // et_dc2_comment opens the input field where the text is typed, and send posts it.
        TestSupport.click(image, R.id.et_dc2_comment);
        ((android.widget.EditText) image.findViewById(R.id.et_dc_comment)).setText("第一条");
        TestSupport.click(image, R.id.btn_dc_send);
        RecyclerView comments = image.findViewById(R.id.rv_dcl_comment);
        // The list then holds the one comment, is shown, and the empty hint is hidden.
        waitFor("the first comment", () -> comments.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, comments.getVisibility());
        assertEquals(View.GONE, image.findViewById(R.id.tv_dcl_empty).getVisibility());

        // The video row's click target opens the video screen with the URL that was published.
        tapInRow(feed, rowOf(feed, "一段视频"), R.id.iv_lvlc_main_click);
        VideoDetailActivity video = next(VideoDetailActivity.class);
        assertEquals(EvvazoTestRunner.server().url() + "files/v.mp4",
                ((com.evvazo.evvazo.view.SampleCoverVideo) video.findViewById(R.id.video_avd)).getUrl());

        // The nickname only records a start of the author's page, checked for the author's id
        // without creating it.
        tapInRow(feed, pictures, R.id.tv_ima_nickname);
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserHomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(author.getId(), home.getIntExtra(UserHomePageActivity.PARAM_KEY_USER_ID, 0));

        // the detail: praise there, and the feed's row comes back changed
        tapInRow(feed, pictures, R.id.item_af);
        ArticleDetailActivity detail = next(ArticleDetailActivity.class);
        TestSupport.click(detail, R.id.ll_aad_zan);
        // The id comes from the feed's row so the server's state for that article can be polled.
        int id = rows(feed).get(pictures).getId();
        waitFor("the praise", () -> served(me.getId(), id).get("praiseNum").getAsInt() == 1);
        TestSupport.click(detail, R.id.ib_common_header_left);
        assertTrue(detail.isFinishing());
        // The result is delivered by hand; afterwards the row's bean and its drawn count both show
        // the praise made in the detail, with no reload.
        shadowOf(main).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows(feed).get(pictures).getSelfPraise());
        assertEquals("1", ((TextView) rowView(feed, pictures).findViewById(R.id.tv_ima_zan_num)).getText().toString());
    }
}
