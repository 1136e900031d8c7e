package com.veltedex.lib.reg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.veltedex.server.TrackerServer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The register screens' calls (paths as in R.string.*_path) against the backend replacement named by dxl.baseUrl. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpClientUtilsTest {
    static TrackerServer server;

    @BeforeClass public static void start() {
        server = TrackerServer.start();
        System.setProperty("dxl.baseUrl", server.baseUrl());
    }

    @AfterClass public static void stop() {
        server.stop();
        System.clearProperty("dxl.baseUrl");
    }

    /** Waits for the callback; returns "ok:<body>" or "error:<text>". */
    static class Result implements HttpClientUtils.OnRequestCallBack {
        final CountDownLatch done = new CountDownLatch(1);
        String text;
        @Override public void onSuccess(String json) { text = "ok:" + json; done.countDown(); }
        @Override public void onError(String errorMsg) { text = "error:" + errorMsg; done.countDown(); }
        String get() throws InterruptedException { assertTrue(done.await(10, TimeUnit.SECONDS)); return text; }
    }

    private static Map<String, Object> params(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void registerThenResetThePasswordWithTheSmsCode() throws Exception {
        Result reg = new Result();
        HttpClientUtils.INSTANCE.post("user", params("username", "bob", "phone", "13900000002", "password", "pw1", "areaCode", "86"), null, reg);
        assertTrue(reg.get(), reg.get().startsWith("ok:"));
        assertEquals("13900000002", server.user("bob").phone);

        Result code = new Result();
        HttpClientUtils.INSTANCE.get("sms/send", params("username", "bob", "phone", "13900000002"), null, code);
        assertTrue(code.get(), code.get().startsWith("ok:"));
        String sms = server.smsCode("13900000002");
        assertNotNull(sms);

        Result reset = new Result();
        HttpClientUtils.INSTANCE.put("user/code", params("username", "bob", "code", sms, "password", "pw2"), null, reset);
        assertTrue(reset.get(), reset.get().startsWith("ok:"));
        assertEquals("pw2", server.user("bob").password);
    }

    @Test
    public void aRefusedRequestHandsOnTheErrorBody() throws Exception {
        server.addUser("carol", "13700000003", "pw");
        Result r = new Result();
        HttpClientUtils.INSTANCE.post("user", params("username", "carol", "phone", "13700000004", "password", "x"), null, r);
        String text = r.get();
        assertTrue(text, text.startsWith("error:"));
        assertEquals("用户名已存在", new JSONObject(text.substring(6)).getString("message"));
    }
}
