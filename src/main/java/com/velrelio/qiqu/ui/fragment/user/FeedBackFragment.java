/*
 * Shows a help-and-feedback screen that sends the user's typed message to the server and lets the
 * user copy the link from AppConfigManager's getLinkQQ. Clicks on post, copy and leftBtn all
 * arrive through viewOnClick. post runs submitFeedback, whose encrypted request closes the screen
 * only after the server accepts the message.
 */
package com.velrelio.qiqu.ui.fragment.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.velrelio.qiqu.R;

import com.velrelio.qiqu.manager.AppConfigManager;

import app.base.BaseBackFragment;
import app.callback2.SuccessCallback;
import app.network.NetworkRequests;
import app.util.Base64Util;
import app.util.AppUtils;
import app.util.ToastUtils;

import java.util.HashMap;

public class FeedBackFragment extends BaseBackFragment {

    @BindView(R.id.leftBtn)
    public TextView leftBtn;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.right_btn)
    public TextView rightBtn;
    @BindView(R.id.post)
    public TextView post;
    @BindView(R.id.qq_link)
    public TextView qqLink;
    @BindView(R.id.copy)
    public TextView copy;
    @BindView(R.id.edit)
    public EditText edit;


    public static FeedBackFragment newInstance() {
        Bundle args = new Bundle();
        FeedBackFragment fragment = new FeedBackFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    public void initView() {
        title.setText("帮助与反馈");
        // The layout's own qqLink text is used as the format pattern, so it needs a placeholder
        // such as %s for the link. If it has no placeholder, the extra argument is ignored and the
        // text is shown unchanged.
        qqLink.setText(String.format(qqLink.getText().toString(), AppConfigManager.getInstance().getLinkQQ()));

    }

    public final void submitFeedback() {
        // Whitespace-only input counts as empty: "   " trims to "" and is rejected with a toast
        // before any request is built.
        if (TextUtils.isEmpty(edit.getText().toString().trim())) {
            ToastUtils.showToast("反馈不能为空哦");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // The trimmed text is Base64-encoded before it goes into the map, and the whole map is
        // then sent through postEncrypted.
        map.put("feedBackMsg", Base64Util.encodeBase64(edit.getText().toString().trim()));
        NetworkRequests.postEncrypted(map, "https://app-server.example/app/feedBack", _mActivity, String.class, new SuccessCallback<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // Only success pops the screen. On failure the screen stays open with the typed
                // text kept, so the user can submit again.
                ToastUtils.showToast(msg);
                pop();
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }
        });

    }

    @OnClick({R.id.post, R.id.copy, R.id.leftBtn})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.post:
                submitFeedback();
                break;
            case R.id.leftBtn:
                pop();
                break;
            case R.id.copy:
                AppUtils.copyToClipboard(AppConfigManager.getInstance().getLinkQQ());
                ToastUtils.showToast("复制成功");
                break;
            default:
                break;
        }
    }
}
