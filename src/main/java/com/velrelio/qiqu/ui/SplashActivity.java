/*
 * Shows the launch screen, starts several background lookups, then hands off to the next screen
 * and closes itself. initView queries the public IP with one fallback service, registers the
 * WeChat API, refreshes the user profile and app config for a logged-in user, and requests the
 * OAID, which arrives through onIdsAvailable. Results go into KeyValueStore and UserManager rather
 * than being returned, and the hand-off does not wait for any of them. onCreate schedules
 * enterNextPage one second later, and that method picks its destination from the login state it
 * reads at that moment.
 */
package com.velrelio.qiqu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.apkfuns.logutils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.velrelio.qiqu.R;
import com.velrelio.qiqu.manager.AppConfigManager;
import com.velrelio.qiqu.manager.AppManager;
import com.velrelio.qiqu.manager.UserManager;
import com.velrelio.qiqu.model.UserModel;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.base.BaseActivity;
import app.callback2.SuccessCallback;
import app.config.AppConfig;
import app.network.NetworkRequests;
import app.util.KeyValueStore;
import app.util.OaIdHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity implements OaIdHelper.OnIdsAvailableListener {
    /**
     * Created and registered in initWxApi; it stays null until then.
     */
    public IWXAPI wxApi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    // Queries the public IP; the first service falls back to the second one
    public void loadIp(final String url) {
        OkGo.<String>get(url)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        try {
                            // The two services answer with different JSON shapes: the first
                            // carries the address under "ip", the second under "query", so the URL
                            // decides which field is read.
                            if (url.equals(AppConfig.ipQueryUrls[0])) {
                                // An empty reply from the first service triggers the one retry
                                // against the second; the second never calls loadIp again, so at
                                // most two requests are made.
                                if (TextUtils.isEmpty(body)) {
                                    loadIp(AppConfig.ipQueryUrls[1]);
                                } else {
                                    KeyValueStore.save("IP", new JSONObject(body).optString("ip"));
                                }
                            } else {
                                if (!TextUtils.isEmpty(body)) {
                                    KeyValueStore.save("IP", new JSONObject(body).optString("query"));
                                }
                            }
                        } catch (JSONException e) {
                            // A malformed body is only logged; no fallback request follows and
                            // nothing is saved.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request to the first service falls back to the second; a
                        // failure of the second is dropped and leaves any stored IP as it was.
                        if (url.equals(AppConfig.ipQueryUrls[0])) {
                            loadIp(AppConfig.ipQueryUrls[1]);
                        }
                    }
                });
    }

    @Override
    public void initView() {
        loadIp(AppConfig.ipQueryUrls[0]);
        initWxApi();
    }

    public final void fetchUserInfo() {
        NetworkRequests.postJson("https://app-server.example/app/getUserInfo", this, UserModel.class, new SuccessCallback<UserModel>() {
            @Override
            public void onSuccess(UserModel userModel, String msg) {
                // The profile is cached only when the server returns a model; onFail leaves the
                // cached user unchanged.
                if (userModel != null) {
                    UserManager.getInstance().saveDb(userModel);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    public final void initWxApi() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Profile and config refreshes run only for a logged-in user, while the OAID request below
        // runs every time, with this activity as its listener.
        if (UserManager.getInstance().isLogin()) {
            fetchUserInfo();
            AppConfigManager.getInstance().getAppConfig(this);
        }
        new OaIdHelper(this).getOaIds(this);
    }

    public final void enterNextPage() {
        // Login state is read when the timer fires, not when the splash opened.
        if (UserManager.getInstance().isLogin()) {
            FlashActivity.start(this);
        } else {
            LoginWechatActivity.start(this);
        }
        // Closes the splash through AppManager once the next screen has been started.
        AppManager.getInstance().finish(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isTaskRoot()) { // 判断当前activity是不是所在任务栈的根
            Intent intent = getIntent();
            String action = intent.getAction();
            // A launcher tap that lands on an existing task, where this activity is not the root,
            // ends the new splash at once so the task keeps showing what was already on top.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                    action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        // Every splash that does not finish above moves on after one second.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                //execute the task
                enterNextPage();
            }
        }, 1000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home key codes return true without reaching the base handler, so back does not
        // close the splash during its delay.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_HOME:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onIdsAvailable(String oaid) {
        LogUtils.i("dev-----OnIdsAvalid=" + oaid);
        KeyValueStore.save("OaId", oaid);
    }
}
