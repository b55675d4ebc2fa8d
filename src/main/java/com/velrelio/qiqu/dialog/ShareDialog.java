/*
 * Shows a bottom sheet with two share choices. Each click asks ShareManager, obtained for the host
 * activity, to share to the matching target and then closes the dialog. The window spans the full
 * width at the bottom of the screen with wrap-content height. The back key and an outside tap both
 * cancel it, and initView is empty because no view needs filling.
 */
package com.velrelio.qiqu.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.velrelio.qiqu.R;
import com.velrelio.qiqu.manager.ShareManager;

import app.base.BaseDialogFragment;

public class ShareDialog extends BaseDialogFragment {
    public static ShareDialog newInstance() {
        Bundle bundle = new Bundle();
        ShareDialog fragment = new ShareDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share_layout;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.dialog_animation);
        // Lets the back key close the dialog, and onViewCreated adds closing on an outside tap.
        setCancelable(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Written straight into the window's attributes object. onStart later reads these same
        // attributes and passes them to setAttributes, so this animation is applied together with
        // the bottom placement.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialog_bottom_animation;
    }

    @OnClick({R.id.share_wx_msg, R.id.share_wx_circle})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.share_wx_msg:
                // getInstance receives the activity rather than this fragment, and the dialog
                // closes as soon as the share call returns.
                ShareManager.getInstance(getActivity()).shareWxMsg();
                dismiss();
                break;
            case R.id.share_wx_circle:
                ShareManager.getInstance(getActivity()).shareWxCircleFriends();
                dismiss();
                break;
        }
    }
}
