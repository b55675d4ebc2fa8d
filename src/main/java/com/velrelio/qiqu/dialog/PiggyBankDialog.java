/*
 * Holds the static takeFishDried request, which posts to its endpoint with the given context and
 * reports back through an ActionCallback. The dialog's own initView and click handler are empty.
 * On success it shows the server message, posts CodeData code 0 on the default EventBus, then
 * completes the callback. On failure it only shows the message and completes.
 */
package com.velrelio.qiqu.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrelio.qiqu.R;

import org.greenrobot.eventbus.EventBus;

import app.base.BaseDialogFragment;
import app.callback2.SuccessCallback;
import app.model.ActionCallback;
import app.model.CodeData;
import app.network.NetworkRequests;
import app.util.ToastUtils;

public class PiggyBankDialog extends BaseDialogFragment {

    @Override
    public int getLayoutId() {
        // Never shown: only the static takeFishDried is used, so there is no layout.
        return 0;
    }

    @Override
    public void initView() {

    }

    @OnClick(R.id.btn)
    public void viewOnClick(View view) {
    }




    public static void takeFishDried(Context context,final ActionCallback callback){
        NetworkRequests.postJson("https://app-server.example/app/takeFishDried", context, String.class ,new SuccessCallback<String>() {
            @Override
            public void onSuccess(String response, String message) {
                ToastUtils.show(message);
                EventBus.getDefault().post(new CodeData(0));
                // Both outcomes call onComplete, so a caller can use it to end any waiting state.
                // Because both branches call it, the callback must not be null.
                callback.onComplete();
            }

            @Override
            public void onFail(int code, String message) {
                ToastUtils.show(message);
                callback.onComplete();
            }
        });
    }

    /**
     * num and btn are filled by PiggyBankDialog_ViewBinding but never read in this class.
     */
    @BindView(R.id.num)
    public TextView num;
    @BindView(R.id.btn)
    public ImageView btn;

}
