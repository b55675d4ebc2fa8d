package com.velrelio.qiqu;

import static com.velrelio.qiqu.TestSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.velrelio.qiqu.ui.LoginWechatActivity;
import com.velrelio.qiqu.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: the stand-in server, then the launcher activity under Robolectric (the app's host here),
 * following the app's own flow. Each screen it reaches is printed and saved as target/screens/NN-Name.png.
 * With -Dstart.wechat=CODE the person at the login screen taps "WeChat login" and WeChat answers with that code
 * (the server's seed users are seed-pupil, seed-teacher and seed-grand; any other code is a new user).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private int screens;

    @Test
    public void start() throws Exception {
        server.StubServer.start();
        grantPermissions();
        String wechatCode = System.getProperty("start.wechat", "");
        Activity screen = show(Robolectric.buildActivity(com.velrelio.qiqu.ui.SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get());
        // The loop ends after 100 rounds in a row with no new activity, roughly 100 × (100 ms of
        // looper + 20 ms real). Any new screen resets the count.
        for (int quiet = 0; quiet < 100; ) {
            idle(100);
            // idle only advances the looper's clock. The real sleep gives OkHttp threads time to
            // deliver replies.
            Thread.sleep(20);
            Intent intent = shadowOf(app()).getNextStartedActivity();
            // Intents that name no component have no class to build and count as quiet rounds.
            if (intent == null || intent.getComponent() == null) {
                quiet++;
                continue;
            }
            quiet = 0;
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screen = show(Robolectric.buildActivity(type, intent).setup().get());
            // The code is answered on every visit to the login screen while one is set.
            if (screen instanceof LoginWechatActivity && !wechatCode.isEmpty()) {
                answerAsWechat(screen, wechatCode);
            }
        }
        System.out.println("[app] resting on " + screen.getClass().getSimpleName());
        server.StubServer.stop();
    }

    /** The person taps the login button; WeChat (installed here as a package) answers with an auth code. */
    private void answerAsWechat(Activity login, String code) throws Exception {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registers a package under WeChat's name so the app finds it installed.
        shadowOf(app().getPackageManager()).installPackage(wechat);
        login.findViewById(R.id.bt_wechat_login).performClick();
        // Drops the intent the tap started so the loop does not try to build it as a screen.
        shadowOf(app()).getNextStartedActivity();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.errCode = 0;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = new android.os.Bundle();
        // The reply is delivered straight to WXEntryActivity, carrying the token key and the
        // response's bundle.
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        resp.toBundle(args.bundle);
        System.out.println("[app] WeChat answers with code " + code);
        MMessageActV2.send(app(), args);
    }

    private Activity show(Activity activity) throws Exception {
        // The screen's posted work gets 300 ms of looper time before it is printed and drawn.
        idle(300);
        String name = activity.getClass().getSimpleName();
        System.out.println("[app] screen: " + name);
        View root = activity.getWindow().getDecorView().getRootView();
        // A root that has not been laid out has zero size, and Bitmap.createBitmap throws on zero
        // width or height. Such screens are printed but not saved.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            // ++screens numbers the files two-digit in the order visited, e.g.
            // 01-SplashActivity.png.
            try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", ++screens, name)))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return activity;
    }
}
