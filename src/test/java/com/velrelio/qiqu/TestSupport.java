package com.velrelio.qiqu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.lzy.okgo.OkGo;
import com.velrelio.qiqu.model.UserModel;
import com.velrelio.qiqu.manager.AppManager;
import com.velrelio.qiqu.manager.BannerAdManager;
import com.velrelio.qiqu.manager.FullScreenAdVideoManager;
import com.velrelio.qiqu.manager.ShareManager;
import com.velrelio.qiqu.manager.UserManager;
import com.velrelio.qiqu.ui.fragment.main.EmptyFragment;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import app.callback2.SuccessCallback;
import butterknife.internal.DebouncingOnClickListener;
import app.config.AppConfig;
import app.network.NetworkRequests;
import app.util.KeyValueStore;
import server.StubServer;

/** What the tests share: the stand-in server, the main looper, the screens the app starts, a logged-in user. */
public final class TestSupport {
    private TestSupport() {
    }

    /** The stand-in server with fresh state (an earlier test's calls cancelled), and the app's static state reset. */
    public static void freshServer() throws Exception {
        // OkHttp calls from an earlier test are cancelled before the server restarts, so their
        // late replies cannot reach this test's callbacks.
        OkGo.getInstance().getOkHttpClient().dispatcher().cancelAll();
        StubServer.stop();
        StubServer.start();
        resetAppState();
    }

    /**
     * Static state survives between tests in one JVM: ButterKnife's click debounce (left off when its re-enable post
     * was dropped), the default EventBus with earlier tests' screens, AppManager's screens, the token in passing and
     * the singletons holding an earlier test's activity.
     */
    public static void resetAppState() throws Exception {
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        // true lets the next click through.
        debounce.setBoolean(null, true);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With defaultInstance null, EventBus.getDefault builds a new bus without earlier
        // subscribers.
        bus.set(null, null);
        AppManager.getInstance().mStack.clear();
        AppConfig.authToken = "";
        ShareManager.INSTANCE = null;
        FullScreenAdVideoManager.INSTANCE = null;
        BannerAdManager.INSTANCE = null;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper for the given time of the app's clock. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Drives the main looper until the condition holds: replies come from OkHttp's threads. */
    public static void idleUntil(String what, BooleanSupplier done) {
        // The deadline uses the wall clock, because the looper clock only moves when idled while
        // replies come in real time.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Each round advances the looper by 20 ms and sleeps 10 ms of real time for the
            // network threads.
            idle(20);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The four permissions the app asks for at start, granted as a user would. */
    public static void grantPermissions() {
        shadowOf(app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE",
                "android.permission.ACCESS_FINE_LOCATION");
    }

    /** The next activity the app started (it must be of the given type), created and shown as the system would. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        // Compared by class name, since the intent carries only the component's name.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in the server's user for the WeChat code and keeps token and user as LoginWechatActivity.finishLogin does. */
    public static UserModel login(String wechatCode) {
        // The result is held in a one-element array because the anonymous callback can only
        // capture effectively final locals.
        final UserModel[] user = new UserModel[1];
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", wechatCode);
        NetworkRequests.postEncrypted(map, "https://app-backend.example/app/login", app(), UserModel.class,
                new SuccessCallback<UserModel>() {
                    @Override
                    public void onSuccess(UserModel data, String msg) {
                        user[0] = data;
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        throw new AssertionError("login failed: " + code + " " + msg);
                    }
                });
        idleUntil("login", () -> user[0] != null);
        // The token moves from AppConfig into the store, which later requests prefer. Clearing the
        // in-passing one leaves tests with only the stored token.
        KeyValueStore.put("Authorization", AppConfig.authToken);
        AppConfig.authToken = "";
        UserManager.getInstance().saveDb(user[0]);
        return user[0];
    }

    /** The main screen as the app opens it after login: MainActivity with its EmptyFragment and three tabs. */
    public static MainActivity mainScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 100 ms of looper time for the tabs and EmptyFragment to be added.
        idle(100);
        return activity;
    }

    /** The page the app started over the main screen (Fragmentation tags a page with its class name). */
    public static <T> T page(MainActivity activity, Class<T> type) {
        idle(50);
        // The 50 ms let the pending fragment transaction commit before the lookup.
        return type.cast(activity.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    public static EmptyFragment emptyFragment(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof EmptyFragment) {
                return (EmptyFragment) f;
            }
        }
        throw new AssertionError("no EmptyFragment");
    }
}
