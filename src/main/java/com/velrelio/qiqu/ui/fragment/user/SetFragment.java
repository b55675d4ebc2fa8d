/*
 * Settings page that shows the app version and routes taps. The back button pops this page, logout
 * opens a dialog, the update row runs a version check and the account row opens the account page.
 * Its view fields are filled by SetFragment_ViewBinding, and viewOnClick() receives every tap that
 * the binding forwards.
 */
package com.velrelio.qiqu.ui.fragment.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrelio.qiqu.R;
import com.velrelio.qiqu.dialog.UpdateDialog;

import app.base.BaseBackFragment;
import app.dialog2.DialogLauncher;
import app.util.AppUtils;

public class SetFragment extends BaseBackFragment {

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.left_btn)
    public TextView leftBtn;
    @BindView(R.id.right_btn)
    public TextView rightBtn;
    @BindView(R.id.account)
    public RelativeLayout account;
    @BindView(R.id.logout)
    public TextView logout;
    @BindView(R.id.arrow_version)
    public TextView arrowVersion;
    @BindView(R.id.update)
    public RelativeLayout update;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_set;
    }

    @Override
    public void initView() {
        title.setText("设置");
        // The version name from AppUtils is shown followed by " >>".
        arrowVersion.setText(AppUtils.getVersionName() + " >>");
    }


    @OnClick({R.id.left_btn, R.id.logout, R.id.update, R.id.account})
    public void viewOnClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                pop();
                break;
            case R.id.logout:
                // The logout dialog uses this fragment's manager, while the update check below
                // uses the host activity's support fragment manager.
                DialogLauncher.showLogout(getFragmentManager());
                break;
            case R.id.update:
                UpdateDialog.checkVersion(_mActivity.getSupportFragmentManager(), getContext(), true);
                break;
            case R.id.account:
                start(AccountFragment.newInstance());
                break;
        }
    }
}
