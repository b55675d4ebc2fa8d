/*
 * Handles WeChat sign-in. A tap on the login button sends an authorization request through the
 * WeChat API and shows a loading dialog, and answers arrive as NamedToggle events on EventBus. A
 * non-empty name in that event is posted as a code to the login endpoint. If the returned user has
 * no phone, the user goes to phone binding; otherwise the app config is loaded, then the token and
 * user are stored and the main screen opens. Registering in initView and unregistering in
 * onDestroy bound when events reach this activity, and a FlagHolder event whose flag is true also
 * finishes it.
 */
package com.velrelio.qiqu.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.velrelio.qiqu.MainActivity;
import com.velrelio.qiqu.R;
import com.velrelio.qiqu.manager.AppConfigManager;
import com.velrelio.qiqu.manager.UserManager;
import com.velrelio.qiqu.model.UserModel;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import app.base.BaseActivity;
import app.callback2.SuccessCallback;
import app.config.AppConfig;
import app.model.FlagHolder;
import app.model.NamedToggle;
import app.network.NetworkRequests;
import app.util.KeyValueStore;
import app.util.PermissionRationale;
import app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.List;

// LoginWechatActivity 类，用于处理微信登录相关的操作
public class LoginWechatActivity extends BaseActivity {
    // 微信开放平台 API
    public IWXAPI wxApi;

    // 获取布局 ID
    @Override
    public int getLayoutId() {
        return R.layout.activity_login_wechat;
    }

    // 初始化视图
    @Override
    public void initView() {
        // 注册 EventBus，用于监听事件
        EventBus.getDefault().register(this);

        // 创建微信 API 实例
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        // 请求权限
        AndPermission.with(this)
                .runtime()
                .permission(
                        "android.permission.READ_EXTERNAL_STORAGE", // 读取外部存储
                        "android.permission.WRITE_EXTERNAL_STORAGE", // 写入外部存储
                        "android.permission.READ_PHONE_STATE", // 读取手机状态
                        "android.permission.ACCESS_FINE_LOCATION" // 获取地理位置
                )
                .rationale(new PermissionRationale()) // 权限说明
                .onGranted(new Action<List<String>>() {
                    // Both results are ignored, so login does not depend on these permissions
                    // being granted.
                    @Override
                    public void onAction(List<String> permissions) {
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                    }
                })
                .start();
    }

    // 点击事件处理
    @OnClick(R.id.bt_wechat_login) // 绑定登录按钮点击事件
    public void onClick(View view) {
        if (view.getId() == R.id.bt_wechat_login) { // 点击登录按钮
            // Without the app installed no request is sent and no loading dialog is shown, so
            // nothing needs dismissing.
            if (wxApi.isWXAppInstalled()) { // 检查微信是否已安装
                SendAuth.Req req = new SendAuth.Req(); // 创建授权请求
                req.scope = "snsapi_userinfo"; // 授权作用域，获取用户信息
                req.state = "wechat_sdk_demo_test"; // 状态
                wxApi.sendReq(req); // 发送请求
                // The dialog stays up until an event or the network result dismisses it.
                showLoading(true); // 显示加载中
            } else {
                ToastUtils.show("未安装微信"); // 如果没有安装微信，提示用户
            }
        }
    }

    // Activity 销毁时调用
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销 EventBus
        EventBus.getDefault().unregister(this);
    }

    // 处理授权事件，带 code 时发起登录请求（运行在主线程）
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NewApi")
    public void onMessageEvent(NamedToggle namedToggle) {
        // A disabled toggle is handled first, so a failed answer never reaches the login request.
        if (namedToggle != null && !namedToggle.isEnabled()) {
            // 授权未成功，隐藏加载框
            dismissLoading();
            return;
        }
        // An enabled event with an empty name sends nothing and leaves the loading dialog shown.
        if (namedToggle != null && !TextUtils.isEmpty(namedToggle.getName())) {
            // 设置登录请求参数
            HashMap<String, Object> map = new HashMap<>();
            // The event's name is sent as the authorization code.
            map.put("code", namedToggle.getName());
            // 发起登录请求
            NetworkRequests.postEncrypted(map, "https://app-backend.example/app/login", this,
                    UserModel.class, new SuccessCallback<UserModel>() {
                        @Override
                        public void onSuccess(UserModel data, String info) {
                            // A null data on success dismisses the loading dialog, so login can
                            // be tapped again.
                            if (data != null) {
                                // 成功登录后获取用户模型并处理登录成功后的逻辑
                                proceedAfterLogin(data);
                            } else {
                                dismissLoading();
                            }
                        }

                        @Override
                        public void onFail(int failureCode, String errorMessage) {
                            // 登录失败时，提示错误信息并隐藏加载框
                            ToastUtils.show(errorMessage);
                            // Dismissing the dialog lets the user tap login again.
                            dismissLoading();
                        }
                    });
        }
    }

    // 启动 LoginWechatActivity
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginWechatActivity.class);
        context.startActivity(intent);
    }

    // 登录完成后的操作，存储认证信息并跳转到主界面
    public final void finishLogin(UserModel userModel) {
        // Copies the in-memory token into KeyValueStore under Authorization before blanking it;
        // swapping these two lines would store an empty string.
        KeyValueStore.put("Authorization", AppConfig.authToken); // 存储认证令牌
        AppConfig.authToken = "";
        UserManager.getInstance().saveDb(userModel); // 存储用户模型
        MainActivity.start(this); // 启动主界面
        finish(); // 结束当前 Activity
    }

    // 登录后根据用户信息进行不同的跳转
    public final void proceedAfterLogin(UserModel userModel) {
        // Dismissed before either branch, so the dialog is not left up behind the next screen.
        dismissLoading(); // 隐藏加载框
        // 判断是否绑定手机号
        if (userModel.getPhone() == null || TextUtils.isEmpty(userModel.getPhone())) {
            // A null or empty phone opens phone binding without finishing this activity or saving
            // the login.
            BindPhoneActivity.launch(this); // 未绑定手机号，跳转到绑定手机号界面
            return;
        }
        // Config is fetched before finishLogin, and both outcomes call it, so a config failure
        // only adds a toast.
        AppConfigManager.getInstance().getAppConfig(this, new AppConfigManager.ConfigCallBack() {
            @Override
            public void configSuccess() {
                finishLogin(userModel); // 配置成功后进入主界面
            }

            @Override
            public void configFail(String msg) {
                ToastUtils.show(msg); // 配置失败，提示错误信息
                finishLogin(userModel); // 仍然进入主界面
            }
        });
    }

    // 根据事件标记结束当前 Activity
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagHolder flagHolder) {
        // A false flag is ignored; only a true flag finishes this screen.
        if (flagHolder.getFlag()) {
            finish(); // 结束当前 Activity
        }
    }
}
