/*
 * Exercises the account screens against the shared test server. Each test sets up users or devices
 * on the server and drives the screens through the helpers. It then checks the server's records,
 * the login state in LoginData and the "userinfo" preferences, and which screen was started next.
 * click returns a validation toast shown at once, while toast waits for one that follows a server
 * reply. loginScreen and lostPwdWithCode build common starting points. The last test runs requests
 * through the app's HTTP client, answers them locally and records which ones carry the
 * Authorization header.
 */
package com.veltedex.dxl.user;

import static com.veltedex.dxl.AppTestSupport.lastToast;
import static com.veltedex.dxl.AppTestSupport.loggedInUser;
import static com.veltedex.dxl.AppTestSupport.newUserName;
import static com.veltedex.dxl.AppTestSupport.next;
import static com.veltedex.dxl.AppTestSupport.pass;
import static com.veltedex.dxl.AppTestSupport.server;
import static com.veltedex.dxl.AppTestSupport.start;
import static com.veltedex.dxl.AppTestSupport.token;
import static com.veltedex.dxl.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import cn.jpush.android.api.JPushInterface;
import com.veltedex.dxl.AppTestSupport;
import com.veltedex.dxl.R;
import com.veltedex.dxl.data.LoginData;
import com.veltedex.dxl.dev.DevAddActivity;
import com.veltedex.dxl.dev.manager.HomeDevManager;
import com.veltedex.dxl.index.MainTabBarActivity;
import com.veltedex.dxl.remote.HttpManager;
import com.veltedex.lib.reg.RegBaseActivity;
import com.veltedex.lib.reg.RegLostPwdActivity;
import com.veltedex.lib.reg.RegRegisterActivity;
import com.veltedex.server.TrackerServer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Log in, register, lost and changed password, log out, token lost, no-device prompt. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    static {
        AppTestSupport.server();
    }

    /**
     * The package name, which is sent as the only push tag after login.
     */
    private static final String PKG = "com.veltedex.dxl.aep";

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Clicks after the double-click guard has passed (the reg screens have no guard); returns the
     * toast it shows at once.
     */
    private static String click(Activity a, int id) {
        if (a instanceof RegBaseActivity) {
            pass(600);
        } else {
            AppTestSupport.waitPastClickGuards();
        }
        // performClick, then pass(0) runs what the click posted, so lastToast reads a toast shown
        // without waiting for any server reply.
        a.findViewById(id).performClick();
        pass(0);
        return lastToast();
    }

    private static void toast(String text) {
        // For toasts that follow a server reply: polls until the latest toast has exactly this
        // text.
        waitFor("toast " + text, () -> text.equals(lastToast()));
    }

    private static String storedToken() {
        // The token saved in the "userinfo" preferences, or "" when none is stored, which the
        // logged-out checks expect.
        return ApplicationProvider.getApplicationContext().getSharedPreferences("userinfo", 0).getString("token", "");
    }

    /**
     * Fills both fields and taps login without waiting for the reply; callers wait on whatever
     * outcome they expect.
     */
    private static LoginRegActivity loginScreen(String name, String pwd) {
        LoginRegActivity login = start(LoginRegActivity.class);
        type(login, R.id.user_name_et, name);
        type(login, R.id.password_et, pwd);
        click(login, R.id.login_btn);
        return login;
    }

    @Test
    public void logIn() {
        String name = newUserName();
        String id = server().addUser(name, "13900000001", "secret1");
        LoginRegActivity login = start(LoginRegActivity.class);
        // Empty fields are checked in order, account first and then password, each refused with a
        // toast before any request.
        assertEquals("请输入账号", click(login, R.id.login_btn));
        type(login, R.id.user_name_et, name);
        assertEquals("请输入密码", click(login, R.id.login_btn));
        type(login, R.id.password_et, "secret1");
        click(login, R.id.login_btn);
        waitFor("login done", login::isFinishing);
        // The token the app holds must be one the server issued, and issued for this user.
        TrackerServer.Token t = server().tokens.get(token());
        assertEquals(id, t.userId);
        assertEquals(token(), storedToken());
        assertEquals(name, LoginData.INSTANCE.getUserName());
        assertEquals(id, LoginData.INSTANCE.getUserId());
        // LoginData keeps the server's token expiry, boxed as a Long.
        assertEquals(Long.valueOf(t.expiredAt), LoginData.INSTANCE.getExpiredAt());
        assertEquals(id.replace("-", ""), JPushInterface.getAlias());
        assertEquals(Collections.singleton(PKG), JPushInterface.getTags());
        // The login screen finishes after starting the main tabs, which stay open.
        Activity main = next();
        assertTrue(main instanceof MainTabBarActivity);
        assertFalse(main.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        String name = newUserName();
        server().addUser(name, "13900000002", "secret1");
        LoginRegActivity login = loginScreen(name, "secret2");
        toast("用户名或密码错误");
        assertFalse(login.isFinishing());
        // A refused login keeps the screen open and stores no token.
        assertEquals("", storedToken());
    }

    @Test
    public void leavingDuringLoginClosesTheLoadingDialog() {
        // Built with a controller rather than start() so the test can drive pause, stop and
        // destroy itself.
        ActivityController<LoginRegActivity> screen = Robolectric.buildActivity(LoginRegActivity.class).setup();
        type(screen.get(), R.id.user_name_et, newUserName());
        type(screen.get(), R.id.password_et, "secret1");
        // The user was never added to the server; the reply does not matter because the screen is
        // destroyed while the request is in flight.
        AppTestSupport.waitPastClickGuards();
        screen.get().findViewById(R.id.login_btn).performClick();
        // The loading dialog is shown synchronously by the click, before any reply.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Destroying the screen mid-request must dismiss the dialog it showed.
        screen.pause().stop().destroy();
        assertFalse(loading.isShowing());
    }

    @Test
    public void register() {
        // The register link on the login screen opens RegRegisterActivity.
        click(start(LoginRegActivity.class), R.id.tvRegister);
        Activity reg = next();
        assertTrue(reg instanceof RegRegisterActivity);
        String name = newUserName(), phone = "13712345678";
        assertEquals("请输入用户名", click(reg, R.id.submit));
        type(reg, R.id.et1, name);
        assertEquals("请输入手机号码", click(reg, R.id.submit));
        // "1371234" has only seven digits. It passes the presence check, and the format check
        // refuses it only after every field is filled; the code button applies the same check.
        type(reg, R.id.et2, "1371234");
        assertEquals("请输入密码", click(reg, R.id.submit));
        type(reg, R.id.et4, "pass123");
        assertEquals("请输入确认密码", click(reg, R.id.submit));
        type(reg, R.id.et5, "pass124");
        assertEquals("请输入正确的手机号码", click(reg, R.id.submit));
        assertEquals("请输入正确的手机号码", click(reg, R.id.tvcode));
        type(reg, R.id.et2, phone);
        // With an 11-digit phone, the only remaining error is the pass123/pass124 mismatch.
        assertEquals("两次密码输入不一致", click(reg, R.id.submit));

        TextView code = reg.findViewById(R.id.tvcode);
        assertTrue(code.isShown());
        // Requesting a code makes the server store an SMS code for this phone.
        click(reg, R.id.tvcode);
        toast("短信已发送！");
        assertNotNull(server().smsCode(phone));
        pass(1000);
        // One second after the request, the button shows a countdown between 50 and 59 (the 5\d
        // pattern) and cannot be clicked.
        assertTrue(code.getText().toString(), code.getText().toString().matches("重新获取\\(5\\d\\)"));
        assertFalse(code.isClickable());
        pass(60000);
        // Another 60 s later the countdown has ended and the label is plain again.
        assertEquals("重新获取", code.getText().toString());

        // Fixing the confirmation is enough: et3, the code field, is never filled on this register
        // screen.
        type(reg, R.id.et5, "pass123");
        click(reg, R.id.submit);
        waitFor("registered", reg::isFinishing);
        assertEquals("注册成功，请登录！", lastToast());
        TrackerServer.User u = server().user(name);
        // The server's record holds the submitted phone and password.
        assertEquals(phone, u.phone);
        assertEquals("pass123", u.password);
    }

    @Test
    public void duplicateUserIsRefused() {
        String name = newUserName();
        server().addUser(name, "13900000003", "secret1");
        RegRegisterActivity reg = start(RegRegisterActivity.class);
        type(reg, R.id.et1, name);
        type(reg, R.id.et2, "13900000004");
        type(reg, R.id.et4, "secret2");
        type(reg, R.id.et5, "secret2");
        click(reg, R.id.submit);
        toast("用户名已存在");
        assertFalse(reg.isFinishing());
        // The first user's password is untouched, so the refused registration changed nothing.
        assertEquals("secret1", server().user(name).password);
    }

    /**
     * Adds the user with password oldpw1, requests a code and types the new password twice. The
     * code field et3 is left for the caller, which chooses a right or a wrong code.
     */
    private static RegLostPwdActivity lostPwdWithCode(String name, String phone) {
        server().addUser(name, phone, "oldpw1");
        RegLostPwdActivity lost = start(RegLostPwdActivity.class);
        type(lost, R.id.et1, name);
        type(lost, R.id.et2, phone);
        click(lost, R.id.tvcode);
        toast("短信已发送！");
        type(lost, R.id.et4, "newpw1");
        type(lost, R.id.et5, "newpw1");
        return lost;
    }

    @Test
    public void lostPassword() {
        click(start(LoginRegActivity.class), R.id.tvLostPwd);
        Activity lost = next();
        assertTrue(lost instanceof RegLostPwdActivity);
        // The name is checked before a code is sent; on submit the checks run name, phone, code,
        // password, confirmation and match, in that order.
        assertEquals("请输入用户名", click(lost, R.id.tvcode));
        assertEquals("请输入用户名", click(lost, R.id.submit));
        String name = newUserName(), phone = "13600000005";
        type(lost, R.id.et1, name);
        assertEquals("请输入手机号码", click(lost, R.id.submit));
        type(lost, R.id.et2, phone);
        assertEquals("请输入验证码", click(lost, R.id.submit));
        type(lost, R.id.et3, "1");
        assertEquals("请输入密码", click(lost, R.id.submit));
        type(lost, R.id.et4, "newpw1");
        assertEquals("请输入确认密码", click(lost, R.id.submit));
        type(lost, R.id.et5, "newpw2");
        assertEquals("两次密码输入不一致", click(lost, R.id.submit));
        // Closed so the second run starts on a fresh screen with a code actually sent.
        lost.finish();

        // The user is only added now; the checks above refused before any request, so the name did
        // not need to exist.
        lost = lostPwdWithCode(name, phone);
        // The code the server stored for this phone is the right one.
        type(lost, R.id.et3, server().smsCode(phone));
        click(lost, R.id.submit);
        waitFor("reset", lost::isFinishing);
        assertEquals("修改成功，请登录！", lastToast());
        assertEquals("newpw1", server().user(name).password);
    }

    @Test
    public void wrongOrExpiredCodeIsRefused() {
        String name = newUserName(), phone = "13600000006";
        RegLostPwdActivity lost = lostPwdWithCode(name, phone);
        String code = server().smsCode(phone);
        // Whichever of 000000 and 111111 differs from the stored code is typed, so the code is
        // wrong for certain.
        type(lost, R.id.et3, code.equals("000000") ? "111111" : "000000");
        click(lost, R.id.submit);
        toast("验证码错误或已过期");
        // Next, the right code is made stale by setting its expiry 1 ms in the past; it must be
        // refused with the same message.
        server().sms.get(phone).expiresAt = System.currentTimeMillis() - 1;
        type(lost, R.id.et3, code);
        click(lost, R.id.submit);
        pass(100);
        // The toast text repeats the first refusal, so the wait also requires the screen to be
        // open and the code entry to be still present on the server.
        waitFor("refused again", () -> !lost.isFinishing() && "验证码错误或已过期".equals(lastToast()) && server().sms.get(phone) != null);
        // Neither attempt changed the password.
        assertEquals("oldpw1", server().user(name).password);
        assertFalse(lost.isFinishing());
    }

    @Test
    public void changePassword() {
        // The change below succeeds with 123456 as the old password, which is therefore the
        // password loggedInUser gives its user.
        String name = loggedInUser();
        UserInfoActivity info = start(UserInfoActivity.class);
        click(info, R.id.mine_change_pwd_layout);
        Activity change = next();
        assertTrue(change instanceof ChangePwdActivity);
        assertEquals("请输入原密码", click(change, R.id.bt_submit));
        type(change, R.id.pwd_old, "123456");
        assertEquals("请输入新密码", click(change, R.id.bt_submit));
        type(change, R.id.pwd_new, "12345");
        // "12345" has five characters, under the six-character minimum; the next check refuses a
        // new password equal to the old one.
        assertEquals("新密码不能少于6位", click(change, R.id.bt_submit));
        type(change, R.id.pwd_new, "123456");
        assertEquals("新密码不能与原密码相同", click(change, R.id.bt_submit));
        type(change, R.id.pwd_new, "654321");
        click(change, R.id.bt_submit);
        waitFor("changed", change::isFinishing);
        assertEquals("修改密码成功", lastToast());
        assertEquals("654321", server().user(name).password);
        // A successful change sends the user to the login screen and clears the stored token, so
        // the next login needs the new password.
        assertTrue(next() instanceof LoginRegActivity);
        assertEquals("", storedToken());
    }

    /** Main tabs of a logged-in user with one device, after the map tab has cached the home list. */
    private static MainTabBarActivity tabsWithDevice() {
        HomeDevManager.INSTANCE.clearData(); // a request of an earlier test may have been left in flight
        String name = loggedInUser();
        server().addDevice(name, "86000000000" + name.length(), "dev", null);
        MainTabBarActivity main = start(MainTabBarActivity.class);
        // Waits until the map tab has fetched and cached the home list, so the logout checks can
        // confirm the list is cleared.
        waitFor("home list cached", () -> !HomeDevManager.INSTANCE.getList().isEmpty());
        return main;
    }

    /**
     * Checks each place a login is kept: the server's token table, LoginData, the stored
     * preference and the cached device list.
     */
    private static void assertLoggedOut(String token) {
        assertFalse(server().tokens.containsKey(token));
        assertNull(LoginData.INSTANCE.getToken());
        assertEquals("", storedToken());
        assertTrue(HomeDevManager.INSTANCE.getList().isEmpty());
        Activity login;
        // Skips any other started activities until the login screen; if the queue runs out first,
        // login is null and the assertion fails.
        do {
            login = next();
        } while (login != null && !(login instanceof LoginRegActivity));
        assertNotNull(login);
    }

    @Test
    public void logOutFromTheMyTab() {
        MainTabBarActivity main = tabsWithDevice();
        String token = token();
        // The logout item sits on the My tab inside the main tabs.
        click(main, R.id.item_logout);
        waitFor("logged out", main::isFinishing);
        assertEquals("已退出登录", lastToast());
        assertLoggedOut(token);
    }

    @Test
    public void logOutFromUserInfo() {
        tabsWithDevice();
        String token = token();
        UserInfoActivity info = start(UserInfoActivity.class);
        click(info, R.id.mine_exit_bt);
        waitFor("logged out", info::isFinishing);
        assertEquals("已退出登录", lastToast());
        assertLoggedOut(token);
    }

    @Test
    public void tokenExpiredOnTheServerOpensLoginAndTheNextAccountSeesOnlyItsDevices() {
        tabsWithDevice();
        // Moves the token's expiry on the server 1 ms into the past while the app still holds it;
        // a second main screen then sends requests with it.
        server().tokens.get(token()).expiredAt = System.currentTimeMillis() - 1;
        start(MainTabBarActivity.class);
        waitFor("login cleared", () -> LoginData.INSTANCE.getToken() == null);
        assertEquals("", storedToken());
        Intent intent = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        // Intents are read from the application's queue and skipped until the one for
        // LoginRegActivity.
        while (intent != null && !LoginRegActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        }
        assertNotNull(intent);
        // Exactly these two flags: login opens in a new task and the old task is cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());

        String other = newUserName();
        server().addUser(other, "13900000007", "secret1");
        server().addDevice(other, "860000000000078", "dev", null);
        LoginRegActivity login = loginScreen(other, "secret1");
        waitFor("next account logged in", login::isFinishing);
        start(MainTabBarActivity.class);
        waitFor("home list", () -> !HomeDevManager.INSTANCE.getList().isEmpty());
        // After the expiry a second account logs in, and the cached home list must hold only its
        // one device, not the first user's.
        assertEquals(1, HomeDevManager.INSTANCE.getList().size());
        assertEquals("860000000000078", HomeDevManager.INSTANCE.getList().get(0).getImei());
    }

    @Test
    public void noDeviceShowsTheBindPrompt() {
        loggedInUser();
        MainTabBarActivity main = start(MainTabBarActivity.class);
        // A one-element array lets the lambda keep the dialog it finds.
        Dialog[] prompt = new Dialog[1];
        waitFor("bind prompt", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // The prompt is recognised as a showing dialog that contains tv_confirm; if there
                // are several, the last one wins.
                if (d.isShowing() && d.findViewById(R.id.tv_confirm) != null) {
                    prompt[0] = d;
                }
            }
            return prompt[0] != null;
        });
        prompt[0].findViewById(R.id.tv_confirm).performClick();
        assertFalse(prompt[0].isShowing());
        // Confirming the prompt closes it and starts DevAddActivity for a result.
        Intent add = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(DevAddActivity.class.getName(), add.getComponent().getClassName());
    }

    /** The Authorization header goes on every call of the app's client except the four needToken lists. */
    @Test
    public void tokenHeaderIsSentExceptOnTheFourPaths() throws Exception {
        loggedInUser();
        List<String> seen = new ArrayList<>();
        // newBuilder keeps the app's interceptors, and this one is added after them. It therefore
        // sees whatever header they set, records method, path and header presence, and answers 200
        // with {} itself, so no call reaches the server.
        OkHttpClient client = Objects.requireNonNull(HttpManager.INSTANCE.getOkHttpClinet()).newBuilder()
                .addInterceptor(chain -> {
                    Request r = chain.request();
                    seen.add(r.method() + " " + r.url().encodedPath() + " " + (r.header("Authorization") != null));
                    return new Response.Builder().request(r).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create(MediaType.parse("application/json"), "{}")).build();
                }).build();
        String base = server().baseUrl();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), "{}");
        // The first four calls are expected without the header and the last four with it.
        // encodedPath leaves out the query string, so sms/send is recorded as /sms/send.
        String[][] calls = {{"POST", "user"}, {"POST", "token/user/app"}, {"GET", "sms/send?phone=13900000000"},
                {"PUT", "user/code"}, {"PUT", "user"}, {"POST", "token/user/logout"}, {"GET", "home"}, {"POST", "device"}};
        for (String[] c : calls) {
            // GET sends no body, the others send an empty JSON object, and each response is
            // closed.
            client.newCall(new Request.Builder().url(base + c[1]).method(c[0], c[0].equals("GET") ? null : body).build()).execute().close();
        }
        assertEquals(Arrays.asList("POST /user false", "POST /token/user/app false", "GET /sms/send false", "PUT /user/code false",
                "PUT /user true", "POST /token/user/logout true", "GET /home true", "POST /device true"), seen);
    }
}
