/*
 * Runs a full group conversation through the app. Two members seed the group through raw IM calls,
 * then the group is opened from the list and its history, senders and avatar link are checked. A
 * text and an image are sent and checked both in the relay's history and in the server's group
 * log. A live message from the other member is received. The upload token is then swapped so a
 * video upload fails, and the video is resent from its failure icon. The expected item counts of
 * 3, 4, 5 and 6 build on each other, so each step assumes every earlier message is already in the
 * adapter.
 */
package com.evvazo.evvazo.chat;

import static com.evvazo.evvazo.TestSupport.click;
import static com.evvazo.evvazo.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evvazo.evvazo.EvvazoTestRunner;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.TestSupport;
import com.evvazo.evvazo.bean.message.ChatMessage;
import com.evvazo.evvazo.ui.activity.MainActivity;
import com.evvazo.evvazo.ui.activity.UserHomePageActivity;
import com.evvazo.evvazo.ui.activity.chat.GroupChatActivity;
import com.evvazo.evvazo.ui.adapter.ChatMultiAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Chat in a group (GroupChatActivity), logged on the server (chat/addToGroup). */
@RunWith(EvvazoTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupChatTest {

    /**
     * Returns the adapter's data list, so callers see the rows as the chat holds them. The cast
     * requires the list to use ChatMultiAdapter.
     */
    static List<ChatMessage> items(GroupChatActivity chat) {
        return ((ChatMultiAdapter) ((RecyclerView) chat.findViewById(R.id.rv_chat_list)).getAdapter()).getData();
    }

    /**
     * True only when the list holds exactly count items and the last one has SENT status; a
     * pending or FAILED send keeps waitFor polling. For example, two history items plus one sent
     * text gives count 3. count must be at least 1.
     */
    static boolean lastSent(GroupChatActivity chat, int count) {
        List<ChatMessage> items = items(chat);
        return items.size() == count && items.get(count - 1).getMessage().getSentStatus() == Message.SentStatus.SENT;
    }

    @Test
    public void groupChatShowsTheGroupSendsTextAndImageToMembersAndLogsThem() throws Exception {
        Peer peer = Peer.signUp("13619000041", "小红");
        Peer me = Peer.signUp("13619000042", "小明");
        me.say("GROUP", "g19-2", "我进群了");
        peer.say("GROUP", "g19-2", "大家好");
        // Storage permissions are granted before the album picker is used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        MainActivity main = Peer.startApp();
        RecyclerView list = ChatListTest.openMessagesTab(main);
        // The group is the only conversation, so it is expected at row 0.
        waitFor("the group row", () -> "群组".equals(ChatListTest.row(list, 0, R.id.tv_icl_nickname)));
        TestSupport.idle(1200);
        Peer.resetStarts();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        GroupChatActivity chat = TestSupport.next(GroupChatActivity.class);
        // The message list is taken as loaded once it becomes visible. The first item is my own
        // group message, so isSelf is true, and the second carries the peer's id as a string
        // sender id.
        waitFor("the group's history", () -> chat.findViewById(R.id.rv_chat_list).getVisibility() == View.VISIBLE);
        assertEquals(2, items(chat).size());
        assertEquals("我进群了", ((TextMessage) items(chat).get(0).getMessage().getContent()).getContent());
        assertTrue(items(chat).get(0).isSelf());
        assertEquals(String.valueOf(peer.id), items(chat).get(1).getSenderId());
        // the other member's avatar opens their page
        ((RecyclerView) chat.findViewById(R.id.rv_chat_list)).findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.chat_item_header).performClick();
        // Tapping the avatar on row 1, the peer's message, starts the home page with the peer's
        // int id.
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(peer.id, home.getIntExtra(UserHomePageActivity.PARAM_KEY_USER_ID, 0));

        // a text (the field clears at once) and an image from the picker
        EditText input = chat.findViewById(R.id.et_content);
        // The input must be empty right after the send click, before the text's send status turns
        // SENT.
        input.setText("晚上聚餐");
        click(chat, R.id.ibSend);
        assertEquals("", input.getText().toString());
        waitFor("the text sent", () -> lastSent(chat, 3));
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "group.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 4×4 PNG written to the cache directory gives the picker a real image file.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // openAlbum and pick are shared helpers from ChatActivityTest. The image is the fourth
        // item: two history messages, the text, then the image.
        ChatActivityTest.openAlbum(chat);
        ChatActivityTest.pick(png.getPath(), "image/png", 0);
        waitFor("the image sent", () -> lastSent(chat, 4));
        TestSupport.screenshot(chat, "group-chat");

        // a member has both; the server logged both for the group
        JsonArray got = JsonParser.parseString(TestSupport.call("im/history?token=" + peer.imToken + "&type=GROUP&targetId=g19-2",
                null, null)).getAsJsonObject().getAsJsonArray("data");
        // The relay's history lists the newest first. Index 0 is the image and index 1 is my text,
        // out of 4 in all: 2 seeded plus 2 sent from the app.
        assertEquals(4, got.size());
        assertEquals("RC:ImgMsg", got.get(0).getAsJsonObject().get("objectName").getAsString());
        assertEquals(String.valueOf(me.id), got.get(1).getAsJsonObject().get("senderUserId").getAsString());
        // The message content is itself a JSON string, so it is parsed a second time to read
        // imageUri.
        String imageUrl = JsonParser.parseString(got.get(0).getAsJsonObject().get("content").getAsString())
                .getAsJsonObject().get("imageUri").getAsString();
        // The server's group log holds only the two messages sent from the app, not the seeded raw
        // IM sends. Each entry is sender id, then 1 for the text or 2 for the image, then the text
        // and the URL, with null for the part a message lacks; the URL must match the relay's
        // imageUri.
        List<String> log = EvvazoTestRunner.server().groupLog("g19-2");
        assertEquals(2, log.size());
        assertEquals(me.id + " 1 晚上聚餐 null", log.get(0));
        assertEquals(me.id + " 2 null " + imageUrl, log.get(1));

        // the other member's new message arrives in the open group
        peer.say("GROUP", "g19-2", "好啊");
        // The peer's live message is appended as the fifth item.
        waitFor("the peer's message", () -> items(chat).size() == 5);

        // a video whose upload fails goes out again as a video, with its length
        String token = com.evvazo.evvazo.config.CachCenter.getInstance().getQiNiuToken();
        // A token the upload rejects makes the video fail; the saved token is restored before the
        // retry so the resend can upload.
        com.evvazo.evvazo.config.CachCenter.getInstance().setQiNiuToken("refused");
        File mp4 = new File(RuntimeEnvironment.getApplication().getCacheDir(), "group.mp4");
        java.nio.file.Files.write(mp4.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        ChatActivityTest.openAlbum(chat);
        ChatActivityTest.pick(mp4.getPath(), "video/mp4", 2500);
        // The video becomes the sixth item with FAILED status.
        waitFor("the video's failure", () -> items(chat).size() == 6
                && items(chat).get(5).getMessage().getSentStatus() == Message.SentStatus.FAILED);
        com.evvazo.evvazo.config.CachCenter.getInstance().setQiNiuToken(token);
        RecyclerView rows = chat.findViewById(R.id.rv_chat_list);
        // The scroll and idle bind row 5, because findViewHolderForAdapterPosition returns null
        // for an unbound row.
        rows.scrollToPosition(5);
        TestSupport.idle(200);
        // The failure icon resends the message, and lastSent(chat, 6) then waits for the same
        // sixth item to reach SENT, not for a new row.
        rows.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.chat_item_fail).performClick();
        waitFor("the video resent", () -> lastSent(chat, 6));
        got = JsonParser.parseString(TestSupport.call("im/history?token=" + peer.imToken + "&type=GROUP&targetId=g19-2",
                null, null)).getAsJsonObject().getAsJsonArray("data");
        // The newest relay message's extra must be video|3, so the resend went out as a video with
        // its length.
        assertEquals("video|3", got.get(0).getAsJsonObject().get("extra").getAsString());
        // file and location are not there yet
        click(chat, R.id.ivFile);
        // The file button only shows a toast and sends nothing.
        assertEquals("文件-开发中...", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
