/*
 * Profile page that shows the saved user's id, avatar, nickname and verification state, and opens
 * the verification page from the auth row. initView() sets the fixed title and hides the right
 * button. onSupportVisible() refills the user fields from UserManager each time the page becomes
 * visible, so a change saved to UserManager while another page was on top shows up when this page
 * returns.
 */
package com.velrelio.qiqu.ui.fragment.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrelio.qiqu.R;
import com.velrelio.qiqu.manager.UserManager;
import com.velrelio.qiqu.model.UserModel;

import app.base.BaseBackFragment;
import app.util.ImageLoadUtil;

public class UserInfoFragment extends BaseBackFragment {

    @BindView(R.id.left_btn)
    public TextView leftBtn;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.right_btn)
    public TextView rightBtn;
    @BindView(R.id.user_img)
    public ImageView userImg;
    @BindView(R.id.nick_name)
    public TextView nickName;
    @BindView(R.id.auth_name)
    public TextView authName;
    @BindView(R.id.user_id)
    public TextView userId;

    /**
     * Refreshed in onSupportVisible() each time it runs, so it reflects the locally saved user rather than a
     * fresh server fetch.
     */
    public UserModel userModel;


    /**
     * The arguments bundle stays empty because the page reads all of its data from UserManager.
     */
    public static UserInfoFragment newInstance(){
        Bundle args = new Bundle();
        UserInfoFragment fragment = new UserInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_info;
    }

    @Override
    public void initView() {
        title.setText("个人中心");
        rightBtn.setVisibility(View.GONE);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        userModel = UserManager.getInstance().getUserModel();
        // Each value is padded with a space on both sides, so id 42 shows as " 42 ".
        userId.setText(" "+userModel.getId() + " ");
        ImageLoadUtil.loadRoundedImage(_mActivity, userImg, userModel.getAvatar());
        // The verified flag picks one of two fixed labels, and both end in " >>".
        authName.setText(userModel.isIsVerified()?" 已经实名 >> ":" 未实名 >> ");
        nickName.setText(" "+userModel.getNickname() + " ");
    }

    @OnClick({R.id.left_btn, R.id.auth_row})
    public void viewOnClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                pop();
                break;
            case R.id.auth_row:
                start(AuthenticationFragment.newInstance());
                break;
        }
    }
}
