/*
 * A confirmation dialog whose two buttons either just close it or log the user out, shown without
 * a title at four fifths of the screen width with the style animation. Logging out starts
 * LoginWechatActivity, clears UserManager's stored data and then finishes the host activity.
 * LogoutDialog_ViewBinding routes both buttons to viewOnClick, which tells them apart by view id.
 */
package com.velrelio.qiqu.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.velrelio.qiqu.R;
import com.velrelio.qiqu.manager.UserManager;
import com.velrelio.qiqu.ui.LoginWechatActivity;

import app.base.BaseDialogFragment;
import app.util.AppUtils;

public class LogoutDialog extends BaseDialogFragment {


    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dia_already_logoutn;
    }

    public static LogoutDialog newInstance() {
        Bundle args = new Bundle();
        LogoutDialog fragment = new LogoutDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Widget_Dialog_Animation);


    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Integer division runs before the multiply, so the width rounds down to a multiple of 4:
        // a 1080-pixel screen gives 1080 / 5 * 4 = 864, and a 1083-pixel screen also gives 864.
        attributes.width = AppUtils.getScreenWidth() / 5 * 4;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.windowAnimations = R.style.Widget_Dialog_Animation;
        window.setAttributes(attributes);

    }

    @OnClick({R.id.close, R.id.back})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                dismiss();
                break;
            // The close id is the logout path. It starts the login screen, clears the stored user
            // data, and only then finishes the activity that hosts this dialog.
            case R.id.close:
                LoginWechatActivity.start(getActivity());
                UserManager.getInstance().clearData();
                getActivity().finish();
                break;
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A tap outside cancels the dialog the same way back does, without logging out.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

    }
}
