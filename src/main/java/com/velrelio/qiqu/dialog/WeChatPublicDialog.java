/*
 * Shows a modal message dialog, four fifths of the screen wide, whose single sure button dismisses
 * it. The message comes from the layout unless the factory stored a key: 1 selects the receiving
 * string and 2 the agent success string. The binding class fills msg and sure and routes clicks on
 * sure to viewOnClick.
 */
package com.velrelio.qiqu.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrelio.qiqu.R;

import app.base.BaseDialogFragment;
import app.util.AppUtils;

public class WeChatPublicDialog extends BaseDialogFragment {

    @BindView(R.id.msg)
    public TextView msg;

    @BindView(R.id.sure)
    public TextView sure;


    /**
     * No key is stored, so initView reads the default of -1 and leaves the layout's message text
     * unchanged.
     */
    public static WeChatPublicDialog newInstance() {
        Bundle args = new Bundle();
        WeChatPublicDialog fragment = new WeChatPublicDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public static WeChatPublicDialog newInstanceWithKey(int key) {
        Bundle args = new Bundle();

        args.putInt("key", key);
        WeChatPublicDialog fragment = new WeChatPublicDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_wechat2;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Taps outside the dialog do not close it.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The translucent full-screen style is set in onCreate, before the dialog is built, so it
        // applies to the dialog window.
        setStyle(STYLE_NORMAL, R.style.TranslucentFullScreenDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Integer division runs first. A 1080 pixel screen gives 1080 / 5 = 216, and 216 * 4 =
        // 864. A 1084 pixel screen also gives 864, because the remainder is dropped.
        params.width = AppUtils.getScreenWidth() / 5 * 4;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.windowAnimations = R.style.TranslucentFullScreenDialog;
        dialogWindow.setAttributes(params);
    }

    @Override
    public void initView() {

        // Any key other than 1 or 2, including the -1 default, keeps the layout's text.
        if (getArguments().getInt("key", -1) == 1) {
            msg.setText(getResources().getString(R.string.receiving));
        } else if (getArguments().getInt("key", -1) == 2) {
            msg.setText(getResources().getString(R.string.agent_success));
        }
    }


    @OnClick({R.id.sure})
    public void viewOnClick(View view) {
        switch (view.getId()) {

            case R.id.sure:

                dismiss();

                break;
            default:
                break;
        }
    }
}
