package com.evvazo.evvazo.chat;

import static com.evvazo.evvazo.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evvazo.evvazo.TestSupport;
import com.evvazo.evvazo.bean.UserSimpleInfoBean;
import com.evvazo.evvazo.config.SPConstant;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.ui.activity.MainActivity;
import com.evvazo.evvazo.ui.activity.SplashActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.rong.imlib.RongIMClient;

import okhttp3.FormBody;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The other user of a chat test: a second account on the server that acts through raw calls (chat/getToken, im/send). */
final class Peer {
    final int id;
    final String token;
    final String imToken;

    private Peer(UserSimpleInfoBean user) throws Exception {
        id = user.getData().getId();
        token = user.getData().getToken();
        imToken = data(TestSupport.call("chat/getToken?userId=" + id, null, token)).get("rongToken").getAsString();
    }

    /** Signs the peer up (before the test's own user, whose sign-in is stored last). */
    static Peer signUp(String phone, String nick) throws Exception {
        return new Peer(TestSupport.signIn(phone, nick));
    }

    static JsonObject data(String answer) {
        JsonObject json = JsonParser.parseString(answer).getAsJsonObject();
        if (json.get("code").getAsInt() != 200) {
            throw new AssertionError(answer);
        }
        return json.get("data") != null && json.get("data").isJsonObject() ? json.getAsJsonObject("data") : json;
    }

    /** A text to a user (PRIVATE) or a group, as the IM client relays it. */
    void say(String type, String target, String text) throws Exception {
        JsonObject content = new JsonObject();
        content.addProperty("content", text);
        data(TestSupport.call("im/send", new FormBody.Builder().add("token", imToken).add("type", type)
                .add("targetId", target).add("objectName", "RC:TxtMsg").add("content", content.toString())
                .add("extra", "").build(), null));
    }

    /** Consent given, then the app's start from SplashActivity to Main with the IM connected. */
    static MainActivity startApp() {
        SPHelper.put(SPConstant.NEED_SPLASH_AGREE_YS_DIALOG_HINT, false);
        final boolean[] connected = {false};
        RongIMClient.setConnectionStatusListener(status ->
                connected[0] |= status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        waitFor("main", splash::isFinishing);
        main = RelationshipTest.started(MainActivity.class);
        waitFor("the IM connection", () -> connected[0]);
        return main.get();
    }

    /** The main screen of the last startApp, to pause and resume it. */
    static ActivityController<MainActivity> main;

    static void resetStarts() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop screens started earlier
        }
    }
}
