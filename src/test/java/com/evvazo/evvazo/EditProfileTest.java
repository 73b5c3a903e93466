package com.evvazo.evvazo;

import static com.evvazo.evvazo.TestSupport.call;
import static com.evvazo.evvazo.TestSupport.click;
import static com.evvazo.evvazo.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvazo.evvazo.bean.UserCardBean;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.ui.activity.MainActivity;
import com.evvazo.evvazo.ui.activity.account.CommentInputActivity;
import com.evvazo.evvazo.ui.activity.account.EditPersonalActivity;
import com.evvazo.evvazo.ui.fragment.main.mine.FragmentMine;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Edit my profile (EditPersonalActivity) and the screens it opens for one field each. */
@RunWith(EvvazoTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditProfileTest {

    /** Creates the screen the app started last, for result or not. */
    static <T extends Activity> T open(Class<T> type) {
        return TestSupport.next(type);
    }

    /** Hands the finished child's result back to the screen that started it, as the system does. */
    static void back(Activity parent, Activity child) {
        assertTrue(child.getClass().getSimpleName() + " finished", child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        TestSupport.idle(100);
    }

    /** Opens a field's editor from the edit page, types and taps save. */
    static CommentInputActivity input(EditPersonalActivity edit, int row, String text) {
        click(edit, row);
        CommentInputActivity input = open(CommentInputActivity.class);
        ((EditText) input.findViewById(R.id.et_aci_content)).setText(text);
        click(input, R.id.tv_common_header_right);
        return input;
    }

    /** The same, waiting for the server's answer and returning to the edit page. */
    static void save(EditPersonalActivity edit, int row, String text) {
        CommentInputActivity input = input(edit, row, text);
        waitFor("the field saved", input::isFinishing);
        back(edit, input);
    }

    static UserCardBean.DataBean card() {
        try {
            int me = SPHelper.getUserId();
            return new Gson().fromJson(call("user/getUserCard?userId=" + me + "&otherId=" + me, null, null),
                    UserCardBean.class).getData();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static EditPersonalActivity openEdit() {
        EditPersonalActivity edit = Robolectric.buildActivity(EditPersonalActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditPersonalActivity.class)).setup().get();
        waitFor("my card", () -> !text(edit, R.id.tv_aep_nickname).equals(edit.getString(R.string.account_card_to_add))
                && text(edit, R.id.tv_aep_nickname).length() > 0);
        return edit;
    }

    @Test
    public void basicFieldsAreSavedAndMineShowsThemOnReturn() throws Exception {
        TestSupport.signIn("13900002111", "小米");
        ActivityController<MainActivity>[] main = new ActivityController[1];
        FragmentMine mine = MineTest.openMine(main);
        click(mine.getActivity(), R.id.ll_auh_edit_personal);
        EditPersonalActivity edit = open(EditPersonalActivity.class);
        main[0].pause().stop();
        waitFor("my card", () -> text(edit, R.id.tv_aep_nickname).equals("小米"));

        save(edit, R.id.rl_aep_nickname, "新的名字");
        save(edit, R.id.rl_aep_height, "172");
        save(edit, R.id.rl_aep_weight, "60");
        save(edit, R.id.rl_aep_school, "第一中学");
        save(edit, R.id.rl_aep_occupation, "老师");
        save(edit, R.id.ib_aep_to_about_me, "喜欢唱歌");
        assertEquals("新的名字", text(edit, R.id.tv_aep_nickname));
        assertEquals("172", text(edit, R.id.tv_aep_height));
        assertEquals("60", text(edit, R.id.tv_aep_weight));
        assertEquals("第一中学", text(edit, R.id.tv_aep_school));
        assertEquals("老师", text(edit, R.id.tv_aep_occupation));
        assertEquals("喜欢唱歌", text(edit, R.id.tv_aep_about_me));
        UserCardBean.DataBean card = card();
        assertEquals("新的名字", card.getNickName());
        assertEquals("172", card.getHeight());
        assertEquals("60", card.getWeight());
        assertEquals("第一中学", card.getSchool());
        assertEquals("老师", card.getOccupation());
        assertEquals("喜欢唱歌", card.getIntroduce());

        click(edit, R.id.ib_common_header_left);
        assertTrue(edit.isFinishing());
        main[0].restart().resume();
        View root = mine.getView();
        waitFor("my page reloaded", () -> text(root, R.id.tv_auh_head_nickname).equals("新的名字"));
        assertEquals("喜欢唱歌", text(root, R.id.tv_auh_simple_introduce));
    }
}
