/*
 * Drives BaseHttpManager against a local TrackerServer and checks how it reports a lost token.
 * Manager supplies the service interface and an HttpConfig that points at that server and takes
 * its token from a mutable field. It counts doWithTokenLost calls in lost. The test reads api
 * right after construction, so it relies on the constructor delivering the built service through
 * getService.
 */
package com.veltedex.lib.net;

import static org.junit.Assert.assertEquals;

import com.veltedex.lib.net.test.BaseHttpManager;
import com.veltedex.server.TrackerServer;
import java.util.List;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import retrofit2.Call;
import retrofit2.http.GET;

/** The lost-token interceptor of BaseHttpManager reports a refused call only when a token was stored. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseHttpManagerTest {
    interface Api {
        @GET("home") Call<List<Object>> home();
    }

    /**
     * One server serves the whole class: it starts when the class loads and stops in stop().
     */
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
                // Only URLs ending in token/user/app skip the token, so home needs one.
                @Override public boolean needToken(String method, String url) { return !url.endsWith("token/user/app"); }
                @Override public boolean needRx() { return false; }
            };
        }
    }

    @AfterClass public static void stop() { server.stop(); }

    @Test
    public void aRefusedCallWithNoStoredTokenReportsNoLoss() throws Exception {
        Manager http = new Manager();
        http.token = "";
        // The server answers 401, a code isTokenLost accepts, yet lost must stay 0.
        assertEquals(401, http.api.home().execute().code());
        assertEquals(0, http.lost);
    }
}
