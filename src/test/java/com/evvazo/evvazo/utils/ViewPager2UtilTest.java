/*
 * Checks ViewPager2Util.reduceSensitive by reading the touch slop of the pager's inner
 * RecyclerView through reflection, before and after the call.
 */
package com.evvazo.evvazo.utils;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewPager2UtilTest {

    /** The feeds' pagers are made less sensitive: a drag must travel four times farther. */
    @Test
    public void reduceSensitiveMultipliesTouchSlopByFour() throws Exception {
        ViewPager2 pager = new ViewPager2(RuntimeEnvironment.getApplication());
        int before = touchSlop(pager);

        ViewPager2Util.reduceSensitive(pager);

        // The slop must be exactly four times its starting value.
        assertEquals(before * 4, touchSlop(pager));
    }

    private static int touchSlop(ViewPager2 pager) throws Exception {
        // Both fields are private, so setAccessible opens them; the slop read is that of the
        // RecyclerView the pager wraps.
        Field rvField = ViewPager2.class.getDeclaredField("mRecyclerView");
        rvField.setAccessible(true);
        Field slopField = RecyclerView.class.getDeclaredField("mTouchSlop");
        slopField.setAccessible(true);
        return (int) slopField.get(rvField.get(pager));
    }
}
