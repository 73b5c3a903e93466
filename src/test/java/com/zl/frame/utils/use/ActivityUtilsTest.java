/*
 * Runs Robolectric activities through their lifecycles and checks that ActivityUtils' list, top
 * activity, finish helpers and start helpers follow them. The first test takes one sequence of
 * activities from setup through finish, destroy and start. The second checks starting with no
 * activity open.
 */
package com.zl.frame.utils.use;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zl.frame.FrameTestApp;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * ActivityUtils' stack of live activities, kept by the callbacks ZUtils.init registers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FrameTestApp.class)
public class ActivityUtilsTest {

    /**
     * Two distinct classes let the finish-by-class helpers be told apart.
     */
    public static class ScreenA extends Activity {
    }

    public static class ScreenB extends Activity {
    }

    @Test
    public void stackFollowsStartsFinishesAndDestroys() {
        ActivityController<ScreenA> a1 = Robolectric.buildActivity(ScreenA.class).setup();
        ActivityController<ScreenB> b1 = Robolectric.buildActivity(ScreenB.class).setup();
        ActivityController<ScreenA> a2 = Robolectric.buildActivity(ScreenA.class).setup();
        // The list is expected in creation order, oldest first, with the last one set up on top.
        assertEquals(Arrays.<Activity>asList(a1.get(), b1.get(), a2.get()), ActivityUtils.getActivityList());
        assertEquals(a2.get(), ActivityUtils.getTopActivity());

        // Logout's step: everything but the newest ScreenA goes.
        ActivityUtils.finishOtherActivitiesExceptNewest(ScreenA.class);
        // Finishing only marks the activities; they stay in the list until they are destroyed.
        assertTrue(a1.get().isFinishing());
        assertTrue(b1.get().isFinishing());
        assertFalse(a2.get().isFinishing());
        // Driving a1 and b1 to destroy is what removes them from the list.
        a1.pause().stop().destroy();
        b1.pause().stop().destroy();
        assertEquals(Arrays.<Activity>asList(a2.get()), ActivityUtils.getActivityList());

        ActivityController<ScreenB> b2 = Robolectric.buildActivity(ScreenB.class).setup();
        // finishActivity by class marks b2 and leaves the ScreenA instance alone.
        ActivityUtils.finishActivity(ScreenB.class);
        assertTrue(b2.get().isFinishing());
        assertFalse(a2.get().isFinishing());

        ActivityUtils.startActivity(ScreenB.class);
        // The test expects the start to go through a2, so the intent is recorded on a2's shadow.
        Intent started = shadowOf(a2.get()).getNextStartedActivity();
        assertEquals(ScreenB.class.getName(), started.getComponent().getClassName());

        // The list and top are expected to be empty straight after this call, without driving
        // destroy.
        ActivityUtils.finishAllActivities(true);
        assertTrue(a2.get().isFinishing());
        assertNull(ActivityUtils.getTopActivity());
        assertTrue(ActivityUtils.getActivityList().isEmpty());
    }

    @Test
    public void startWithNoScreenOpenUsesTheApplicationInANewTask() {
        // With no activity set up, the start is expected to go through the application. Android
        // requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-activity context.
        ActivityUtils.startActivity(new Intent(RuntimeEnvironment.getApplication(), ScreenA.class));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ScreenA.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
