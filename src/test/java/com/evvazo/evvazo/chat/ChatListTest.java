/*
 * Checks the main screen's conversation list against the test server. Two accounts are signed up
 * and messages are posted through raw IM calls before the app starts. The test then checks the
 * number of rows, their order, each row's name and last message, that a new message re-sorts the
 * list, and which chat screen each row opens. The two static helpers are also used by the other
 * chat tests to reach and read this list.
 */
package com.evvazo.evvazo.chat;

import static com.evvazo.evvazo.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvazo.evvazo.EvvazoTestRunner;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.TestSupport;
import com.evvazo.evvazo.ui.activity.MainActivity;
import com.evvazo.evvazo.ui.activity.chat.ChatActivity;
import com.evvazo.evvazo.ui.activity.chat.GroupChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/** The conversation list (Main tab 3, FragmentChatList). */
@RunWith(EvvazoTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatListTest {

    /**
     * The tab bar is the second child of tabview_main, and the messages tab is the fourth child of
     * that bar. The 300 ms idle lets the tab switch run before the RecyclerView is looked up.
     */
    static RecyclerView openMessagesTab(MainActivity main) {
        ViewGroup tabBar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tabview_main)).getChildAt(1);
        tabBar.getChildAt(3).performClick();
        TestSupport.idle(300);
        return main.findViewById(R.id.rv_fcl_chat_list);
    }

    /**
     * Returns null when no view holder is bound at that position, so it can be polled inside
     * waitFor conditions. The id must name a TextView in the row, or the cast fails.
     */
    static String row(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsPeersAndGroupsRefreshesOnNewMessageAndOpensChats() throws Exception {
        // Sign-up order matters: the account signed up last is the one the launched app uses, so
        // me must come after peer.
        Peer peer = Peer.signUp("13619000001", "小红");
        Peer me = Peer.signUp("13619000002", "小明");
        // Sends happen oldest first. The private message is sent last, so its conversation is
        // newest and is expected at position 0, with the group at 1.
        me.say("GROUP", "g19-1", "我进群了");
        peer.say("GROUP", "g19-1", "群里好");
        peer.say("PRIVATE", String.valueOf(me.id), "你好呀");

        MainActivity main = Peer.startApp();
        RecyclerView list = openMessagesTab(main);
        // Exactly two rows are expected because both group messages fall into one group
        // conversation.
        waitFor("the peer's row with name and last message", () -> list.getAdapter().getItemCount() == 2
                && "小红".equals(row(list, 0, R.id.tv_icl_nickname)) && "你好呀".equals(row(list, 0, R.id.tv_icl_content)));
        // The group row shows a fixed group label instead of a sender's name. Its content is the
        // peer's later message, not my own earlier one.
        assertEquals("群组", row(list, 1, R.id.tv_icl_nickname));
        assertEquals("群里好", row(list, 1, R.id.tv_icl_content));
        TestSupport.screenshot(main, "chat-list");

        // A new group message makes the group the newest conversation, so it moves to position 0
        // and the private row drops to 1 without reopening the tab.
        peer.say("GROUP", "g19-1", "群里又一条");
        waitFor("the list refreshed by the new message", () -> "群里又一条".equals(row(list, 0, R.id.tv_icl_content)));
        assertEquals("你好呀", row(list, 1, R.id.tv_icl_content));

        // Drains the intents queued during start-up, so the next getNextStartedActivity returns
        // the screen opened by the row click.
        Peer.resetStarts();
        // After the refresh, position 1 is the private row. The target id travels as a string
        // extra.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(String.valueOf(peer.id), chat.getStringExtra(ChatActivity.PARAM_KEY_TARGET_ID));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent group = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GroupChatActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("g19-1", group.getStringExtra(GroupChatActivity.PARAM_KEY_GROUP_ID));
    }
}
