/*
 * Runs requests through ZHttp's Retrofit, ApiTransformer.norTransformer and Api2CallbackSubscriber
 * against a loopback HttpServer, and checks which callback fires and with what bean. Each test
 * gets a fresh server on a free port. setUp registers three paths: a success envelope, an envelope
 * with another code, and an HTTP 500. service() points ZHttp at a port. call() subscribes and then
 * pumps the main looper until one callback has filled Result. tokenSeen is written on the server's
 * thread and read on the test thread.
 */
package com.zl.frame.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.zl.frame.FrameTestApp;
import com.zl.frame.R;
import com.zl.frame.http.api.sub.A2Callback;
import com.zl.frame.http.api.sub.Api2CallbackSubscriber;
import com.zl.frame.http.api.sub.BaseBean;
import com.zl.frame.http.core.ApiTransformer;
import com.zl.frame.utils.SPUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * The real path ZApplication sets up: ZHttp's Retrofit → ApiTransformer → Api2CallbackSubscriber,
 * against a small local HTTP server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FrameTestApp.class)
public class Api2CallbackSubscriberTest {

    /** A bean of the app's form: envelope plus data. */
    public static class TestBean extends BaseBean {
        /**
         * Holds the payload from the JSON "data" field; code and message come from BaseBean, as
         * the tests read them through getCode and getMessage.
         */
        private String data;

        public String getData() {
            return data;
        }
    }

    /**
     * Each path matches a context registered in setUp.
     */
    interface TestService {
        @GET("t/ok")
        Observable<TestBean> ok();

        @GET("t/refused")
        Observable<TestBean> refused();

        @GET("t/broken")
        Observable<TestBean> broken();
    }

    private HttpServer server;
    /**
     * Set by the HttpServer's handler thread and read by the test thread, so it is volatile to
     * make the write visible.
     */
    private volatile String tokenSeen;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port, which is read back through
        // getAddress().getPort(). A backlog of 0 asks for the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/t/ok", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                // Records the "token" request header so the test can check that the stored token
                // was sent.
                tokenSeen = ex.getRequestHeaders().getFirst("token");
                answer(ex, 200, "{\"code\":200,\"message\":\"ok\",\"data\":\"hello\"}");
            }
        });
        server.createContext("/t/refused", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                // The HTTP status is 200, but the envelope carries code 1001, so the failure comes
                // only from the body.
                answer(ex, 200, "{\"code\":1001,\"message\":\"not allowed\",\"data\":null}");
            }
        });
        server.createContext("/t/broken", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                // Returns a plain non-JSON body with status 500, so the failure must come from the
                // HTTP status rather than the envelope.
                answer(ex, 500, "boom");
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void code200GoesToOnSuccessWithTheTokenHeader() {
        // The value stored under "token" in SPUtils is expected to reach the server as the "token"
        // header.
        SPUtils.getInstance().put("token", "tok-1");
        Result r = call(service(server.getAddress().getPort()).ok());
        assertNull(r.failed);
        assertEquals("hello", r.succeeded.getData());
        assertEquals("tok-1", tokenSeen);
    }

    @Test
    public void otherCodeGoesToOnFailWithTheServerBean() {
        Result r = call(service(server.getAddress().getPort()).refused());
        assertNull(r.succeeded);
        // onFail receives the bean parsed from the server, so code 1001 and "not allowed" pass
        // through unchanged.
        assertEquals(1001, r.failed.getCode());
        assertEquals("not allowed", r.failed.getMessage());
    }

    @Test
    public void http500GivesOnFailANewBeanWithTheHttpText() {
        Result r = call(service(server.getAddress().getPort()).broken());
        assertNull(r.succeeded);
        // With no usable body, onFail still gets an instance of the declared bean type, with the
        // HTTP status as its code and the HTTP error text as its message.
        assertEquals(TestBean.class, r.failed.getClass());
        assertEquals(500, r.failed.getCode());
        assertTrue(r.failed.getMessage(), r.failed.getMessage().startsWith("HTTP 500"));
    }

    @Test
    public void noServerGivesOnFailANewBeanWithTheNetworkMessage() throws IOException {
        // Binds a free port and closes it at once, so nothing listens there and the connection
        // fails.
        ServerSocket socket = new ServerSocket(0);
        int closedPort = socket.getLocalPort();
        socket.close();
        Result r = call(service(closedPort).ok());
        assertNull(r.succeeded);
        assertEquals(TestBean.class, r.failed.getClass());
        // A connection failure is expected to carry the app's app_net_err text, not the
        // exception's own message.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_net_err), r.failed.getMessage());
    }

    /** ZApplication configured everything else; only the address (and a short retry) change. */
    private static TestService service(int port) {
        // CONFIG is shared across tests, so every test sets its own base URL. The retry count and
        // delay are kept small so failing calls end quickly.
        ZHttp.CONFIG().baseUrl("http://127.0.0.1:" + port + "/").retryCount(1).retryDelayMillis(50);
        return ZHttp.RETROFIT().create(TestService.class);
    }

    /**
     * Stores the bean from whichever callback ran. Both fields being null means no answer has come
     * yet.
     */
    private static final class Result {
        TestBean succeeded;
        TestBean failed;
    }

    private static Result call(Observable<TestBean> observable) {
        final Result r = new Result();
        observable.compose(ApiTransformer.<TestBean>norTransformer())
                .subscribe(new Api2CallbackSubscriber<>(RuntimeEnvironment.getApplication(), false, new A2Callback<TestBean>() {
                    @Override
                    public void onSuccess(TestBean bean) {
                        r.succeeded = bean;
                    }

                    @Override
                    public void onFail(TestBean bean) {
                        r.failed = bean;
                    }
                }));
        // The call runs on the IO scheduler and answers on the main looper.
        long end = System.currentTimeMillis() + 10000;
        // Each round runs the tasks posted to the main looper, then sleeps 20 ms so the IO thread
        // can progress. The loop stops at the first callback or after 10000 ms, which is about 500
        // rounds.
        while (r.succeeded == null && r.failed == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early; the assertion below then reports the missing
                // callback.
                break;
            }
        }
        assertTrue("no callback", r.succeeded != null || r.failed != null);
        if (r.failed != null) {
            // Every failure bean, whatever its source, must carry a message.
            assertNotNull(r.failed.getMessage());
        }
        return r;
    }

    private static void answer(HttpExchange ex, int status, String body) throws IOException {
        // The body length comes from the UTF-8 bytes, not the characters, so the Content-Length is
        // right for multibyte text.
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // Headers, including the exact length, must be sent before the body stream is written.
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream os = ex.getResponseBody();
        os.write(bytes);
        // Closing the body stream completes the exchange for the client.
        os.close();
    }
}
