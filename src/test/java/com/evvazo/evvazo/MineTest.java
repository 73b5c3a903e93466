/*
 * Runs end-to-end Robolectric tests of the Mine tab, which is tab 4 of Main. Test accounts, a
 * follow, a voice intro, articles and voice cards are first seeded on the runner's server through
 * TestSupport.call. The app is then launched from SplashActivity with consent already stored, and
 * the tab is opened by clicking its tab-bar button. openMine returns the FragmentMine once its
 * header shows a real nickname, page finds a child page's list, and click, playing and myArticles
 * tap rows, check MediaPlayer sources and read the server's article list. Playback is observed
 * through a ShadowMediaPlayer create listener registered before the screen opens, so only players
 * made after that point are checked.
 */
package com.evvazo.evvazo;

import static com.evvazo.evvazo.TestSupport.call;
import static com.evvazo.evvazo.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evvazo.evvazo.bean.ArticleListBean;
import com.evvazo.evvazo.bean.ShengKaListBean;
import com.evvazo.evvazo.bean.UserInfoBean;
import com.evvazo.evvazo.config.SPConstant;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.ui.activity.MainActivity;
import com.evvazo.evvazo.ui.activity.SplashActivity;
import com.evvazo.evvazo.ui.activity.account.ChangeLabelActivity;
import com.evvazo.evvazo.ui.activity.UserHomePageActivity;
import com.evvazo.evvazo.ui.activity.article.ArticleDetailActivity;
import com.evvazo.evvazo.ui.activity.article.ImageDetailActivity;
import com.evvazo.evvazo.ui.activity.shengka.ShengkaDetailActivity;
import com.evvazo.evvazo.ui.adapter.MainArticleMultiAdapter2;
import com.evvazo.evvazo.ui.adapter.MineShengKaAdapter;
import com.evvazo.evvazo.ui.fragment.main.mine.FragmentMine;
import com.evvazo.evvazo.ui.fragment.main.mine.FragmentMineMyShengka;
import com.evvazo.evvazo.ui.fragment.main.mine.FragmentMineMySquare;
import com.evvazo.evvazo.utils.MediaPlayerManager;
import com.evvazo.evvazo.view.ObservableScrollView;
import com.evvazo.evvazo.view.diooto.config.DiootoConfig;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** My page (Main tab 4): header, counts, voice intro, labels, my articles and my voice cards. */
@RunWith(EvvazoTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTest {

    /**
     * Builds a JSON body for TestSupport.call; the article, voice-card and profile endpoints below
     * take JSON, while follow and addVoice take form fields.
     */
    static RequestBody json(String json) {
        return RequestBody.create(MediaType.get("application/json"), json);
    }

    /** Starts the app with a stored sign-in and consent and opens Main tab 4. */
    static FragmentMine openMine() {
        // A throwaway one-element array receives Main's controller, for callers that never touch
        // it again.
        return openMine(new ActivityController[1]);
    }

    /** The same, handing back Main's controller for its pause and resume around other screens. */
    static FragmentMine openMine(ActivityController<MainActivity>[] controller) {
        // Stored false before launch so the splash goes straight on instead of waiting on its
        // consent dialog, which the log-out test in SettingsTest shows appearing otherwise.
        SPHelper.put(SPConstant.NEED_SPLASH_AGREE_YS_DIALOG_HINT, false);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // The splash starts Main itself, but Robolectric only records started activities, so the
        // intent is taken from the application's shadow and built by hand.
        waitFor("main", splash::isFinishing);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Kept in controller[0] so a caller can hand results to Main later, as the labels test
        // does with receiveResult.
        controller[0] = Robolectric.buildActivity(MainActivity.class, started).setup();
        MainActivity main = controller[0].get();
        // The tab view's second child holds the tab buttons; child 4 is the Mine tab.
        ViewGroup tabBar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tabview_main)).getChildAt(1);
        tabBar.getChildAt(4).performClick();
        FragmentMine mine = null;
        // The loop keeps the last FragmentMine it finds; if there is none, mine stays null and
        // getView on the next line throws NullPointerException.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentMine) {
                mine = (FragmentMine) f;
            }
        }
        View root = mine.getView();
        // The header starts with a placeholder nickname, so waiting until the text differs means
        // the user info has come back before callers assert on counts and labels.
        waitFor("my page", () -> root.isShown()
                && !"昵称".equals(((TextView) root.findViewById(R.id.tv_auh_head_nickname)).getText().toString()));
        return mine;
    }

    /**
     * Both child pages, my articles and my voice cards, use the same list id, so the page is
     * chosen by fragment class from FragmentMine's child fragment manager. The AssertionError
     * names the class when that page's fragment does not exist yet.
     */
    static RecyclerView page(FragmentMine mine, Class<?> type) {
        for (Fragment f : mine.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView().findViewById(R.id.rv_fmma_as);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    @Test
    public void myPageShowsHeaderArticlesAndVoiceCards() throws Exception {
        // SPHelper.getUserId reads back whichever user signed in last, so each id is read right
        // after its own sign-in.
        String token = TestSupport.signIn("13900002101", "小米").getData().getToken();
        int me = SPHelper.getUserId();
        String fan = TestSupport.signIn("13900002102", "粉丝").getData().getToken();
        int fanId = SPHelper.getUserId();
        // The second user follows the first, which makes the first user's fans count 1 and leaves
        // their follow count at 0.
        call("addressBook/follow", new FormBody.Builder().add("userId", "" + fanId).add("targetUserId", "" + me).build(), fan);
        call("user/addVoice", new FormBody.Builder().add("userId", "" + me).add("voiceUrl", "http://v/intro.mp3").build(), token);
        call("user/updateUserInfo", json("{\"id\":" + me + ",\"introduce\":\"你好呀\"}"), token);
        // 19 plain articles plus the two below make 21, one more than the first page of 20. The
        // newest, number 21, has two images, and number 20 has a voice; the row clicks below reach
        // them at positions 0 and 1.
        for (int i = 1; i <= 19; i++) {
            call("article/publish", json("{\"userId\":" + me + ",\"content\":\"第" + i + "篇\"}"), token);
        }
        call("article/publish", json("{\"userId\":" + me + ",\"content\":\"第20篇\",\"voiceUrl\":\"http://v/a20.mp3\"}"), token);
        call("article/publish", json("{\"userId\":" + me + ",\"content\":\"第21篇\",\"imageUrls\":\"http://v/p1.png;http://v/p2.png\"}"), token);
        for (int i = 1; i <= 6; i++) {
            call("shengka/publish", json("{\"userId\":" + me + ",\"sentences\":[\"第" + i + "张\"],\"imageId\":1,\"voiceUrl\":\"http://v/s.mp3\"}"), token);
        }
        // Signing in again makes the first user the stored account, since the second sign-in had
        // replaced it.
        TestSupport.signIn("13900002101", "小米");

        // The shadow player only prepares sources it has media info for, so each URL played here
        // is registered with a 600000 ms duration and no preparation delay.
        for (String url : new String[]{"http://v/intro.mp3", "http://v/a20.mp3"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(600000, 0));
        }
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        MediaPlayerManager.getInstance().stop(); // its players outlive a test; new ones are seen by the listener

        FragmentMine mine = openMine();
        View root = mine.getView();
        assertEquals("小米", ((TextView) root.findViewById(R.id.tv_auh_head_nickname)).getText().toString());
        assertEquals("你好呀", ((TextView) root.findViewById(R.id.tv_auh_simple_introduce)).getText().toString());
        assertEquals("1", ((TextView) root.findViewById(R.id.tv_auh_fans_num)).getText().toString());
        assertEquals("saving my info keeps my number", "13900002101", SPHelper.getString(SPConstant.PHONE, ""));
        assertEquals("0", ((TextView) root.findViewById(R.id.tv_auh_follow_num)).getText().toString());
        ViewGroup labels = root.findViewById(R.id.tfl_auh_user_label);
        assertEquals("音乐", label(labels, 0));

        // the voice intro plays the server's URL
        assertTrue(root.findViewById(R.id.ll_auh_voice_bg).performClick());
        // playing idles the looper before it checks, so an asynchronous prepare and start have
        // already run.
        assertTrue(playing(players, "http://v/intro.mp3"));

        // my articles: a page of 20, the next one when the page is scrolled to its end
        RecyclerView articles = page(mine, FragmentMineMySquare.class);
        waitFor("my articles", () -> articles.getAdapter().getItemCount() == 20);
        ObservableScrollView osv = root.findViewById(R.id.osv_user_homepage);
        // Loading the next page is triggered by the outer ObservableScrollView reaching its end,
        // not by the RecyclerView, so the outer view is scrolled far down.
        osv.scrollTo(0, 1000000);
        waitFor("the next page", () -> articles.getAdapter().getItemCount() == 21);
        // Position 0 is article 21, so the list is ordered newest first.
        ArticleListBean.DataBean newest = ((MainArticleMultiAdapter2) articles.getAdapter()).getItem(0);
        assertEquals("第21篇", newest.getContent());

        // the feed's actions on my articles: pictures, voice, author, share, praise, open, delete
        click(articles, 0, R.id.riv_imapt_pic_2);
        Intent pictures = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImageDetailActivity.class.getName(), pictures.getComponent().getClassName());
        DiootoConfig viewer = pictures.getParcelableExtra(ImageDetailActivity.PARAM_KEY_CONFIG);
        assertEquals("http://v/p2.png", viewer.getImageUrls()[viewer.getPosition()]);
        // Row 1 is article 20, the one with a voice.
        click(articles, 1, R.id.rl_imaa_audio);
        assertTrue(playing(players, "http://v/a20.mp3"));
        click(articles, 1, R.id.tv_ima_nickname);
        Intent author = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(me, author.getIntExtra(UserHomePageActivity.PARAM_KEY_USER_ID, 0));
        // Share opens a sheet in the activity's window; its cancel button closes the sheet before
        // the next row is tapped.
        click(articles, 1, R.id.ll_ima_share);
        assertTrue(mine.getActivity().findViewById(R.id.iv_dcs_cancel).performClick());
        click(articles, 0, R.id.ll_ima_zan);
        // The praise is checked on the server through myArticles, whose item 0 is also the newest
        // article, matching row 0.
        waitFor("the praise on the server", () -> myArticles(me, token).get(0).getSelfPraise() == 1);
        click(articles, 0, R.id.item_af);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(newest.getId(), ((ArticleListBean.DataBean) detail.getSerializableExtra(ArticleDetailActivity.PARAM_KEY_ARTICLE)).getId());
        // The more button opens a dialog whose delete button removes the newest article. Once the
        // server's first item is article 20, the adapter should be back from 21 rows to 20.
        click(articles, 0, R.id.iv_ima_more);
        assertTrue(mine.getActivity().findViewById(R.id.rl_dad_delete).performClick());
        waitFor("the delete on the server", () -> myArticles(me, token).get(0).getContent().equals("第20篇"));
        assertEquals(20, articles.getAdapter().getItemCount());

        // my voice cards: a 2-column grid; a card opens its detail
        ((ViewPager2) root.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        RecyclerView cards = page(mine, FragmentMineMyShengka.class);
        waitFor("my voice cards", () -> cards.getAdapter().getItemCount() == 6);
        // Half a second of idling lets the grid finish before the screenshot is taken.
        TestSupport.idle(500);
        TestSupport.screenshot(mine.requireActivity(), "mine-voice-cards");
        // The card at adapter position 1 is read before the click so its id can be compared with
        // the extra on the detail intent.
        ShengKaListBean.DataBean card = ((MineShengKaAdapter) cards.getAdapter()).getItem(1);
        assertTrue(cards.findViewHolderForAdapterPosition(1).itemView.performClick());
        Intent cardDetail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShengkaDetailActivity.class.getName(), cardDetail.getComponent().getClassName());
        assertEquals(card.getId(), cardDetail.getIntExtra(ShengkaDetailActivity.PARAM_KEY_SHENGKA_ID, 0));
    }

    /**
     * Reads the text of the i-th label in a flow layout. Items that have an ib_lac_content view
     * use it, and other items fall back to their first child as a TextView, so the editable labels
     * on ChangeLabelActivity and the plain ones on Mine are read the same way.
     */
    static String label(ViewGroup flow, int i) {
        TextView text = ((ViewGroup) flow.getChildAt(i)).findViewById(R.id.ib_lac_content);
        return (text != null ? text : (TextView) ((ViewGroup) flow.getChildAt(i)).getChildAt(0)).getText().toString();
    }

    /** Types into the one-field dialog and confirms. */
    static void addCustom(Activity screen, String text) {
        // Opens the dialog, fills its field and confirms, then idles 100 ms so the toast or the
        // new chosen label is in place before the caller checks.
        TestSupport.click(screen, R.id.btn_aulc_add_label);
        ((EditText) screen.findViewById(R.id.et_dotoetb_content)).setText(text);
        TestSupport.click(screen, R.id.btn_dotoetb_right);
        TestSupport.idle(100);
    }

    @Test
    public void myLabelsAreChangedFromMyPage() throws Exception {
        // A fresh number whose labels start with a single one, as the 1/5 counter below asserts.
        TestSupport.signIn("13900002103", "小米");
        // The controller array is kept so the change screen's result can be handed to Main at the
        // end.
        ActivityController<MainActivity>[] main = new ActivityController[1];
        FragmentMine mine = openMine(main);
        TestSupport.click(mine.getActivity(), R.id.btn_auh_add_label);
        ChangeLabelActivity change = TestSupport.next(ChangeLabelActivity.class);
        ViewGroup chosen = change.findViewById(R.id.tfl_aulc_choosed);
        ViewGroup recommended = change.findViewById(R.id.tfl_aulc_recomment);
        // The recommended labels come from the server; 12 children means all of them have been
        // added.
        waitFor("the recommended labels", () -> recommended.getChildCount() == 12);
        assertEquals("音乐", label(chosen, 0));
        assertEquals("1/5", ((TextView) change.findViewById(R.id.tv_aulc_choose_num)).getText().toString());

        recommended.getChildAt(1).performClick();   // 电影
        recommended.getChildAt(0).performClick();   // 音乐 again: no second one
        // Two are chosen: the first label plus the one just tapped. Tapping an already chosen
        // label did not add it twice.
        assertEquals(2, chosen.getChildCount());
        // An empty entry gives a toast and adds nothing, and typing a label that is already chosen
        // adds nothing either, so after these three calls the count is 3.
        addCustom(change, "");
        assertEquals("不能为空哦", ShadowToast.getTextOfLatestToast());
        addCustom(change, "吉他");
        addCustom(change, "电影");
        assertEquals(3, chosen.getChildCount());
        // Two more recommended labels reach the limit of 5.
        recommended.getChildAt(2).performClick();
        recommended.getChildAt(3).performClick();
        assertEquals("5/5", ((TextView) change.findViewById(R.id.tv_aulc_choose_num)).getText().toString());
        // A sixth label from the recommended list is refused with the max-hint toast.
        recommended.getChildAt(4).performClick();
        assertEquals(change.getString(R.string.article_publish_add_label_max_hint), ShadowToast.getTextOfLatestToast());
        // At the limit, the add button does not open the text dialog at all, so its field is not
        // found.
        TestSupport.click(change, R.id.btn_aulc_add_label);
        assertNull(change.findViewById(R.id.et_dotoetb_content));
        assertEquals(5, chosen.getChildCount());
        // Deleting the first chosen label brings the counter to 4/5 and leaves the four labels
        // expected below, in the order they were chosen.
        assertTrue(chosen.getChildAt(0).findViewById(R.id.ib_lac_delete).performClick());
        TestSupport.idle(100);
        assertEquals("4/5", ((TextView) change.findViewById(R.id.tv_aulc_choose_num)).getText().toString());

        // Done saves the labels to the server and finishes the screen, so isFinishing marks the
        // save.
        TestSupport.click(change, R.id.btn_aulc_done);
        waitFor("the labels saved", change::isFinishing);
        List<String> expected = Arrays.asList("电影", "吉他", "旅行", "摄影");
        int me = SPHelper.getUserId();
        // Reads this user's own info, with both ids set to the same user and no token, to get the
        // labels as stored.
        UserInfoBean info = new Gson().fromJson(call("user/getUserInfoByIds?userId=" + me + "&otherId=" + me, null, null), UserInfoBean.class);
        List<String> onServer = new ArrayList<>();
        for (UserInfoBean.DataBean.LabelsBean l : info.getData().getLabels()) {
            onServer.add(l.getLabel());
        }
        assertEquals(expected, onServer);

        // Robolectric does not deliver results between activities, so the change screen's result
        // code and intent are passed to Main by hand. The labels on Mine are then expected to
        // match the server's, in the same order.
        shadowOf(main[0].get()).receiveResult(change.getIntent(), shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        TestSupport.idle(100);
        ViewGroup labels = mine.getView().findViewById(R.id.tfl_auh_user_label);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < labels.getChildCount(); i++) {
            shown.add(label(labels, i));
        }
        assertEquals(expected, shown);
    }

    /** Whether one of the players made since the test began plays this URL. */
    static boolean playing(List<MediaPlayer> players, String url) {
        // Idles first so a pending prepare or start has run. The list is copied so players created
        // while checking cannot disturb the loop. A player counts only if its data source equals
        // the URL's DataSource and it reports isPlaying.
        TestSupport.idle(100);
        for (MediaPlayer player : new ArrayList<>(players)) {
            if (DataSource.toDataSource(url).equals(shadowOf(player).getDataSource()) && player.isPlaying()) {
                return true;
            }
        }
        return false;
    }

    static void click(RecyclerView list, int position, int id) {
        // The row must be laid out, because findViewHolderForAdapterPosition returns null for an
        // off-screen row, and then this line throws.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        assertTrue(row.findViewById(id).performClick());
        // Idles 100 ms after the click so a started activity, dialog or request has taken effect.
        TestSupport.idle(100);
    }

    static List<ArticleListBean.DataBean> myArticles(int me, String token) {
        try {
            // Reads page 1 of the user's articles from the server. Checked exceptions from call
            // are wrapped, so this method can be used inside the waitFor conditions without a
            // throws clause.
            return new Gson().fromJson(call("article/getMyArticleList?userId=" + me + "&page=1", null, token),
                    ArticleListBean.class).getData();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
