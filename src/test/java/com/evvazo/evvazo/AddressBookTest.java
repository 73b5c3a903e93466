/*
 * Robolectric tests that set up follows between freshly signed-in accounts through address-book
 * calls, then drive the app's contact screens. They check that the follows, fans and friends lists
 * match those calls and that the buttons act on them. Helpers build the state: follow and list
 * call the endpoints with a user's token, startMain goes through the splash screen, and tab
 * presses the bottom bar. Other helpers (fragments, page, names and row) find lists and rows in
 * the live view tree. Loads are asynchronous, so the tests poll with waitFor until the lists reach
 * the expected sizes before asserting on their contents.
 */
package com.evvazo.evvazo;

import static com.evvazo.evvazo.TestSupport.click;
import static com.evvazo.evvazo.TestSupport.next;
import static com.evvazo.evvazo.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evvazo.evvazo.bean.UserSimpleInfoBean;
import com.evvazo.evvazo.config.SPConstant;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.ui.activity.AddressBookActivity;
import com.evvazo.evvazo.ui.activity.MainActivity;
import com.evvazo.evvazo.ui.activity.SplashActivity;
import com.evvazo.evvazo.ui.activity.UserHomePageActivity;
import com.evvazo.evvazo.ui.fragment.main.addressbook.FragmentChatAndAddress;
import com.evvazo.evvazo.ui.fragment.main.addressbook.FragmentAddressBookItem;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Follows, fans and friends: the contacts tab of Main tab 3 and AddressBookActivity. */
@RunWith(EvvazoTestRunner.class)
public class AddressBookTest {

    /**
     * Makes from follow the user with id to, sending both ids as form fields and authenticating
     * with from's token.
     */
    static void follow(UserSimpleInfoBean from, int to) throws Exception {
        TestSupport.call("addressBook/follow", new FormBody.Builder().add("userId", "" + from.getData().getId())
                .add("targetUserId", "" + to).build(), from.getData().getToken());
    }

    /** The server's answer for page 1 of one of a user's address-book lists (JSON). */
    static String list(String method, UserSimpleInfoBean me) {
        // Checked failures are rethrown unchecked, so callers such as the waitFor conditions need
        // no exception handling.
        try {
            return TestSupport.call("addressBook/" + method + "?userId=" + me.getData().getId() + "&page=1", null,
                    me.getData().getToken());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static MainActivity startMain() {
        // Clears the flag that asks for the splash agreement dialog before the splash screen
        // starts.
        SPHelper.put(SPConstant.NEED_SPLASH_AGREE_YS_DIALOG_HINT, false);
        // A launcher intent, as the system sends on app start, aimed at the splash screen.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // The splash finishing marks the hand-over; the next started activity is expected to be
        // MainActivity.
        waitFor("main", splash::isFinishing);
        return next(MainActivity.class);
    }

    static void tab(MainActivity main, int index) {
        // Child 1 of the tab view is taken as the bar holding one view per tab, so index picks a
        // tab by position; the idle afterwards lets the switch settle.
        ViewGroup tabBar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tabview_main)).getChildAt(1);
        tabBar.getChildAt(index).performClick();
        TestSupport.idle(300);
    }

    static <T extends Fragment> List<T> fragments(Activity activity, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Searches the whole fragment tree, since the pages may sit inside child fragment managers
        // of other fragments.
        collect(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments(), type, found);
        return found;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> void collect(List<Fragment> list, Class<T> type, List<T> found) {
        for (Fragment f : list) {
            if (type.isInstance(f)) {
                found.add((T) f);
            }
            // Only added fragments are descended into, because a fragment that is not attached has
            // no usable child manager.
            if (f.isAdded()) {
                collect(f.getChildFragmentManager().getFragments(), type, found);
            }
        }
    }

    /** The address-book page of a type (1 follows, 2 fans, 3 friends) among the pager's pages. */
    static RecyclerView page(List<FragmentAddressBookItem> items, int index) {
        // index is a zero-based position in items; the tests use 0 for follows, 1 for fans and 2
        // for friends, as in the order fragments returns them.
        return items.get(index).getView().findViewById(R.id.rv_aab_list);
    }

    static List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        // A forced measure and layout at 1080 by 1920 makes the RecyclerView attach rows; a view
        // never laid out has no children. Only rows that fit that size are read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_idbl_nickname)).getText().toString());
        }
        return names;
    }

    static View row(RecyclerView rv, String name) {
        // Called first for its layout side effect, so the rows exist before the search.
        names(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_idbl_nickname)).getText().toString().equals(name)) {
                return row;
            }
        }
        // On a miss, the failure lists the names that are shown.
        throw new AssertionError("no row " + name + " in " + names(rv));
    }

    @Test
    public void contactsTabListsFollowsFansFriendsAndFollowsBack() throws Exception {
        // Four accounts: the viewer follows the first, who follows back (a friend), and the second
        // follows the viewer without being followed (a fan).
        UserSimpleInfoBean jia = TestSupport.signIn("13720000001", "阿甲");
        UserSimpleInfoBean yi = TestSupport.signIn("13720000002", "阿乙");
        UserSimpleInfoBean bing = TestSupport.signIn("13720000003", "阿丙");
        UserSimpleInfoBean me = TestSupport.signIn("13720000009", "小我");
        int meId = me.getData().getId();
        follow(me, jia.getData().getId());
        follow(jia, meId);
        follow(yi, meId);

        MainActivity main = startMain();
        tab(main, 3);
        View chatAndAddress = fragments(main, FragmentChatAndAddress.class).get(0).getView();
        // Switches the chat-and-address pager to its address-book page by clicking the indicator
        // label with that title, which the next assertion expects to be page 1.
        assertTrue(byText(chatAndAddress.findViewById(R.id.magic_indicator), main.getString(R.string.address_book_title))
                .performClick());
        TestSupport.idle(300);
        assertEquals(1, ((ViewPager2) chatAndAddress.findViewById(R.id.view_pager)).getCurrentItem());
        List<FragmentAddressBookItem> items = fragments(main, FragmentAddressBookItem.class);
        assertEquals(3, items.size());
        // Expected sizes: follows holds the first user, fans holds both followers, and friends
        // holds only the mutual follow.
        waitFor("the three lists", () -> names(page(items, 0)).size() == 1 && names(page(items, 1)).size() == 2
                && names(page(items, 2)).size() == 1);
        assertEquals("[阿甲]", names(page(items, 0)).toString());
        // Fans are listed with the later follower first: the second user followed after the first.
        assertEquals("[阿乙, 阿甲]", names(page(items, 1)).toString());
        assertEquals("[阿甲]", names(page(items, 2)).toString());
        // A friend's row has no action button.
        assertEquals(View.GONE, row(page(items, 2), "阿甲").findViewById(R.id.ib_idbl_action).getVisibility());

        // follow a fan back: no confirmation
        row(page(items, 1), "阿乙").findViewById(R.id.ib_idbl_action).performClick();
        // The click's effect is checked on the server by polling the follow list JSON for the
        // name.
        waitFor("the follow on the server", () -> contains(list("getMyFollowList", me), "阿乙"));

        // unfollow asks first: the left button keeps the follow, the right one drops it
        row(page(items, 0), "阿甲").findViewById(R.id.ib_idbl_action).performClick();
        // Runs the main looper so the confirmation dialog opened by the click is showing before
        // its button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        click(main, R.id.btn_dottb_left);
        TestSupport.idle(300);
        // The left button must leave the follow in place.
        assertTrue(contains(list("getMyFollowList", me), "阿甲"));
        row(page(items, 0), "阿甲").findViewById(R.id.ib_idbl_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(main, R.id.btn_dottb_right);
        waitFor("the unfollow on the server", () -> !contains(list("getMyFollowList", me), "阿甲"));

        // the lists follow the server's follows on refresh
        follow(bing, meId);
        // Each of the three lists is refreshed so it reloads from the server.
        for (int i = 0; i < 3; i++) {
            ((SmartRefreshLayout) items.get(i).getView().findViewById(R.id.srl_aab)).autoRefresh();
        }
        // After following the second user back and dropping the first, friends holds only the
        // second user, and the third follower brings fans to three.
        waitFor("the refreshed lists", () -> names(page(items, 2)).toString().equals("[阿乙]")
                && names(page(items, 1)).size() == 3);
        assertEquals("[阿乙]", names(page(items, 0)).toString());
        assertEquals("[阿丙, 阿乙, 阿甲]", names(page(items, 1)).toString());

        // a fan's row opens the fan's page
        row(page(items, 1), "阿丙").performClick();
        // Robolectric records started intents instead of launching them; the row's intent must
        // name the user page and carry the fan's id.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserHomePageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(bing.getData().getId(), opened.getIntExtra(UserHomePageActivity.PARAM_KEY_USER_ID, 0));
    }

    /** A rotation rebuilds main: the contacts lists come back once each, each still its own list. */
    @Test
    public void contactsListsComeBackWhenMainIsRebuilt() throws Exception {
        UserSimpleInfoBean geng = TestSupport.signIn("13720000011", "阿庚");
        UserSimpleInfoBean me = TestSupport.signIn("13720000019", "转屏");
        follow(me, geng.getData().getId());
        follow(geng, me.getData().getId());
        // Built directly, without the splash screen.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        // Tab 3 is opened so its fragments exist when the activity is rebuilt, and tab 4 is
        // selected before the rebuild.
        tab(screen.get(), 3);
        tab(screen.get(), 4);
        screen.recreate();
        MainActivity main = screen.get();
        tab(main, 3);
        List<FragmentAddressBookItem> items = fragments(main, FragmentAddressBookItem.class);
        // Exactly three pages after the rebuild: restored fragments must not be duplicated.
        assertEquals(3, items.size());
        waitFor("the lists", () -> names(page(items, 0)).size() == 1 && names(page(items, 1)).size() == 1
                && names(page(items, 2)).size() == 1);
        // The mutual user shows an action button in fans but none in friends, so each page kept
        // its own list type.
        assertEquals(View.VISIBLE, row(page(items, 1), "阿庚").findViewById(R.id.ib_idbl_action).getVisibility());
        assertEquals(View.GONE, row(page(items, 2), "阿庚").findViewById(R.id.ib_idbl_action).getVisibility());
    }

    /** Mine's fans count opens AddressBookActivity on the fans tab; its list pages by 20. */
    @Test
    public void fansCountOpensFansTabThatPagesByTwenty() throws Exception {
        List<UserSimpleInfoBean> fans = new ArrayList<>();
        // 21 followers, so the fans list needs two pages of 20; the suffix runs from 10 to 30,
        // which keeps every phone string eleven digits (nine fixed plus two).
        for (int i = 0; i < 21; i++) {
            fans.add(TestSupport.signIn("137201001" + (10 + i), "粉丝" + (10 + i)));
        }
        UserSimpleInfoBean me = TestSupport.signIn("13720100199", "大我");
        for (UserSimpleInfoBean fan : fans) {
            follow(fan, me.getData().getId());
        }
        MainActivity main = startMain();
        tab(main, 4);
        waitFor("the fans count", () -> "21".equals(((TextView) main.findViewById(R.id.tv_auh_fans_num)).getText().toString()));
        click(main, R.id.ll_auh_fans);
        AddressBookActivity book = next(AddressBookActivity.class);
        assertEquals(AddressBookActivity.FANS, ((ViewPager2) book.findViewById(R.id.view_pager)).getCurrentItem());
        List<FragmentAddressBookItem> items = fragments(book, FragmentAddressBookItem.class);
        RecyclerView fansList = page(items, AddressBookActivity.FANS);
        waitFor("the first page", () -> fansList.getAdapter().getItemCount() == 20);
        // The first row is the last follower, numbered 30, so the list runs newest first.
        assertEquals("粉丝30", names(fansList).get(0));

        // Scrolling to the last loaded row loads the next page, which adds the 21st fan.
        fansList.scrollToPosition(19);
        waitFor("the second page", () -> fansList.getAdapter().getItemCount() == 21);
        // Scrolling to the end again must load nothing more, since the second page held only one
        // entry.
        fansList.scrollToPosition(20);
        TestSupport.idle(300);
        assertEquals("no third page", 21, fansList.getAdapter().getItemCount());
    }

    /** A list the server refuses (the account was closed elsewhere) shows the server's message. */
    @Test
    public void refusedListShowsTheServersMessage() throws Exception {
        UserSimpleInfoBean me = TestSupport.signIn("13720100299", "旧号");
        // Closes the account before the screen loads, so the list request made with its token is
        // refused.
        TestSupport.call("auth/cancel", new FormBody.Builder().add("userId", "" + me.getData().getId()).add("reason", "")
                .build(), me.getData().getToken());
        // PARAM_KEY_FLAG picks the starting page; FRIEND selects the friends page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressBookActivity.class)
                .putExtra(AddressBookActivity.PARAM_KEY_FLAG, AddressBookActivity.FRIEND);
        AddressBookActivity book = Robolectric.buildActivity(AddressBookActivity.class, intent).setup().get();
        assertEquals(AddressBookActivity.FRIEND, ((ViewPager2) book.findViewById(R.id.view_pager)).getCurrentItem());
        waitFor("the server's message", () -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // The friends list stays empty after the refusal.
        assertEquals(0, page(fragments(book, FragmentAddressBookItem.class), 2).getAdapter().getItemCount());
    }

    /**
     * Depth-first search for the first TextView whose text equals text; null when there is none.
     */
    static View byText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean contains(String json, String name) {
        // Matches the name as a quoted JSON string, so a name that only appears inside a longer
        // value does not count.
        return json.contains("\"" + name + "\"");
    }
}
