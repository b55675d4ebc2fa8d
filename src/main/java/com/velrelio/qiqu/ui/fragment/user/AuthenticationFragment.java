/*
 * Shows a real-name form with a name field and an ID number field. On start it asks the server for
 * any saved verification, and when one comes back the fields are filled and locked and the submit
 * button is hidden. Submitting checks the trimmed name length and the ID number, then posts the
 * name in Base64 with the plain ID number. On success the user is marked verified in UserManager
 * and the page closes.
 */
package com.velrelio.qiqu.ui.fragment.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.velrelio.qiqu.R;

import com.apkfuns.logutils.LogUtils;
import com.velrelio.qiqu.manager.UserManager;
import com.velrelio.qiqu.model.AuthModel;

import app.base.BaseBackFragment;
import app.callback2.SuccessCallback;
import app.network.NetworkRequests;
import app.util.Base64Util;
import app.util.IdCardUtils;
import app.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述： 实名认证
 */
public class AuthenticationFragment extends BaseBackFragment {
    public static AuthenticationFragment newInstance() {
        Bundle args = new Bundle();
        AuthenticationFragment fragment = new AuthenticationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.name)
    public EditText name;
    @BindView(R.id.nameId)
    public EditText nameId;
    @BindView(R.id.sure)
    public TextView sure;

    @Override
    public void initView() {
        title.setText("实名认证");
        loadRealName();
    }

    /**
     * A failed lookup only shows the server message and leaves the form editable.
     */
    public final void loadRealName() {
        NetworkRequests.postJson("https://app-server.example/app/getAuthRealName", _mActivity, AuthModel.class, new SuccessCallback<AuthModel>() {
            @Override
            public void onSuccess(AuthModel data, String msg) {
                // Null data leaves the form editable with the submit button visible. A reply that
                // arrives after the page was left finds the bound views cleared.
                if (data != null && name != null) {
                    name.setText(data.getRealName());
                    name.setEnabled(false);
                    nameId.setText(data.getCardId());
                    nameId.setEnabled(false);
                    sure.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_authentication;
    }

    /**
     * For example " A " trims to "A", length 1, and is rejected, while "Li" passes. The ID number
     * is trimmed before both the check and the send, so spaces around it are accepted.
     */
    public final void submitAuth() {
        // The name length is checked on the trimmed value, the one that is sent.
        if (name.getText().toString().trim().length() < 2) {
            ToastUtils.show("输入正确的名字");
            return;
        }
        LogUtils.i("sun---" + IdCardUtils.isValid(nameId.getText().toString().trim()));
        if (!IdCardUtils.isValid(nameId.getText().toString().trim())) {
            ToastUtils.show("输入正确的身份证号码");
            return;
        }
        // userName carries the Base64 of the trimmed name, and userID carries the trimmed number
        // as typed.
        Map<String, Object> params = new HashMap<>();
        params.put("userName", Base64Util.encodeBase64(name.getText().toString().trim()));
        params.put("userID", nameId.getText().toString().trim());
        LogUtils.i("sun----userName=" + Base64Util.decodeBase64(params.get("userName") + ""));
        NetworkRequests.postEncrypted(params, "https://app-server.example/app/authRealName", activity, String.class, new SuccessCallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The verified flag is set locally only after the server reports success, and
                // before the page pops.
                UserManager.getInstance().setIsVerified(true);
                ToastUtils.show(msg);
                pop();
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * sure runs validation and submission. leftBtn only closes the page.
     */
    @OnClick({R.id.sure, R.id.leftBtn})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.sure:
                submitAuth();
                break;
            case R.id.leftBtn:
                pop();
                break;
        }
    }
}
