package com.evvazo.evvazo;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.evvazo.evvazo.bean.UserSimpleInfoBean;
import com.evvazo.evvazo.helper.UserHelper;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Drives the app the way a user and its backend would: server sign-up, waiting, next screen, screenshots. */
public final class TestSupport {
    private static final OkHttpClient HTTP = new OkHttpClient.Builder().readTimeout(10, TimeUnit.SECONDS).build();

    private TestSupport() {
    }

    /** Runs the main looper (and lets the IO threads answer) until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            LockSupport.parkNanos(20_000_000L); // a real pause: SystemClock.sleep only moves the looper clock
        }
    }

    /** Lets the main looper run on for a while (delayed posts, network answers). */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            LockSupport.parkNanos(20_000_000L); // a real pause: SystemClock.sleep only moves the looper clock
        }
    }

    /** Creates the activity the app started last (Robolectric records starts without running them). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started, expected " + expected.getSimpleName(), intent);
        assertTrue("started " + intent.getComponent() + ", expected " + expected.getSimpleName(),
                intent.getComponent().getClassName().equals(expected.getName()));
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * Clears PictureSelector's double-tap guard: it keeps its last tap time in a static, and
     * Robolectric restarts the clock for each test, so a later test's tap would look like a repeat.
     */
    public static void clearPickerTapGuard() throws Exception {
        java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Saves the screen under target/screens/NAME.png and prints the screen's name. */
    public static void screenshot(Activity activity, String name) {
        System.out.println("screen: " + name + " (" + activity.getClass().getSimpleName() + ")");
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs a user up on the backend replacement by phone and SMS code and stores the sign-in as the app does. */
    public static UserSimpleInfoBean signIn(String phone, String nickName) throws Exception {
        call("login/getSmsCode?phone=" + phone + "&type=1", null, null);
        String code = EvvazoTestRunner.server().lastSmsCode(phone);
        UserSimpleInfoBean user = new Gson().fromJson(call("login/phoneLogin", new FormBody.Builder()
                .add("phone", phone).add("verCode", code).build(), null), UserSimpleInfoBean.class);
        if (nickName != null) {
            String json = "{\"phone\":\"" + phone + "\",\"sex\":1,\"photoId\":1,\"birth\":946684800000,\"nickName\":\""
                    + nickName + "\",\"labels\":[\"音乐\"],\"lovedLabelIds\":[1]}";
            user = new Gson().fromJson(call("user/register", RequestBody.create(MediaType.get("application/json"), json),
                    user.getData().getToken()), UserSimpleInfoBean.class);
        }
        UserHelper.saveUserInfo(user);
        return user;
    }

    /** One call to the backend replacement; returns the answer's body. */
    public static String call(String path, RequestBody body, String token) throws Exception {
        Request.Builder request = new Request.Builder().url(EvvazoTestRunner.server().url() + path);
        if (body != null) {
            request.post(body);
        }
        if (token != null) {
            request.header("token", token);
        }
        return HTTP.newCall(request.build()).execute().body().string();
    }
}
