/*
 * Tests UserHomePageActivity for another user and for one's own id against the test backend. Each
 * test first sets up accounts, labels, voices, articles and voice cards over HTTP, signing the
 * viewer in last so the app acts as that account. It then builds the page from an intent carrying
 * a user id, or, in the first test, from the intent recorded when the voice-card feed opens the
 * page for a result. Views are driven by click and waitFor, list sizes come from the tab fragments
 * through items, and paging is triggered by scrolling the page's NestedScrollView, through
 * toBottom when it may already be at the bottom.
 */
package com.evvazo.evvazo;

import static com.evvazo.evvazo.AddressBookTest.contains;
import static com.evvazo.evvazo.AddressBookTest.follow;
import static com.evvazo.evvazo.AddressBookTest.fragments;
import static com.evvazo.evvazo.AddressBookTest.list;
import static com.evvazo.evvazo.TestSupport.click;
import static com.evvazo.evvazo.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.evvazo.evvazo.bean.UserSimpleInfoBean;
import com.evvazo.evvazo.ui.activity.AddressBookActivity;
import com.evvazo.evvazo.ui.activity.UserHomePageActivity;
import com.evvazo.evvazo.ui.activity.account.ChangeLabelActivity;
import com.evvazo.evvazo.ui.activity.chat.ChatActivity;
import com.evvazo.evvazo.ui.activity.shengka.ShengkaActivity;
import com.evvazo.evvazo.ui.adapter.ShengKaAdapter;
import com.evvazo.evvazo.ui.fragment.main.mine.FragmentMineMyShengka;
import com.evvazo.evvazo.ui.fragment.main.mine.FragmentMineMySquare;
import com.evvazo.evvazo.ui.activity.setting.SettingActivity;
import com.evvazo.evvazo.utils.MediaPlayerManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

/** Another user's page (UserHomePageActivity), and one's own. */
@RunWith(EvvazoTestRunner.class)
public class UserHomePageTest {

    /**
     * Posts the body as JSON with the user's token; the answer is dropped, so a refused call shows
     * only in later assertions.
     */
    private static void json(String path, String body, UserSimpleInfoBean as) throws Exception {
        TestSupport.call(path, RequestBody.create(MediaType.get("application/json"), body), as.getData().getToken());
    }

    /**
     * Both tab fragments use the rv_fmma_as id for their list, so one helper counts either; only
     * the first fragment of the type is read.
     */
    private static int items(Activity activity, Class<? extends androidx.fragment.app.Fragment> type) {
        RecyclerView rv = fragments(activity, type).get(0).getView().findViewById(R.id.rv_fmma_as);
        return rv.getAdapter().getItemCount();
    }

    /** From the top to the bottom of the page, which asks the shown tab for its next page. */
    private static void toBottom(NestedScrollView scroll) {
        // scrollTo does nothing when the position is unchanged, so the jump to the top makes the
        // jump down a real scroll even if the page already sits at the bottom; the large value is
        // clamped to the page's end.
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, 1000000);
    }

    /**
     * Reads a TextView's text as a String; an id of another view type throws ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void anotherUsersPageFollowsChatsReportsBlocksAndHandsTheFollowBack() throws Exception {
        UserSimpleInfoBean ding = TestSupport.signIn("13720200001", "阿丁");
        int dingId = ding.getData().getId();
        String voice = EvvazoTestRunner.server().url() + "files/ding-intro.mp3";
        String cardVoice = EvvazoTestRunner.server().url() + "files/ding-card.mp3";
        // Robolectric's MediaPlayer needs media info for each source; both files get a length of
        // 1000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(cardVoice), new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // The shared player is stopped before the listener is set; from then on every MediaPlayer
        // created is collected in players, so the intro check can find the one on its URL.
        MediaPlayerManager.getInstance().stop();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Two labels, which the page later shows as two tags.
        TestSupport.call("user/updateUserLabels", new FormBody.Builder().add("userId", "" + dingId)
                .add("labels", "旅行").add("labels", "摄影").build(), ding.getData().getToken());
        TestSupport.call("user/addVoice", new FormBody.Builder().add("userId", "" + dingId).add("voiceUrl", voice).build(),
                ding.getData().getToken());
        json("user/updateUserInfo", "{\"id\":" + dingId + ",\"introduce\":\"喜欢走路\"}", ding);
        // Published visible to all, so the viewer's visit lists it in the article tab.
        json("article/publish", "{\"userId\":" + dingId + ",\"content\":\"丁的动态\",\"visibleAll\":1,\"timeAll\":1}", ding);
        json("shengka/publish", "{\"userId\":" + dingId + ",\"sentences\":[\"你好\"],\"imageId\":1,\"voiceUrl\":\""
                + cardVoice + "\"}", ding);
        // Signed in last, so the app acts as this viewer.
        UserSimpleInfoBean me = TestSupport.signIn("13720200009", "看客");
        // Afterwards 阿丁 is in the viewer's getFollowMeList until the block below, and 阿丁's page
        // shows 1 in its follow count.
        follow(ding, me.getData().getId());

        // the caller: the voice-card feed, whose avatar opens the page for a result
        ActivityController<ShengkaActivity> feedScreen = Robolectric.buildActivity(ShengkaActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShengkaActivity.class)).setup();
        ShengkaActivity feed = feedScreen.get();
        RecyclerView cards = feed.findViewById(R.id.rv_aam_main);
        ShengKaAdapter cardAdapter = (ShengKaAdapter) cards.getAdapter();
        // Waits for the card and its avatar view, since getViewByPosition returns null until the
        // row is bound.
        waitFor("the card", () -> cardAdapter.getItemCount() > 0 && cardAdapter.getViewByPosition(0, R.id.iv_is_photo) != null);
        assertEquals(dingId, cardAdapter.getItem(0).getUserId());
        // The viewer doesn't follow 阿丁 yet; the card's flag becomes 1 only through the page's
        // result at the end.
        assertEquals(0, cardAdapter.getItem(0).getMeFollow());
        cardAdapter.getViewByPosition(0, R.id.iv_is_photo).performClick();
        // Started for a result, so opened keeps the request and the page's result can later go
        // back to the feed.
        ShadowActivity.IntentForResult opened = shadowOf(feed).getNextStartedActivityForResult();
        // The feed is paused and stopped as it would be under the page, and started again only
        // after the result.
        feedScreen.pause().stop();
        // Built from the recorded intent, so the user id is exactly what the feed sent.
        ActivityController<UserHomePageActivity> pageScreen = Robolectric.buildActivity(UserHomePageActivity.class, opened.intent).setup();
        UserHomePageActivity page = pageScreen.get();

        // profile, labels, voice intro, articles and voice cards
        waitFor("the profile", () -> text(page, R.id.tv_auh_head_nickname).equals("阿丁"));
        assertEquals("喜欢走路", text(page, R.id.tv_auh_simple_introduce));
        assertEquals("1", text(page, R.id.tv_auh_follow_num));
        assertEquals(2, ((TagFlowLayout) page.findViewById(R.id.tfl_auh_user_label)).getChildCount());
        // For another user the follow and chat bar shows while edit and add-label are hidden;
        // ownIdBehavesAsMine checks the reverse.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_auh_follow_and_chat).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_auh_edit_personal).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.btn_auh_add_label).getVisibility());
        click(page, R.id.ll_auh_voice_bg);
        // Polls the collected players for one whose source is the intro voice and whose state
        // reached STARTED.
        waitFor("the voice intro playing", () -> players.stream().anyMatch(p -> p.getDataSource().equals(DataSource.toDataSource(voice))
                && p.getState() == ShadowMediaPlayer.State.STARTED));
        waitFor("the article and the card", () -> items(page, FragmentMineMySquare.class) == 1
                && items(page, FragmentMineMyShengka.class) == 1);
        // The voice-card tab is found by its title text inside the indicator.
        assertTrue(AddressBookTest.byText(page.findViewById(R.id.magic_indicator), page.getString(R.string.shengka)).performClick());
        TestSupport.idle(300);
        View cardsPage = fragments(page, FragmentMineMyShengka.class).get(0).getView();
        // The pager's height must equal the measured height of the shown tab's page, so the card
        // list is neither cut off nor padded.
        assertTrue("the voice-card tab shows its card", cardsPage.getHeight() > 0
                && page.findViewById(R.id.view_pager).getHeight() == cardsPage.getMeasuredHeight());

        // follow at once; unfollow after the confirm
        click(page, R.id.ib_auh_follow);
        // Each step is confirmed on the server through the viewer's follow list.
        waitFor("the follow", () -> contains(list("getMyFollowList", me), "阿丁"));
        click(page, R.id.ib_auh_follow);
        click(page, R.id.btn_dottb_right);
        waitFor("the unfollow", () -> !contains(list("getMyFollowList", me), "阿丁"));
        click(page, R.id.ib_auh_follow);
        waitFor("the follow again", () -> contains(list("getMyFollowList", me), "阿丁"));

        // chat
        click(page, R.id.ib_auh_chat);
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat target is passed as a String extra, while the page itself takes the user id as
        // an int.
        assertEquals("" + dingId, chat.getStringExtra(ChatActivity.PARAM_KEY_TARGET_ID));
        // The page is paused while the chat is in front and resumed after the chat is destroyed.
        pageScreen.pause();
        ActivityController<ChatActivity> chatScreen = Robolectric.buildActivity(ChatActivity.class, chat).setup();
        waitFor("the chat with 阿丁", () -> text(chatScreen.get(), R.id.tv_ac_username).equals("阿丁"));
        chatScreen.pause().stop().destroy();
        pageScreen.resume();

        // report: a reason is required; the server holds the checked reasons
        click(page, R.id.ib_common_header_right);
        click(page, R.id.tv_dudm_report);
        // Confirming with no reason checked only shows the hint toast.
        click(page, R.id.btn_dr_confirm);
        assertEquals(page.getString(R.string.report_hint_1), ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.bcv_dr_dssq).performClick();
        page.findViewById(R.id.bcv_dr_ggyl).performClick();
        click(page, R.id.btn_dr_confirm);
        waitFor("the report", () -> EvvazoTestRunner.server().reports(1, dingId).size() == 1);
        // The two checked reasons reach the server as one ';'-joined string, "2;5".
        assertEquals("2;5", EvvazoTestRunner.server().reports(1, dingId).get(0));
        // The success toast follows the server's answer, so the looper runs on before it is read.
        TestSupport.idle(300);
        assertEquals(page.getString(R.string.report_hint_success), ShadowToast.getTextOfLatestToast());
        // The confirm button is gone with the closed dialog.
        assertNull("the report dialog closed", page.findViewById(R.id.btn_dr_confirm));

        // block after the confirm: the server drops the blocked fan from my lists
        click(page, R.id.ib_common_header_right);
        click(page, R.id.tv_dudm_block);
        click(page, R.id.btn_dottb_right);
        // Polled on the server: 阿丁 leaves the viewer's fan list.
        waitFor("the block", () -> !contains(list("getFollowMeList", me), "阿丁"));
        TestSupport.idle(300);
        assertEquals(page.getString(R.string.block_success), ShadowToast.getTextOfLatestToast());

        // back hands the follow state to the caller, which marks its card
        click(page, R.id.ib_common_header_left);
        assertTrue(page.isFinishing());
        // Back finishes the page with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // Delivered by hand, as Robolectric doesn't pass it back itself.
        shadowOf(feed).receiveResult(opened.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        feedScreen.start().resume();
        // The card now shows the follow made last on the page.
        assertEquals(1, cardAdapter.getItem(0).getMeFollow());
    }

    /**
     * For each i from from to to inclusive, publishes one article and one voice card, both with
     * the text 戊i; 1 to 21 gives 21 of each.
     */
    private static void publish(UserSimpleInfoBean user, int from, int to) throws Exception {
        for (int i = from; i <= to; i++) {
            json("article/publish", "{\"userId\":" + user.getData().getId() + ",\"content\":\"戊" + i + "\",\"visibleAll\":1,\"timeAll\":1}", user);
            json("shengka/publish", "{\"userId\":" + user.getData().getId() + ",\"sentences\":[\"戊" + i + "\"],\"imageId\":1,\"voiceUrl\":\""
                    + EvvazoTestRunner.server().url() + "files/wu.mp3\"}", user);
        }
    }

    /**
     * Their articles size the pager to the list, and the next page loads at the bottom of the page;
     * after a pull to refresh the pages past the first load again, articles and voice cards.
     */
    @Test
    public void anotherUsersArticlesShowAndPageAtTheBottom() throws Exception {
        UserSimpleInfoBean wu = TestSupport.signIn("13720200101", "阿戊");
        // Twenty-one of each: a first page of 20 and a second of 1.
        publish(wu, 1, 21);
        TestSupport.signIn("13720200109", "读者");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserHomePageActivity.class)
                .putExtra(UserHomePageActivity.PARAM_KEY_USER_ID, wu.getData().getId());
        UserHomePageActivity page = Robolectric.buildActivity(UserHomePageActivity.class, intent).setup().get();
        View pager = page.findViewById(R.id.view_pager);
        View list = fragments(page, FragmentMineMySquare.class).get(0).getView();
        waitFor("the first page", () -> items(page, FragmentMineMySquare.class) == 20);
        TestSupport.idle(300);
        // After the 300 ms idle the pager is sized to the article list's measured height.
        assertTrue("the pager shows the list", pager.getHeight() > 0 && pager.getHeight() == list.getMeasuredHeight());

        NestedScrollView scroll = page.findViewById(R.id.osv_user_homepage);
        // The page starts at the top, so one scroll down is a real change and loads the second
        // page: 20 + 1 = 21.
        scroll.scrollTo(0, 1000000); // to the bottom
        waitFor("the second page", () -> items(page, FragmentMineMySquare.class) == 21);
        assertTrue(AddressBookTest.byText(page.findViewById(R.id.magic_indicator), page.getString(R.string.shengka)).performClick());
        TestSupport.idle(300);
        // toBottom here because the page may still be at the bottom from the earlier scroll.
        toBottom(scroll);
        waitFor("the second page of cards", () -> items(page, FragmentMineMyShengka.class) == 21);

        // 22 to 41 adds 20 more of each, 41 in all: two full pages of 20 and a third of 1.
        publish(wu, 22, 41);
        ((SmartRefreshLayout) page.findViewById(R.id.srl_fcl_chat_list)).autoRefresh();
        // The one refresh reloads both tabs back to their first 20.
        waitFor("the first pages again", () -> items(page, FragmentMineMySquare.class) == 20
                && items(page, FragmentMineMyShengka.class) == 20);
        TestSupport.idle(300);
        toBottom(scroll);
        // The next page after the refresh is page 2 again: 20 + 20 = 40.
        waitFor("the second page of cards again", () -> items(page, FragmentMineMyShengka.class) == 40);
        // The article tab, refreshed while the card tab was shown, loads its page 2 the same way
        // when shown and scrolled to the bottom.
        assertTrue(AddressBookTest.byText(page.findViewById(R.id.magic_indicator), page.getString(R.string.tuwen)).performClick());
        TestSupport.idle(300);
        toBottom(scroll);
        waitFor("the second page of articles again", () -> items(page, FragmentMineMySquare.class) == 40);
    }

    @Test
    public void ownIdBehavesAsMine() throws Exception {
        UserSimpleInfoBean me = TestSupport.signIn("13720300009", "自己");
        // Published with visibleOwn instead of visibleAll; one's own page still lists it.
        json("article/publish", "{\"userId\":" + me.getData().getId() + ",\"content\":\"我的动态\",\"visibleOwn\":1,\"timeAll\":1}", me);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserHomePageActivity.class)
                .putExtra(UserHomePageActivity.PARAM_KEY_USER_ID, me.getData().getId());
        UserHomePageActivity page = Robolectric.buildActivity(UserHomePageActivity.class, intent).setup().get();
        waitFor("the profile", () -> text(page, R.id.tv_auh_head_nickname).equals("自己"));
        // With its own id the page shows edit and add-label and hides follow and chat, the reverse
        // of another user's page.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_auh_edit_personal).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_auh_follow_and_chat).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_auh_add_label).getVisibility());
        waitFor("my own-only article", () -> items(page, FragmentMineMySquare.class) == 1);

        click(page, R.id.ll_auh_follow);
        Intent book = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddressBookActivity.class.getName(), book.getComponent().getClassName());
        // -1 as the default makes a missing flag fail the comparison.
        assertEquals(AddressBookActivity.FOLLOW, book.getIntExtra(AddressBookActivity.PARAM_KEY_FLAG, -1));
        // the label add button opens the label editor with my labels and shows what it returns
        click(page, R.id.btn_auh_add_label);
        ShadowActivity.IntentForResult labels = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(ChangeLabelActivity.class.getName(), labels.intent.getComponent().getClassName());
        // signIn registers every account with the single label 音乐, so the editor receives exactly
        // that list.
        assertEquals("[音乐]", labels.intent.getStringArrayListExtra(ChangeLabelActivity.PARAM_KEY_LABLES).toString());
        // The editor's result is delivered by hand with three labels, and the tag layout shows one
        // tag for each.
        shadowOf(page).receiveResult(labels.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                ChangeLabelActivity.PARAM_KEY_LABLES, new ArrayList<>(java.util.Arrays.asList("音乐", "读书", "咖啡"))));
        assertEquals(3, ((TagFlowLayout) page.findViewById(R.id.tfl_auh_user_label)).getChildCount());

        // On one's own page the header's right button opens settings, where another's page opens
        // the report and block menu.
        click(page, R.id.ib_common_header_right);
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
    }
}
