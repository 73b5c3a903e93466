package com.evvazo.evvazo;

import com.evvazo.backend.BackendServer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric with the backend replacement: the server is started once per JVM on a free port
 * before the app is created, and the app's server URL setting points at it. The server and this
 * runner stay outside Robolectric's sandbox, so tests see the same server instance as the app.
 */
public class EvvazoTestRunner extends RobolectricTestRunner {
    private static BackendServer server;

    public EvvazoTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        server();
    }

    public static synchronized BackendServer server() {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("evvazo.server.url", server.url());
        }
        return server;
    }

    /**
     * Each test gets a fresh clock on the reused main thread, but AnimationUtils keeps (per
     * thread) the last time it reported and never goes back; after an earlier test's far-advanced
     * clock (every frame of an endless loading spinner moves it on) scrollers and view animations
     * would stand still and idling would never end.
     */
    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        super.beforeTest(sandbox, method, bootstrappedMethod);
        Field state = sandbox.getRobolectricClassLoader().loadClass("android.view.animation.AnimationUtils")
                .getDeclaredField("sAnimationState");
        state.setAccessible(true);
        ((ThreadLocal<?>) state.get(null)).remove();
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.evvazo.backend")
                .doNotAcquireClass(EvvazoTestRunner.class.getName())
                .build();
    }
}
