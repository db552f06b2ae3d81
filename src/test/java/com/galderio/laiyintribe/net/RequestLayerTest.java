/*
 * Runs HaizhiRestClient against a JDK HttpServer on a free loopback port. The server records each
 * request into received and answers with the current replyStatus and replyBody. setUp points the
 * "laiyin.server" property at that server before NetConstants.initEnv and HaizhiRestClient.init,
 * clears bearer auth, and collects unauthorized reports in a list; tearDown stops the server and
 * clears the property. Each test adjusts the reply, fires one request, and polls with waitFor,
 * which idles the main looper where callbacks land. It then checks what was sent and which
 * callbacks ran, in order.
 */
package com.galderio.laiyintribe.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.galderio.laiyintribe.app.NetConstants;
import com.galderio.laiyintribe.model.SignUpResult;
import com.galderio.laiyintribe.net.http.HaizhiRestClient;
import com.galderio.laiyintribe.net.http.WbgResponse;
import com.galderio.laiyintribe.net.http.WbgResponseCallback;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.ConnectionPool;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The request rules the screens rely on, against a local server that records what it got.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestLayerTest {

    /** What the server received. */
    static class Received {
        /**
         * query is the raw, undecoded query string, null when the url has none. The headers hold
         * the first value, or null when absent.
         */
        String method, path, query, contentType, authorization, body;
    }

    private HttpServer server;
    /**
     * These are copy-on-write lists because the server's handler thread and the client callbacks
     * add to them while the test thread reads them.
     */
    private final List<Received> received = new CopyOnWriteArrayList<>();
    private final List<String> unauthorized = new CopyOnWriteArrayList<>();
    /**
     * The reply fields are volatile because the test thread sets them and the server thread reads
     * them on each request. By default the reply is a 200 with ok true and a body whose result is
     * true.
     */
    private volatile int replyStatus = 200;
    private volatile String replyBody = "{\"ok\":true,\"code\":\"0\",\"message\":\"\",\"body\":{\"result\":true}}";
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which the property below reads back through
        // getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Received r = new Received();
            r.method = exchange.getRequestMethod();
            r.path = exchange.getRequestURI().getPath();
            r.query = exchange.getRequestURI().getRawQuery();
            r.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            r.authorization = exchange.getRequestHeaders().getFirst("Authorization");
            // The whole body is read before replying, so form, JSON and multipart bodies can be
            // compared as text.
            r.body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            received.add(r);
            byte[] reply = replyBody.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // The length is the UTF-8 byte count, not the character count, which matters for the
            // non-ASCII messages some tests send.
            exchange.sendResponseHeaders(replyStatus, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();

        // As LaiyinApplication and Api do: the server setting, then the client resolving against it.
        System.setProperty("laiyin.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // initEnv runs after the property is set. getServerUrl then hands
        // NetConstants.API_SERVER_NAME to the client, and request paths are resolved against it.
        NetConstants.initEnv();
        context = RuntimeEnvironment.getApplication();
        HaizhiRestClient.init(context, new HaizhiRestClient.HaizhiRestClientParameter() {
            @Override
            public String getServerUrl() {
                return NetConstants.API_SERVER_NAME;
            }

            @Override
            public String getUDID() {
                return "test";
            }
        }, false);
        // Clearing bearer auth means requests carry no Authorization header unless a test sets a
        // token.
        HaizhiRestClient.setBearerAuth(null);
        // Each report is stored as "httpCode:code", for example "401:401".
        HaizhiRestClient.setUnauthorizedCallBack((httpCode, code, msg) -> unauthorized.add(httpCode + ":" + code));
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("laiyin.server");
    }

    @Test
    public void getSendsParamsInQuery() {
        Recorder cb = new Recorder();
        // The parameter with a null value is dropped, so only "phone=13800000000" reaches the
        // query. onSuccess reads body.result from the default reply, giving "success:true" before
        // "finish".
        HaizhiRestClient.get("laiyin/api/TribeUserInfos/signup").tag(context)
                .params("phone", "13800000000")
                .params("access_token", null)
                .execute(cb);
        waitFor(() -> cb.events.contains("finish"));

        Received r = received.get(0);
        assertEquals("GET", r.method);
        assertEquals("/laiyin/api/TribeUserInfos/signup", r.path);
        assertEquals("phone=13800000000", r.query);
        assertNull(r.authorization);
        assertEquals(Arrays.asList("success:true", "finish"), cb.events);
    }

    @Test
    public void postSendsForm() {
        HaizhiRestClient.setBearerAuth("tok-1");
        Recorder cb = new Recorder();
        // Parameters go into a url-encoded form body, in the order given, with no query. The token
        // is sent as the raw Authorization value, with no scheme prefix.
        HaizhiRestClient.post("laiyin/api/TribeUserInfos/login").tag(context)
                .params("phone", "13800000000")
                .params("verfCode", "123456")
                .execute(cb);
        waitFor(() -> cb.events.contains("finish"));

        Received r = received.get(0);
        assertEquals("POST", r.method);
        assertNull(r.query);
        assertTrue(r.contentType.startsWith("application/x-www-form-urlencoded"));
        assertEquals("phone=13800000000&verfCode=123456", r.body);
        assertEquals("tok-1", r.authorization);
    }

    @Test
    public void uploadSendsMultipartWithFile() throws Exception {
        File file = File.createTempFile("face", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("JPEGDATA".getBytes(StandardCharsets.UTF_8));
        }
        List<JSONObject> replies = new CopyOnWriteArrayList<>();
        // The reply is a bare JSON object without the ok/code wrapper, and onSuccess receives it
        // parsed.
        replyBody = "{\"key\":1,\"value\":1}";
        // getPhotoApi puts the path under /photo/. The file goes as the "file" part under its own
        // name, and the map entry as a separate "access_token" part.
        HaizhiRestClient.uploadFileAttach(context, context, NetConstants.getPhotoApi("face/file/upload"),
                Collections.singletonMap("access_token", "tok-1"), file, new HaizhiRestClient.SuccessCallBack() {
                    @Override
                    public void onSuccess(String statusCode, JSONObject data) {
                        replies.add(data);
                    }
                }, null);
        waitFor(() -> !replies.isEmpty());

        Received r = received.get(0);
        assertEquals("/photo/face/file/upload", r.path);
        assertTrue(r.contentType.startsWith("multipart/form-data"));
        assertTrue(r.body.contains("name=\"file\"; filename=\"" + file.getName() + "\""));
        assertTrue(r.body.contains("JPEGDATA"));
        assertTrue(r.body.contains("name=\"access_token\""));
        assertEquals(1, replies.get(0).optInt("key"));
    }

    @Test
    public void jsonBodyKeepsParamsInQuery() {
        List<String> done = new CopyOnWriteArrayList<>();
        // This overload sends the string as an application/json body and keeps the map parameters
        // in the query.
        HaizhiRestClient.post(context, "laiyin/api/TribeUserMessages/readMessage",
                Collections.singletonMap("access_token", "tok-1"), "{\"markAll\":1}",
                new HaizhiRestClient.SuccessCallBack() {
                    @Override
                    public void onObjectSuccess(String statusCode, Object data) {
                        done.add(statusCode);
                    }
                });
        waitFor(() -> !done.isEmpty());

        Received r = received.get(0);
        assertEquals("access_token=tok-1", r.query);
        assertTrue(r.contentType.startsWith("application/json"));
        assertEquals("{\"markAll\":1}", r.body);
    }

    @Test
    public void okFalseReachesOnErrorWithCodeAndMessage() {
        // With ok false in a 200 reply, onError gets the code and the message and onFinish
        // follows. Nothing is reported as unauthorized.
        replyBody = "{\"ok\":false,\"code\":\"90016\",\"message\":\"微信未绑定\"}";
        Recorder cb = new Recorder();
        HaizhiRestClient.post("laiyin/api/TribeUserInfos/wxLogin").tag(context).params("code", "wx").execute(cb);
        waitFor(() -> cb.events.contains("finish"));

        assertEquals(Arrays.asList("error:90016:微信未绑定", "finish"), cb.events);
        assertTrue(unauthorized.isEmpty());
    }

    @Test
    public void unauthorizedReachesHandler() {
        // A 401 status reaches onError and is also reported to the unauthorized handler, with the
        // HTTP code and the JSON code.
        replyStatus = 401;
        replyBody = "{\"ok\":false,\"code\":\"401\",\"message\":\"请重新登录\"}";
        Recorder cb = new Recorder();
        HaizhiRestClient.get("laiyin/api/TribeUserInfos/userInfo").tag(context).params("access_token", "old").execute(cb);
        waitFor(() -> cb.events.contains("finish"));

        assertEquals(Arrays.asList("error:401:请重新登录", "finish"), cb.events);
        assertEquals(Collections.singletonList("401:401"), unauthorized);
    }

    @Test
    public void unauthorizedWithoutJsonReachesHandlerOnTheCallbackPath() {
        replyStatus = 401;
        // With an empty body there is no JSON code to read. The handler still receives 401 with
        // code -3, and the failure callback is not called.
        replyBody = "";
        List<String> failed = new CopyOnWriteArrayList<>();
        HaizhiRestClient.get(context, "laiyin/api/TribeUserInfos/userInfo", null,
                new HaizhiRestClient.SuccessCallBack(), (c, httpCode, code, msg) -> failed.add(msg));
        // The wait ends on either list, so the test finishes whichever side is called. The
        // assertions then require that only the handler ran.
        waitFor(() -> !unauthorized.isEmpty() || !failed.isEmpty());

        assertEquals(Collections.singletonList("401:-3"), unauthorized);
        assertTrue(failed.isEmpty());
    }

    @Test
    public void aFailedStreamReleasesItsConnection() {
        replyStatus = 404;
        // A 404 gives a null stream. The pool then holds exactly one connection and it is idle,
        // meaning the failed response was closed and the connection returned.
        assertNull(HaizhiRestClient.getUrlInputStream("static/download/missing.apk"));

        ConnectionPool pool = HaizhiRestClient.getHttpClient().connectionPool();
        assertEquals(1, pool.connectionCount());
        assertEquals(1, pool.idleConnectionCount());
    }

    @Test
    public void deadTagGetsNothing() {
        Recorder cb = new Recorder();
        Fragment notAdded = new Fragment();
        // The tag is a Fragment never added to an activity. The request still reaches the server,
        // but no callback may run.
        HaizhiRestClient.get("laiyin/api/TribeUserInfos/signup").tag(notAdded).params("phone", "1").execute(cb);
        waitFor(() -> !received.isEmpty());
        // Once the server has the request, the main looper is idled for 500 ms, so any result that
        // was going to be delivered would have run.
        long until = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(cb.events.isEmpty());
    }

    /** Records the callback calls in order. */
    static class Recorder extends WbgResponseCallback<WbgResponse<SignUpResult>> {
        final List<String> events = new CopyOnWriteArrayList<>();

        @Override
        public void onSuccess(WbgResponse<SignUpResult> response) {
            // response.body is dereferenced here, so a success reply without a body would throw
            // instead of being recorded.
            events.add("success:" + response.body.result);
        }

        @Override
        public void onError(String code, String message) {
            events.add("error:" + code + ":" + message);
        }

        @Override
        public void onFinish() {
            events.add("finish");
        }
    }

    /** Idles the main looper, where results are delivered, until the condition holds (10 s at most). */
    private static void waitFor(BooleanSupplier condition) {
        // The deadline is 10 s. The 10 ms sleep between idles gives the network and server threads
        // time to progress.
        long until = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > until) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // With a non-empty buffer, read returns -1 only at end of stream and never returns 0, so
        // the loop stops only at the end.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
