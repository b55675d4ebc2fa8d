/*
 * Lets a user enter an invitation code or skip it after binding a phone. Both buttons post the
 * phone number from the launching Intent, plus the code when one is given. On success the screen
 * loads the user info, then the app configuration, and finishes the login as BindPhoneActivity
 * does: it stores the token, saves the user, opens MainActivity and posts FlagHolder(true). That
 * event closes BindPhoneActivity, which is still open, and this screen then finishes itself. Its
 * own onMessageEvent does nothing.
 */
package com.velrelio.qiqu.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrelio.qiqu.MainActivity;
import com.velrelio.qiqu.R;
import com.velrelio.qiqu.manager.AppConfigManager;
import com.velrelio.qiqu.manager.UserManager;
import com.velrelio.qiqu.model.UserModel;
import com.yanzhenjie.permission.AndPermission;

import app.base.BaseActivity;
import app.callback2.SuccessCallback;
import app.config.AppConfig;
import app.model.FlagHolder;
import app.network.NetworkRequests;
import app.util.KeyValueStore;
import app.util.PermissionRationale;
import app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.List;

public class BindPhoneInvitationCodeActivity extends BaseActivity {
    @BindView(R.id.edit_email_code)
    public EditText invitationEdit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone_invitation_code;
    }

    @Override
    public void initView() {
        // This registration pairs with the unregister call in onDestroy, which runs before
        // super.onDestroy.
        EventBus.getDefault().register(this);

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

    public final void loadUserInfo() {
        NetworkRequests.postJson("https://backend.example/app/getUserInfo", this, UserModel.class, new SuccessCallback<UserModel>() {

            @Override
            public void onSuccess(UserModel model, String msg) {
                // The loading indicator shown by bindInvitationCode stays up through this request
                // and the config load. Each failure path and both config outcomes dismiss it.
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

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagHolder flagHolder) {
    }

    @OnClick({R.id.tv_reload, R.id.tv_next_to})
    public void viewOnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reload://提交邀请码
                bindInvitationCode(invitationEdit.getText().toString().trim());
                break;
            case R.id.tv_next_to://跳过
                // Skipping passes an empty code, and bindInvitationCode then leaves the
                // invitationCode key out of the request.
                bindInvitationCode("");
                break;
        }
    }

    public final void bindInvitationCode(String invitationCode) {
        showLoading(true);
        HashMap<String, Object> map = new HashMap<>();
        // The phone number comes from the phone extra that BindPhoneActivity sets. If the extra is
        // missing, getStringExtra returns null and that is what gets sent.
        map.put("phoneNum", getIntent().getStringExtra("phone"));//手机号
        // TextUtils.isEmpty is true for both null and an empty string, so an input of three
        // spaces, which is empty after trimming, omits the key rather than sending an empty value.
        if (!TextUtils.isEmpty(invitationCode))
            map.put("invitationCode", invitationCode);
        NetworkRequests.postEncrypted(map, "https://backend.example/app/bindInvitationCode", this, String.class, new SuccessCallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // Loading is not dismissed here. It stays up while loadUserInfo and checkAppConfig
                // run and is dismissed in their callbacks.
                loadUserInfo();
            }

            @Override
            public void onFail(int errorCode, String msg) {
                ToastUtils.show(msg);
                dismissLoading();
            }
        });
    }

    public final void checkAppConfig(final UserModel model) {
        // Either config outcome leads to finishLogin, so a failure only adds a toast.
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
        // The token is copied into KeyValueStore before AppConfig.authToken is cleared. Swapping
        // the two lines would store the cleared value instead.
        KeyValueStore.put("Authorization",AppConfig.authToken);
        AppConfig.authToken="";
        UserManager.getInstance().saveDb(model);
        MainActivity.start(this);
        // This event reaches BindPhoneActivity's onMessageEvent, which finishes on true, so both
        // bind screens close once MainActivity opens.
        EventBus.getDefault().post(new FlagHolder(true));
        finish();
    }
}
