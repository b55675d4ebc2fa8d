/*
 * Lets a user bind a phone number. The send button requests an SMS code and starts a 60-second
 * countdown on the button, and submit posts the number together with the code. If the response's
 * isHasInvited() is true, the screen loads the user info, then the app configuration, stores the
 * auth token, saves the user and opens MainActivity. Otherwise it opens
 * BindPhoneInvitationCodeActivity and passes it the phone number. A FlagHolder(true) posted on
 * EventBus closes this screen, including one posted by the invitation screen, and onDestroy
 * releases the countdown and the EventBus registration.
 */
package com.velrelio.qiqu.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.velrelio.qiqu.MainActivity;
import com.velrelio.qiqu.R;
import com.velrelio.qiqu.manager.AppConfigManager;
import com.velrelio.qiqu.manager.UserManager;
import com.velrelio.qiqu.model.BindPhoneModel;
import com.velrelio.qiqu.model.UserModel;
import com.yanzhenjie.permission.AndPermission;

import app.base.BaseActivity;
import app.callback2.SuccessCallback;
import app.config.AppConfig;
import app.model.FlagHolder;
import app.network.NetworkRequests;
import app.util.AppUtils;
import app.util.KeyValueStore;
import app.util.PermissionRationale;
import app.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.phone)
    public EditText phone;
    @BindView(R.id.code)
    public EditText code;
    @BindView(R.id.bind_sms_send)
    public TextView bindSmsSend;
    public Disposable countdown;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView() {
        // This registration is needed so onMessageEvent receives the FlagHolder that a finished
        // login posts, including one posted from the invitation screen. It pairs with the
        // unregister call in onDestroy.
        EventBus.getDefault().register(this);


        // Requests storage, phone-state and fine-location permissions at runtime. Both result
        // callbacks are empty, so the screen continues the same way whether the permissions are
        // granted or denied.
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION")
                .rationale(new PermissionRationale())
                .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {

                    }
                })
                .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {

                    }
                })
                .start();
    }

    public final void bindPhone() {
        // The loading indicator stays up until the bind response arrives. On success it is
        // dismissed before either branch runs.
        showLoading(true);
        HashMap<String, Object> map = new HashMap<>();
        // The phone number is trimmed the same way as in the length check in viewOnClick, but the
        // code is sent untrimmed.
        map.put("phoneNum", phone.getText().toString().trim());
        map.put("code", code.getText().toString());//验证码
        NetworkRequests.postEncrypted(map, "https://backend.example/app/bindPhone", this, BindPhoneModel.class, new SuccessCallback<BindPhoneModel>() {
            @Override
            public void onSuccess(BindPhoneModel model, String msg) {
                dismissLoading();
                if (model.isHasInvited()) {//有邀请码 跳过输入邀请码
                    fetchUserInfo();
                } else {
                    Intent intent = new Intent(BindPhoneActivity.this, BindPhoneInvitationCodeActivity.class);//绑定邀请码页面 传的是一个绑定手机号
                    // The invitation screen reads this extra under the key phone and sends it as
                    // phoneNum, so the key must match there.
                    intent.putExtra("phone", phone.getText().toString().trim());
                    startActivity(intent);
                }

            }

            @Override
            public void onFail(int errorCode, String msg) {
                dismissLoading();
                ToastUtils.show(msg);
            }
        });
    }


    public final void fetchUserInfo() {
        NetworkRequests.postJson("https://backend.example/app/getUserInfo", this, UserModel.class, new SuccessCallback<UserModel>() {

            @Override
            public void onSuccess(UserModel model, String msg) {
                // A null model stops the flow here, and checkAppConfig and finishLogin never run.
                if (model != null) {
                    checkAppConfig(model);
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                ToastUtils.show(msg);
                dismissLoading();
            }
        });
    }


    public final void checkAppConfig(final UserModel model) {
        // Both outcomes call finishLogin, so a config failure only adds a toast and never blocks
        // the login.
        AppConfigManager.getInstance().getAppConfig(this, new AppConfigManager.ConfigCallBack() {
            @Override
            public void configFail(String errorMsg) {
                dismissLoading();
                ToastUtils.show(errorMsg);
                finishLogin(model);
            }

            @Override
            public void configSuccess() {
                dismissLoading();
                finishLogin(model);
            }
        });
    }

    public final void finishLogin(UserModel model) {
        // Moves the in-memory token into KeyValueStore under Authorization and only then clears
        // AppConfig.authToken. Swapping these two lines would store the cleared value instead of
        // the token.
        KeyValueStore.put("Authorization",AppConfig.authToken);
        AppConfig.authToken="";
        UserManager.getInstance().saveDb(model);
        MainActivity.start(this);
        // The posted FlagHolder(true) also reaches onMessageEvent here and in any other registered
        // screen that finishes on true.
        EventBus.getDefault().post(new FlagHolder(true));
        finish();
    }


    /***
     * 发送验证码
     */
    public final void sendSms() {
        showLoading(true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("phoneNum", phone.getText().toString().trim());
        map.put("type", 0);
        NetworkRequests.postEncrypted(map, "https://backend.example/app/sendSms", this, String.class, new SuccessCallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                dismissLoading();
                // The countdown starts only after the server accepts the send, so a failed request
                // leaves the button enabled for another try.
                startCountdown();
                ToastUtils.show(msg);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                ToastUtils.show(msg);
                dismissLoading();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The countdown stays null until an SMS has been sent successfully, which is why it is
        // checked before being disposed.
        if (countdown != null) {
            countdown.dispose();
        }
    }

    /***
     * 接受指定事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagHolder flagHolder) {
        if (flagHolder.getFlag()) {//登录成功
            finish();
        }
    }

    @OnClick({R.id.bind_sms_send, R.id.submit})
    public void viewOnClick(View v) {
        switch (v.getId()) {
            case R.id.bind_sms_send:
                // The trimmed phone number, as the request sends it, must be 11 characters.
                if (phone.getText().toString().trim().length() != 11) {
                    ToastUtils.show("手机号码错误");
                    return;
                }
                sendSms();
                break;
            case R.id.submit:
                if (phone.getText().toString().trim().length() != 11) {
                    ToastUtils.show("手机号码错误");
                    return;
                }
                // The code must have at least 4 characters. It is not trimmed, so spaces count
                // toward that length.
                if (code.getText().toString().length() < 4) {
                    ToastUtils.show("验证码输入有误");
                    return;
                }
                bindPhone();
                break;
        }
    }

    public final void startCountdown() {
        // interval(0, 1, SECONDS) emits 0 at once and then one value per second, and take(60)
        // stops after the values 0 to 59. At 0 the button is disabled and shows 60S, at 58 it
        // shows 2S, and at 59 it is re-enabled with the home_get_verify text. observeOn delivers
        // each tick on the main thread, where the button may be changed.
        countdown = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        LogUtils.i("dev---aLong=" + aLong);
                        // onDestroy disposes the countdown; a null button is still skipped.
                        if (bindSmsSend != null) {
                            if (aLong != null) {
                                if (aLong == 59) {
                                    bindSmsSend.setEnabled(true);
                                    bindSmsSend.setText(AppUtils.getString(R.string.home_get_verify));
                                } else {
                                    bindSmsSend.setEnabled(false);
                                    bindSmsSend.setText((60 - aLong) + "S");
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // If the timer fails, the button is restored to its enabled, get-code
                        // state so the user can request again.
                        bindSmsSend.setEnabled(true);
                        bindSmsSend.setText(AppUtils.getString(R.string.home_get_verify));
                    }
                });
    }
    /**
     * Opens this screen without any extras.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, BindPhoneActivity.class));
    }
}
