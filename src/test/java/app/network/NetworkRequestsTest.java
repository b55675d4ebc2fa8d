/*
 * Tests NetworkRequests' post methods against real HTTP. Requests go either to the StubServer's
 * API paths or to a local HttpServer whose handler records the request body and headers and
 * returns a fixed status and body. Reply collects whichever callback fires, and call() drives the
 * main looper until one has fired. Static state (the stored Authorization, AppConfig.authToken) is
 * set between calls to pick which token header is sent.
 */
package app.network;

import static com.velrelio.qiqu.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import com.velrelio.qiqu.manager.UserManager;
import com.velrelio.qiqu.model.NoticeModel;
import com.velrelio.qiqu.model.UserModel;
import com.velrelio.qiqu.ui.LoginWechatActivity;
import com.velrelio.qiqu.utils.encryption.AESUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

import app.callback2.ListCallback;
import app.callback2.SuccessCallback;
import app.config.AppConfig;
import app.util.KeyValueStore;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkRequestsTest {
    /**
     * Base URL the StubServer answers on; the login, sms, invitation, notice and user-info calls
     * append their paths to it.
     */
    private static final String API = "https://app-backend.example/app/";
    /**
     * Only the latest capture server is kept here, and tearDown stops only that one.
     */
    private HttpServer capture;
    /**
     * Written on HttpServer's handler thread and read on the test thread, hence volatile.
     */
    private volatile Headers seen;
    private volatile String seenBody;

    @Before
    public void setUp() throws Exception {
        freshServer();
        AppConfig.authToken = "";
    }

    @After
    public void tearDown() {
        StubServer.stop();
        if (capture != null) {
            capture.stop(0);
        }
    }

    /**
     * One object for both callback kinds. done is volatile and written last, so once idleUntil
     * sees it true the fields written before it are visible too.
     */
    static class Reply<T> implements SuccessCallback<T>, ListCallback<T> {
        volatile boolean done;
        T data;
        List<T> list;
        String msg;
        Integer code;

        @Override
        public void onSuccess(T data, String msg) {
            this.data = data;
            this.msg = msg;
            done = true;
        }

        @Override
        public void onListLoaded(List<T> list, String msg) {
            this.list = list;
            this.msg = msg;
            done = true;
        }

        @Override
        public void onFail(int code, String msg) {
            this.code = code;
            this.msg = msg;
            done = true;
        }
    }

    /**
     * Runs the request with a fresh Reply and pumps the main looper (up to idleUntil's 20 s limit)
     * until any callback has fired.
     */
    private static <T> Reply<T> call(Consumer<Reply<T>> request) {
        Reply<T> reply = new Reply<>();
        request.accept(reply);
        idleUntil("the reply", () -> reply.done);
        return reply;
    }

    private static HashMap<String, Object> params(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    private String capture(int status, String body) throws Exception {
        // Port 0 lets the system pick a free port; the URL built below reads it back from
        // getAddress().
        capture = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        capture.createContext("/", ex -> {
            seenBody = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            seen = ex.getRequestHeaders();
            byte[] out = body.getBytes(StandardCharsets.UTF_8);
            // Length -1 tells HttpServer there is no body, which the empty 502 reply below needs;
            // 0 would mean a chunked body.
            ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        capture.start();
        // The "/" context catches every path, so /app/x needs no handler of its own.
        return "http://127.0.0.1:" + capture.getAddress().getPort() + "/app/x";
    }

    /** Rule: sign (header, body) is the AES of the params JSON or ""; token: stored, else AppConfig's, lists only stored. */
    @Test
    public void signsTheParamsAndPicksTheAuthorizationHeader() throws Exception {
        String url = capture(200, "{\"code\":200,\"success\":true,\"message\":\"ok\",\"data\":null}");
        // Both token sources are filled, so the header shows which one wins. The store is cleared
        // further down, and AppConfig's token is emptied after that.
        KeyValueStore.put("Authorization", "stored");
        AppConfig.authToken = "fresh";
        Reply<String> sent = call(r -> NetworkRequests.postEncrypted(params("phoneNum", "13800000009"), url, app(), String.class, r));
        JSONObject body = JSON.parseObject(seenBody);
        assertEquals(seen.getFirst("sign"), body.getString("sign"));
        assertEquals(seen.getFirst("nonce"), body.getString("nonce"));
        // The nonce sent in the body matches the header and is 32 characters long.
        assertEquals(32, body.getString("nonce").length());
        // Decrypting the body's sign gives back exactly the params map as JSON.
        assertEquals("{\"phoneNum\":\"13800000009\"}", AESUtil.decryptBase642String(body.getString("sign")));
        assertEquals("stored", seen.getFirst("Authorization"));

        KeyValueStore.remove("Authorization");
        sent = call(r -> NetworkRequests.postJson(url, app(), String.class, r));
        // postJson has no params, and its sign decrypts to the empty string.
        assertEquals("", AESUtil.decryptBase642String(seen.getFirst("sign")));
        assertEquals("fresh", seen.getFirst("Authorization"));
        sent = call(r -> NetworkRequests.postJsonSimple(url, app(), String.class, r));
        // With the store cleared, the list call sends an empty Authorization header even though
        // AppConfig still holds "fresh".
        assertEquals("", seen.getFirst("Authorization"));
        AppConfig.authToken = "";
        sent = call(r -> NetworkRequests.postJson(url, app(), String.class, r));
        // With both sources empty, postJson leaves out the header altogether.
        assertFalse(seen.containsKey("Authorization"));
    }

    /** Rule: login keeps its token; payload, null data, failure, list, unreadable reply (-99), HTTP error reach the callback. */
    @Test
    public void decodesEachKindOfReply() throws Exception {
        Reply<UserModel> login = call(r -> NetworkRequests.postEncrypted(params("code", "seed-teacher"), API + "login", app(), UserModel.class, r));
        assertEquals("13800000002", login.data.getPhone());
        assertEquals("登录成功", login.msg);
        Reply<String> sms = call(r -> NetworkRequests.postEncrypted(params("phoneNum", "13800000009"), API + "sendSms", app(), String.class, r));
        // No onFail (code stays null) and null data: a success reply without a payload still
        // reaches onSuccess with the server's message.
        assertTrue(sms.code == null && sms.data == null);
        assertEquals("验证码已发送", sms.msg);
        Reply<String> bad = call(r -> NetworkRequests.postEncrypted(params("invitationCode", "000000"), API + "bindInvitationCode", app(), String.class, r));
        assertEquals(Integer.valueOf(400), bad.code);
        assertEquals("邀请码不存在", bad.msg);
        // The login call above left its token in AppConfig.authToken. The list call reads only the
        // stored token, so the token is copied into the store.
        KeyValueStore.put("Authorization", AppConfig.authToken);
        Reply<NoticeModel> notices = call(r -> NetworkRequests.postJsonSimple(API + "noticeMsg", app(), NoticeModel.class, r));
        assertEquals("欢迎来到招财猫", notices.list.get(0).getTitle());
        // A valid token starts no activity, in contrast with the 401 test below.
        assertNull(shadowOf(app()).getNextStartedActivity());

        String url = capture(200, "<html>busy</html>");
        // A 200 reply whose body is HTML, not JSON, reaches onFail with -99.
        Reply<String> unreadable = call(r -> NetworkRequests.postJson(url, app(), String.class, r));
        assertEquals(Integer.valueOf(-99), unreadable.code);
        // The first capture server is stopped by hand, because the field is about to be replaced
        // and tearDown would miss it.
        capture.stop(0);
        String down = capture(502, "");
        Reply<String> error = call(r -> NetworkRequests.postJson(down, app(), String.class, r));
        // An HTTP error keeps its status as the code and gets a fixed network-failure message
        // instead of any body.
        assertEquals(Integer.valueOf(502), error.code);
        assertEquals("网络连接失败", error.msg);
    }

    /** Rule: a 401 reply, to a single or a list call, clears the stored user and token and opens the login screen. */
    @Test
    public void unknownTokenLogsOut() throws Exception {
        UserModel user = new UserModel();
        user.setNickname("小橘");
        KeyValueStore.put("Authorization", "unknown-token");
        UserManager.getInstance().saveDb(user);
        // A set-up Activity is passed as the context, so the logout has a screen to start the
        // login activity from.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        Reply<UserModel> reply = call(r -> NetworkRequests.postJson(API + "getUserInfo", screen, UserModel.class, r));
        assertEquals(Integer.valueOf(401), reply.code);
        assertEquals("", KeyValueStore.getString("Authorization", ""));
        // saveDb's record under UserManager.PreferenceKey is wiped along with the token.
        assertEquals("", KeyValueStore.getString(UserManager.PreferenceKey, ""));
        assertEquals(LoginWechatActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        KeyValueStore.put("Authorization", "unknown-token");
        // This time the 401 comes inside a 200 reply's JSON body, so the logout has to be driven
        // by the body's code.
        String url = capture(200, "{\"code\":401,\"success\":false,\"message\":\"登录已失效\",\"data\":null}");
        Reply<NoticeModel> list = call(r -> NetworkRequests.postJsonSimple(url, screen, NoticeModel.class, r));
        assertEquals("a list call's 401 without data", Integer.valueOf(401), list.code);
        assertEquals("", KeyValueStore.getString("Authorization", ""));
    }
}
