package com.evvazo.evvazo;

import com.evvazo.backend.BackendServer;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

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

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.evvazo.backend")
                .doNotAcquireClass(EvvazoTestRunner.class.getName())
                .build();
    }
}
