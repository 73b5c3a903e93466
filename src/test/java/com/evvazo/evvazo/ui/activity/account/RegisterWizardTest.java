/*
 * Drives the sign-up flow end to end under Robolectric and then reads the stored profile back from
 * the server. The first test signs a new number in through TestSupport and launches SplashActivity
 * as the launcher would. It follows each screen with next(), acts on it and presses its next
 * button. Once MainActivity opens, it checks that every earlier wizard screen is finishing, that
 * the nickname was saved locally, and that user/getUserCard returns each choice. The second test
 * builds single screens from intents and checks that bad input is refused by a toast and by no
 * next activity starting.
 */
package com.evvazo.evvazo.ui.activity.account;

import static com.evvazo.evvazo.TestSupport.click;
import static com.evvazo.evvazo.TestSupport.next;
import static com.evvazo.evvazo.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvazo.evvazo.EvvazoTestRunner;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.TestSupport;
import com.evvazo.evvazo.config.SPConstant;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.ui.activity.MainActivity;
import com.evvazo.evvazo.ui.activity.SplashActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The registration wizard of a new user: sex, avatar, nickname, birth, labels, loved labels,
 * then registration and Main, with the profile on the server.
 */
@RunWith(EvvazoTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegisterWizardTest {

    /**
     * Resolves a string resource against the application so toasts can be compared with the
     * localized text rather than with a literal.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void newUserCompletesTheWizardAndTheServerHoldsTheProfile() throws Exception {
        // Registers the number on the server first; the returned token is used only to
        // authenticate the final user/getUserCard call.
        String token = TestSupport.signIn("13712150011", null).getData().getToken();
        // Turns the consent dialog off so Splash moves on by itself instead of waiting for the
        // user's answer.
        SPHelper.put(SPConstant.NEED_SPLASH_AGREE_YS_DIALOG_HINT, false);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Splash finishing is the signal that it has started the next screen, which next() then
        // picks up.
        waitFor("the wizard", splash::isFinishing);

        ChooseSexActivity sex = next(ChooseSexActivity.class);
        // The widths are non-zero only because setup laid the activity out; both options must get
        // some width, so neither takes the whole row.
        assertTrue("each choice has its half", sex.findViewById(R.id.rl_choose_sex_girl).getWidth() > 0
                && sex.findViewById(R.id.rl_choose_sex_boy).getWidth() > 0);
        click(sex, R.id.rl_choose_sex_boy);
        click(sex, R.id.btn_acs_next);

        ChoosePhotoActivity photo = next(ChoosePhotoActivity.class);
        RecyclerView photos = photo.findViewById(R.id.rv_acp_photo);
        // the default avatar, then the server's six
        waitFor("the avatars", () -> photos.getAdapter().getItemCount() == 7);
        // Lets pending image loads run before the pictures are checked.
        TestSupport.idle(100);
        // the server's avatar pictures show (photo_4.png: orange)
        waitFor("the avatar pictures", () -> {
            // Position 4 is the avatar clicked below, so its picture is the one the server must
            // later record.
            Drawable d = ((ImageView) photos.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.iv_icp_photo)).getDrawable();
            // The wait ends only when the drawable is a BitmapDrawable whose centre pixel has the
            // colour the comment above names; any other drawable keeps the wait going.
            return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getPixel(
                    d.getIntrinsicWidth() / 2, d.getIntrinsicHeight() / 2) == 0xFFFFB74D;
        });
        TestSupport.screenshot(photo, "wizard-avatars");
        photos.findViewHolderForAdapterPosition(4).itemView.performClick();
        click(photo, R.id.btn_acp_next);

        InputNickNameActivity nick = next(InputNickNameActivity.class);
        ((EditText) nick.findViewById(R.id.et_input_nickname)).setText("小红");
        click(nick, R.id.btn_ain_next);

        ChooseBirthActivity birth = next(ChooseBirthActivity.class);
        // The date is left untouched, so the screen's default birth date reaches the server, where
        // it is checked as 2000-01-01.
        click(birth, R.id.btn_acb_next);

        ChooseLabelActivity label = next(ChooseLabelActivity.class);
        ViewGroup tags = label.findViewById(R.id.tfl_choose_user_label);
        // The labels come from the server; the wait ends once all twelve tags are in the flow
        // layout.
        waitFor("the labels", () -> tags.getChildCount() == 12);
        // Children 0 and 2 are chosen, and the server is later expected to hold their labels in
        // that order.
        tags.getChildAt(0).performClick();
        tags.getChildAt(2).performClick();
        click(label, R.id.btn_acul_next);

        ChooseLoveLabel2Activity love = next(ChooseLoveLabel2Activity.class);
        ViewGroup balls = love.findViewById(R.id.bbv_acll_labels);
        waitFor("the loved labels", () -> balls.getChildCount() == 8);
        // Gives the ball view time to settle before the screenshot.
        TestSupport.idle(500);
        TestSupport.screenshot(love, "wizard-loved-labels");
        // Clicks children 1 to 5; the toast and the four stored loved labels below confirm that
        // only the first four are accepted.
        for (int i = 1; i <= 5; i++) {
            balls.getChildAt(i).performClick();
        }
        // the fifth is refused: at most four
        assertEquals(text(R.string.account_interest_labels_hint_1), ShadowToast.getTextOfLatestToast());
        click(love, R.id.btn_acll_next);

        waitFor("main", love::isFinishing);
        MainActivity main = next(MainActivity.class);
        // Every wizard step must have finished itself, so that Back from Main cannot return into
        // the wizard.
        Activity[] wizard = {sex, photo, nick, birth, label};
        for (Activity step : wizard) {
            assertTrue(step.getClass().getSimpleName() + " is closed", step.isFinishing());
        }
        assertEquals("小红", SPHelper.getNickName());
        TestSupport.idle(300);
        // After the pause, Main is still open, which means its check of the stored session against
        // the server passed.
        assertTrue("the session check passes", !main.isFinishing());

        int me = SPHelper.getUserId();
        // userId and otherId are both this user, so the card returned is the user's own profile.
        JsonObject card = JsonParser.parseString(TestSupport.call("user/getUserCard?userId=" + me
                + "&otherId=" + me, null, token)).getAsJsonObject().getAsJsonObject("data");
        assertEquals("小红", card.get("nickName").getAsString());
        // The boy choice made earlier is stored as sex 2.
        assertEquals(2, card.get("sex").getAsInt());
        assertTrue(card.get("photoUrl").getAsString().endsWith("photo_4.png"));
        assertEquals("2000-01-01", card.get("birth").getAsString());
        JsonArray labels = card.getAsJsonArray("labels");
        assertEquals(2, labels.size());
        assertEquals("音乐", labels.get(0).getAsJsonObject().get("label").getAsString());
        assertEquals("旅行", labels.get(1).getAsJsonObject().get("label").getAsString());
        JsonArray loved = card.getAsJsonArray("lovedLabels");
        assertEquals(4, loved.size());
        for (int i = 0; i < 4; i++) {
            // The loved labels are stored with ids 2 through 5 in order, one for each accepted
            // click.
            assertEquals(i + 2, loved.get(i).getAsJsonObject().get("id").getAsInt());
        }
    }

    /** No sex chosen, then the nickname's 2–15 rule: empty, one character, and a cut at fifteen. */
    @Test
    public void wizardRefusesAMissingSexAndANicknameOutsideTwoToFifteen() {
        // The screen is built alone with no extras; pressing next without a choice must only show
        // a toast.
        ChooseSexActivity sex = Robolectric.buildActivity(ChooseSexActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChooseSexActivity.class)).setup().get();
        click(sex, R.id.btn_acs_next);
        assertEquals(text(R.string.register_sex_hint_2), ShadowToast.getTextOfLatestToast());
        // A null next started activity shows that the wizard did not advance.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Supplies the sex and photo extras that the nickname screen expects from the earlier
        // steps.
        Intent fromPhoto = new Intent(RuntimeEnvironment.getApplication(), InputNickNameActivity.class)
                .putExtra(ChooseSexActivity.PARAM_KEY_SEX, 1).putExtra(ChoosePhotoActivity.PARAM_KEY_PHOTO_ID, 1);
        InputNickNameActivity nick = Robolectric.buildActivity(InputNickNameActivity.class, fromPhoto).setup().get();
        EditText field = nick.findViewById(R.id.et_input_nickname);
        click(nick, R.id.btn_ain_next);
        assertEquals(text(R.string.register_hint_nickname_not_null), ShadowToast.getTextOfLatestToast());
        field.setText("红");
        click(nick, R.id.btn_ain_next);
        assertEquals(text(R.string.register_hint_nickname_too_short), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Sixteen characters go in; the intent to the birth screen carries only the first fifteen,
        // and the sex extra is passed along unchanged.
        field.setText("一二三四五六七八九十一二三四五六");
        click(nick, R.id.btn_ain_next);
        Intent toBirth = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("一二三四五六七八九十一二三四五",
                toBirth.getStringExtra(InputNickNameActivity.PARAM_KEY_NICKNAME));
        assertEquals(1, toBirth.getIntExtra(ChooseSexActivity.PARAM_KEY_SEX, 0));
    }
}
