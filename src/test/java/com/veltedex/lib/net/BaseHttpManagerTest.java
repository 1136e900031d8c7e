package com.veltedex.lib.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.veltedex.lib.net.test.BaseHttpManager;
import com.veltedex.server.TrackerServer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** Requests built by BaseHttpManager reach the backend replacement through the lib/net interceptors. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseHttpManagerTest {
    interface Api {
        @POST("token/user/app") Call<Map<String, Object>> login(@Body Map<String, String> body);

        @GET("home") Call<List<Object>> home();
    }

    static final TrackerServer server = TrackerServer.start();

    static class Manager extends BaseHttpManager<Api> {
        Api api;
        String token;
        int lost;

        @Override public Class<Api> setupServiceClass() { return Api.class; }

        @Override public void getService(Api t) { api = t; }

        @Override public HttpConfig setupHttpConfig() {
            return new HttpConfig() {
                @Override public String getBaseUrl() { return server.baseUrl(); }
                @Override public String getToken() { return token; }
                @Override public boolean isTokenLost(int code) { return code == 401 || code == 403; }
                @Override public void doWithTokenLost() { lost++; }
                @Override public boolean needToken(String method, String url) { return !url.endsWith("token/user/app"); }
                @Override public boolean needRx() { return false; }
            };
        }
    }

    @AfterClass public static void stop() { server.stop(); }

    private static Map<String, String> login(String user, String pwd) {
        Map<String, String> m = new HashMap<>();
        m.put("username", user);
        m.put("password", pwd);
        return m;
    }

    @Test
    public void theTokenGoesWithEveryCallAndALostOneIsReportedOnce() throws Exception {
        server.addUser("alice", "13800000001", "secret1");
        Manager http = new Manager();
        Response<Map<String, Object>> r = http.api.login(login("alice", "secret1")).execute();
        assertEquals(200, r.code());
        http.token = (String) r.body().get("token");
        assertEquals(200, http.api.home().execute().code());
        assertEquals(0, http.lost);

        http.token = "stale";
        assertEquals(401, http.api.home().execute().code());
        assertEquals(1, http.lost);
        http.token = "";
        http.api.home().execute();
        assertEquals("no stored token: nothing to lose", 1, http.lost);
    }

    @Test
    public void anErrorCarriesTheServersMessage() throws Exception {
        Manager http = new Manager();
        Response<Map<String, Object>> r = http.api.login(login("nobody", "x")).execute();
        assertEquals(400, r.code());
        assertEquals("用户名或密码错误", r.message());

        String[] got = new String[1];
        CountDownLatch done = new CountDownLatch(1);
        http.api.login(login("nobody", "x")).enqueue(new RinCallback<Map<String, Object>>() {
            @Override public void doFailure(String errorMsg) { got[0] = errorMsg; done.countDown(); }
            @Override public void doResponse(Map<String, Object> data) { done.countDown(); }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals("用户名或密码错误", got[0]);
    }
}
