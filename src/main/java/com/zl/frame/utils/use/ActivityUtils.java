package com.zl.frame.utils.use;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Activity 工具: knows the live activities (registered through ZUtils.init), oldest first and the
 * one last created or resumed at the end, and starts and finishes them.
 */
public class ActivityUtils {

    private static final LinkedList<Activity> ACTIVITIES = new LinkedList<>();

    private static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            moveToTop(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            moveToTop(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (ACTIVITIES) {
                ACTIVITIES.remove(activity);
            }
        }
    };

    static void register(Application application) {
        synchronized (ACTIVITIES) {
            ACTIVITIES.clear();
        }
        application.unregisterActivityLifecycleCallbacks(CALLBACKS);
        application.registerActivityLifecycleCallbacks(CALLBACKS);
    }

    private static void moveToTop(Activity activity) {
        synchronized (ACTIVITIES) {
            ACTIVITIES.remove(activity);
            ACTIVITIES.addLast(activity);
        }
    }

    /**
     * The live activities that are not finishing, oldest first.
     */
    public static List<Activity> getActivityList() {
        List<Activity> list = new ArrayList<>();
        synchronized (ACTIVITIES) {
            for (Activity activity : ACTIVITIES) {
                if (!activity.isFinishing()) {
                    list.add(activity);
                }
            }
        }
        return list;
    }

    /**
     * The newest live activity, or null when none is open.
     */
    public static Activity getTopActivity() {
        List<Activity> list = getActivityList();
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /**
     * Starts from the top activity, or from the Application in a new task when none is open.
     */
    public static void startActivity(Intent intent) {
        Context context = getTopActivity();
        if (context == null) {
            context = ZUtils.getApp();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivity(Class<? extends Activity> clz) {
        Context context = getTopActivity();
        if (context == null) {
            context = ZUtils.getApp();
        }
        startActivity(new Intent(context, clz));
    }

    /**
     * Finishes every open activity of that class.
     */
    public static void finishActivity(Class<? extends Activity> clz) {
        for (Activity activity : getActivityList()) {
            if (activity.getClass() == clz) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open activity, newest first; without animation unless isLoadAnim.
     */
    public static void finishAllActivities(boolean isLoadAnim) {
        List<Activity> list = getActivityList();
        for (int i = list.size() - 1; i >= 0; i--) {
            Activity activity = list.get(i);
            activity.finish();
            if (!isLoadAnim) {
                activity.overridePendingTransition(0, 0);
            }
        }
    }

    /**
     * Finishes every open activity except the newest one of that class (all of them when there is
     * none yet).
     */
    public static void finishOtherActivitiesExceptNewest(Class<? extends Activity> clz) {
        List<Activity> list = getActivityList();
        Activity keep = null;
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getClass() == clz) {
                keep = list.get(i);
                break;
            }
        }
        for (int i = list.size() - 1; i >= 0; i--) {
            Activity activity = list.get(i);
            if (activity != keep) {
                activity.finish();
            }
        }
    }
}
