package com.zl.frame.utils.use;

import android.app.Application;

/**
 * 工具类初始化: keeps the Application for the utilities and starts ActivityUtils' tracking of the
 * running activities.
 */
public class ZUtils {

    private static Application app;

    public static void init(Application application) {
        if (app == application) {
            return;
        }
        app = application;
        ActivityUtils.register(application);
    }

    public static Application getApp() {
        return app;
    }
}
