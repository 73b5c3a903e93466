/*
 * Tests the screen for managing a private conversation, opened from a chat's more button. It
 * checks the peer's nickname and words, then adds and deletes the user's own words, reading the
 * server back as proof. It pins the conversation and checks the pin on the IM relay and in the
 * main list's order and colour. Finally it reopens the screen to read the saved state and follows
 * the link to the peer's page. The two helpers call the server directly with a user's token, so
 * data can be seeded and checked apart from what the screen shows.
 */
package com.evvazo.evvazo.chat;

import static com.evvazo.evvazo.TestSupport.click;
import static com.evvazo.evvazo.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evvazo.evvazo.EvvazoTestRunner;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.TestSupport;
import com.evvazo.evvazo.ui.activity.UserHomePageActivity;
import com.evvazo.evvazo.ui.activity.chat.ChatActivity;
import com.evvazo.evvazo.ui.activity.chat.ChatUserMoreActivity;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Manage a conversation (ChatUserMoreActivity): pin, own sensitive words, the peer's page. */
@RunWith(EvvazoTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatUserMoreTest {

    /**
     * Reads the user's own word list, with the same user as caller and otherId, and returns the
     * words in the order the server lists them. Peer.data turns any non-200 answer into an
     * AssertionError.
     */
    static List<String> words(Peer user) throws Exception {
        List<String> list = new ArrayList<>();
        for (JsonElement e : Peer.data(TestSupport.call("user/getUserSimpleExtendById?otherId=" + user.id, null, user.token))
                .getAsJsonArray("words")) {
            list.add(e.getAsJsonObject().get("word").getAsString());
        }
        return list;
    }

    /**
     * Seeds a word straight on the server with the user's token. The answer goes through Peer.data
     * only so that a failed call fails the test.
     */
    static void addWord(Peer user, String word) throws Exception {
        Peer.data(TestSupport.call("user/updateSensitiveWord", new FormBody.Builder().add("userId", String.valueOf(user.id))
                .add("word", word).add("operate", "1").build(), user.token));
    }

    @Test
    public void pinAddAndDeleteOwnWordsAndOpenThePeersPage() throws Exception {
        Peer peer = Peer.signUp("13619000061", "小红");
        // The peer's word is seeded so the screen has a peer tag to show. The third account,
        // other, is used later to bring in a newer conversation, and me is signed up last so it
        // becomes the app's user.
        addWord(peer, "约吗");
        Peer other = Peer.signUp("13619000062", "小白");
        Peer me = Peer.signUp("13619000063", "小明");
        addWord(me, "加班");
        // This message creates the private conversation that openChat opens.
        peer.say("PRIVATE", String.valueOf(me.id), "在吗");

        ChatActivity chat = ChatActivityTest.openChat(peer);
        waitFor("the peer's profile", () -> "小红".equals(((TextView) chat.findViewById(R.id.tv_ac_username)).getText().toString()));
        // Clears earlier intents so that started() finds the screen launched by the more button.
        Peer.resetStarts();
        click(chat, R.id.ib_ac_more);
        ActivityController<ChatUserMoreActivity> controller = RelationshipTest.started(ChatUserMoreActivity.class);
        ChatUserMoreActivity more = controller.get();
        assertEquals("小红", ((TextView) more.findViewById(R.id.tv_acum_nickname)).getText().toString());
        // The peer's tags are asserted at once, but the user's own list is polled with waitFor.
        assertEquals("[约吗]", RelationshipTest.tags(more, R.id.tfl_acum_ta));
        waitFor("my words", () -> "[加班]".equals(RelationshipTest.tags(more, R.id.tfl_acum_my)));
        TestSupport.screenshot(more, "chat-user-more");

        // add a word; an empty one is refused
        click(more, R.id.iv_acum_mu_sw_add);
        // Confirming with the field untouched must only raise the empty-content toast. The add
        // icon is then clicked again before the word is typed.
        click(more, R.id.btn_dotoetb_right);
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        click(more, R.id.iv_acum_mu_sw_add);
        ((EditText) more.findViewById(R.id.et_dotoetb_content)).setText("借钱");
        click(more, R.id.btn_dotoetb_right);
        // waitFor conditions cannot throw checked exceptions, so the server read is wrapped. The
        // expected list shows new words appended: [加班] plus 借钱 gives [加班, 借钱].
        waitFor("the word saved", () -> {
            try {
                return words(me).toString().equals("[加班, 借钱]");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertTrue(RelationshipTest.tags(more, R.id.tfl_acum_my).contains("借钱"));
        // delete the first one
        more.findViewById(R.id.tfl_acum_my).findViewById(R.id.ib_lmsw_delete).performClick();
        // The nested findViewById returns the first delete button in the tag layout, which belongs
        // to the first tag. So 加班 is removed and [借钱] must remain on the server.
        waitFor("the word deleted", () -> {
            try {
                return words(me).toString().equals("[借钱]");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertFalse(RelationshipTest.tags(more, R.id.tfl_acum_my).contains("加班"));

        // pin: a newer conversation comes in, the pinned one stays on top of the list
        Switch top = more.findViewById(R.id.switch_acum_zd);
        // The switch starts unchecked. After the click, the pin is checked on the relay's im/top
        // endpoint with my IM token by looking for a true data field in the raw JSON.
        assertFalse(top.isChecked());
        top.performClick();
        waitFor("pinned on the relay", () -> {
            try {
                return TestSupport.call("im/top?token=" + me.imToken + "&type=PRIVATE&targetId=" + peer.id, null, null)
                        .contains("\"data\":true");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // This message makes the third account's conversation newer than the pinned one, so the
        // pinned row stays first only because of the pin.
        other.say("PRIVATE", String.valueOf(me.id), "我更新");
        // The main screen held in Peer.main is paused and resumed so its list is read again after
        // the new message.
        Peer.main.pause().resume();
        RecyclerView list = Peer.main.get().findViewById(R.id.rv_fcl_chat_list);
        waitFor("both rows", () -> list.getAdapter().getItemCount() == 2 && "小白".equals(ChatListTest.row(list, 1, R.id.tv_icl_nickname)));
        assertEquals("小红", ChatListTest.row(list, 0, R.id.tv_icl_nickname));
        // The pinned row's background must be the bg_3 colour. The cast requires the background to
        // be a plain ColorDrawable.
        assertEquals(ContextCompat.getColor(more, R.color.bg_3),
                ((ColorDrawable) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_icl_main).getBackground()).getColor());
        // read back on the next visit
        click(chat, R.id.ib_ac_more);
        // A second ChatUserMoreActivity is built from the new intent, so the switch and words
        // shown there come from saved state, not from the first instance.
        ChatUserMoreActivity again = RelationshipTest.started(ChatUserMoreActivity.class).get();
        waitFor("the pin read back", () -> ((Switch) again.findViewById(R.id.switch_acum_zd)).isChecked());
        assertEquals("[借钱]", RelationshipTest.tags(again, R.id.tfl_acum_my));

        // the peer's page
        Peer.resetStarts();
        // The link is clicked on the first screen instance. The peer's id travels as an int extra
        // and is read with 0 as the default.
        click(more, R.id.tv_acum_to_homepage);
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserHomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(peer.id, home.getIntExtra(UserHomePageActivity.PARAM_KEY_USER_ID, 0));
    }
}
