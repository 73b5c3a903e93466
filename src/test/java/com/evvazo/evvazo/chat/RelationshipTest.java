/*
 * Tests the relationship screen and the impression chooser against server data. Most setup skips
 * the UI: the peer posts through IM, logChats adds chat/addChat records to reach message-count
 * steps, and impression labels are written with the peer's token. The first test sends a third
 * message that brings the first-impression card and saves labels from it. The second checks the
 * relationship value, days, progress, locks and impressions both ways, chooses both rounds, and
 * ends with a save that the server refuses. The static helpers are shared with the other chat
 * tests.
 */
package com.evvazo.evvazo.chat;

import static com.evvazo.evvazo.TestSupport.click;
import static com.evvazo.evvazo.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evvazo.evvazo.EvvazoTestRunner;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.TestSupport;
import com.evvazo.evvazo.ui.activity.chat.ChatActivity;
import com.evvazo.evvazo.ui.activity.chat.ChatRelationshipActivity;
import com.evvazo.evvazo.ui.activity.chat.ChooseImpressionActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The relationship screen (ChatRelationshipActivity) and choosing impressions (ChooseImpressionActivity). */
@RunWith(EvvazoTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RelationshipTest {

    /**
     * Takes the next queued start intent, asserts it targets the given class, and builds that
     * activity from the same intent with setup(), so its extras arrive as the app sent them.
     * Earlier queued intents must be drained with resetStarts first, or a stale intent fails the
     * assertion.
     */
    static <T extends android.app.Activity> ActivityController<T> started(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * Returns ChatActivityTest.texts of the view as a List's toString, so tests compare the
     * bracketed form, as in "[温柔, 幽默]".
     */
    static String tags(android.app.Activity activity, int id) {
        return ChatActivityTest.texts(activity.findViewById(id)).toString();
    }

    /**
     * Returns the resource id the ImageView's drawable was created from, as tracked by
     * Robolectric's shadow, so tests can compare it with R.drawable values.
     */
    static int flag(android.app.Activity activity, int id) {
        return shadowOf(((android.widget.ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static boolean shown(android.app.Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Collects each entry's label field in array order; the key must be present in the object.
     */
    static List<String> labels(JsonObject info, String key) {
        List<String> list = new ArrayList<>();
        for (com.google.gson.JsonElement e : info.getAsJsonArray(key)) {
            list.add(e.getAsJsonObject().get("label").getAsString());
        }
        return list;
    }

    /** Picks the first n tags of the chooser and saves them. */
    static List<String> choose(ChooseImpressionActivity chooser, int n) {
        // The chooser is ready once it shows exactly 9 tags. Each pick records the text of the tag
        // it clicked, so the returned list keeps click order, which the server must echo back.
        TagFlowLayout flow = chooser.findViewById(R.id.tfl_acci_impression);
        waitFor("the impression labels", () -> flow.getChildCount() == 9);
        List<String> picked = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            flow.getChildAt(i).performClick();
            picked.add(ChatActivityTest.texts(flow.getChildAt(i)).get(0));
        }
        click(chooser, R.id.btn_acci_done);
        // The chooser finishing is taken as the sign of a saved choice; the last step of the
        // second test shows a refused save leaves it open.
        waitFor("saved and closed", chooser::isFinishing);
        return picked;
    }

    /** Messages from one user to another logged on the server (chat/addChat), as the app logs each one sent. */
    static void logChats(Peer from, Peer to, int n) throws Exception {
        // Each call posts one JSON record from one user to the other with type 1 and content "x",
        // using the sender's token. The ids are concatenated into the JSON as numbers.
        for (int i = 0; i < n; i++) {
            Peer.data(TestSupport.call("chat/addChat", okhttp3.RequestBody.create(okhttp3.MediaType.get("application/json"),
                    "{\"fromUserId\":" + from.id + ",\"toUserId\":" + to.id + ",\"type\":1,\"content\":\"x\"}"), from.token));
        }
    }

    @Test
    public void theThirdMessageBringsTheFirstImpressionCardWhoseTellTaChoosesLabels() throws Exception {
        Peer peer = Peer.signUp("13619000071", "小青");
        Peer me = Peer.signUp("13619000072", "小明");
        peer.say("PRIVATE", String.valueOf(me.id), "在吗");
        logChats(peer, me, 2);
        ChatActivity chat = ChatActivityTest.openChat(peer);
        assertEquals(1, ChatActivityTest.items(chat).size());

        ((android.widget.EditText) chat.findViewById(R.id.et_content)).setText("你好");
        // Count trace: 2 records from logChats plus this send make the third message. The IM
        // message does not add a record, and openChat showed only 1 item.
        click(chat, R.id.ibSend); // the third message: the first-impression step
        // The card is the third item after the peer's message and my text, with item type 1001.
        waitFor("the card", () -> ChatActivityTest.items(chat).size() == 3 && ChatActivityTest.itemType(chat, 2) == 1001);
        View card = ChatActivityTest.row(chat, 2);
        assertTrue(card.findViewById(R.id.ll_lri_none).getVisibility() == View.VISIBLE);
        TestSupport.screenshot(chat, "chat-first-impression-card");
        // The peer's relay history must contain first_impression, so the card also went to the
        // peer as a message.
        assertTrue("the peer has it too", ChatActivityTest.history(peer.imToken, String.valueOf(me.id)).toString()
                .contains("first_impression"));

        Peer.resetStarts();
        card.findViewById(R.id.btn_lri_tell_ta).performClick();
        // The card's tell button opens the chooser; two tags are picked and saved.
        List<String> picked = choose(TestSupport.next(ChooseImpressionActivity.class), 2);
        JsonObject info = Peer.data(TestSupport.call("chat/getChatInfo?userId=" + me.id + "&targetUserId=" + peer.id, null, me.token));
        assertEquals(picked, labels(info, "firstToTa"));
        // Saving the first impression sets firstImpression to 1 in the progress, while
        // secondImpression stays 0.
        assertEquals(1, info.getAsJsonObject("logRelationshipProgress").get("firstImpression").getAsInt());
        assertEquals(0, info.getAsJsonObject("logRelationshipProgress").get("secondImpression").getAsInt());
    }

    @Test
    public void relationshipValueCountsAndImpressionsBothWaysAndChoosingThem() throws Exception {
        Peer peer = Peer.signUp("13619000051", "小红");
        Peer me = Peer.signUp("13619000052", "小明");
        peer.say("PRIVATE", String.valueOf(me.id), "在吗");
        // The loop then writes both rounds of the peer's labels about me, with repeated labels
        // fields sent in order.
        logChats(peer, me, 20); // the second-impression step
        for (String round : new String[]{"updateImpressionLabels", "updateSecondImpressionLabels"}) {
            Peer.data(TestSupport.call("user/" + round, new FormBody.Builder().add("userId", String.valueOf(peer.id))
                    .add("targetUserId", String.valueOf(me.id)).add("labels", "温柔").add("labels", "幽默").build(), peer.token));
        }

        ChatActivity chat = ChatActivityTest.openChat(peer);
        waitFor("the peer's profile", () -> "小红".equals(((TextView) chat.findViewById(R.id.tv_ac_username)).getText().toString()));
        Peer.resetStarts();
        click(chat, R.id.ib_ac_gxz);
        ActivityController<ChatRelationshipActivity> controller = started(ChatRelationshipActivity.class);
        ChatRelationshipActivity rel = controller.get();
        // Trace: 20 chat/addChat records give a relationship value of 20, a message count of 20
        // and a progress of 20.
        waitFor("the chat info", () -> "20".equals(((TextView) rel.findViewById(R.id.tv_acr_value)).getText().toString()));
        assertEquals("20", ((TextView) rel.findViewById(R.id.tv_acr_sum_message_num)).getText().toString());
        // The day count reads 1 on the day the accounts are created.
        assertEquals("你和小红已经认识1天了", ((TextView) rel.findViewById(R.id.tv_record_first_content)).getText().toString());
        assertEquals(20, ((SeekBar) rel.findViewById(R.id.sb_acr_progress)).getProgress());
        assertEquals(R.drawable.relationship_unlock, flag(rel, R.id.iv_acr_lock_3)); // unlocked at 20
        assertEquals(R.drawable.relationship_lock, flag(rel, R.id.iv_acr_lock_4)); // at 24
        // both impressions the peer left of me; none of mine yet
        assertTrue(shown(rel, R.id.ll_lri_to_me));
        assertEquals("[温柔, 幽默]", tags(rel, R.id.tfl_lri_to_me));
        assertTrue(shown(rel, R.id.ll_lrsi_to_me));
        assertEquals("[温柔, 幽默]", tags(rel, R.id.tfl_lrsi_to_me));
        TestSupport.screenshot(rel, "chat-relationship");

        // tell the peer my first impression: a new batch, two picked, saved
        click(rel, R.id.btn_lri_tell_ta);
        // The relationship screen is paused while the chooser runs, so the later resume is what
        // brings it back with fresh data.
        controller.pause();
        ChooseImpressionActivity chooser = TestSupport.next(ChooseImpressionActivity.class);
        TagFlowLayout flow = chooser.findViewById(R.id.tfl_acci_impression);
        waitFor("the impression labels", () -> flow.getChildCount() == 9);
        // The first adapter is kept so that the change button can be shown to install a new
        // adapter instance, which is checked by identity.
        TagAdapter<?> first = flow.getAdapter();
        click(chooser, R.id.ll_acci_change);
        waitFor("another batch", () -> flow.getAdapter() != first);
        TestSupport.screenshot(chooser, "chat-choose-impression");
        List<String> picked = choose(chooser, 2);
        JsonObject info = Peer.data(TestSupport.call("chat/getChatInfo?userId=" + me.id + "&targetUserId=" + peer.id, null, me.token));
        assertEquals(picked, labels(info, "firstToTa"));

        // back on the relationship screen: both ways now
        controller.resume();
        // After resume, the both-ways block must show my picks and the peer's labels, and the
        // one-way block must hide.
        waitFor("both ways", () -> shown(rel, R.id.ll_lri_to_all));
        assertEquals(picked.toString(), tags(rel, R.id.tfl_lri_all_to_ta));
        assertEquals("[温柔, 幽默]", tags(rel, R.id.tfl_lri_all_to_me));
        assertTrue(!shown(rel, R.id.ll_lri_to_me));

        // and the second impression
        click(rel, R.id.btn_lrsi_tell_ta);
        controller.pause();
        ChooseImpressionActivity second = TestSupport.next(ChooseImpressionActivity.class);
        List<String> picked2 = choose(second, 1);
        // Saving the second impression must fill secondToTa while keeping the firstToTa labels
        // saved before.
        info = Peer.data(TestSupport.call("chat/getChatInfo?userId=" + me.id + "&targetUserId=" + peer.id, null, me.token));
        assertEquals(picked2, labels(info, "secondToTa"));
        assertEquals(picked, labels(info, "firstToTa"));
        controller.resume();
        waitFor("second both ways", () -> shown(rel, R.id.ll_lrsi_to_all));
        assertEquals(picked2.toString(), tags(rel, R.id.tfl_lrsi_all_to_ta));

        // no target (the header tapped before the peer's profile came): the server's message, the screen stays
        Peer.resetStarts();
        // Opens the chooser directly with target id 0. The save is refused with the server's
        // message shown as a toast, and the chooser must not finish.
        com.evvazo.evvazo.utils.RouteUtil.toChooseFirstImpression(rel, 0, ChooseImpressionActivity.FIRST_TIME);
        ChooseImpressionActivity none = TestSupport.next(ChooseImpressionActivity.class);
        TagFlowLayout flow2 = none.findViewById(R.id.tfl_acci_impression);
        waitFor("the impression labels", () -> flow2.getChildCount() == 9);
        flow2.getChildAt(0).performClick();
        click(none, R.id.btn_acci_done);
        waitFor("the server's message", () -> "用户不存在".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(!none.isFinishing());
    }
}
