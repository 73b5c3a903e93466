package com.zl.frame;

/**
 * Test application: runs ZApplication.onCreate whole (log, ZHttp, image loader, ZUtils) with an
 * empty app step, so frame tests don't depend on the app's own start-up.
 */
public class FrameTestApp extends ZApplication {

    @Override
    public void init() {
    }
}
