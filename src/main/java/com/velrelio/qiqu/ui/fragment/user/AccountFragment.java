/*
 * Shows the signed-in user's account screen: a fixed title, the user id and phone number each
 * padded with one space on both sides, and a rounded avatar loaded from the user's avatar address.
 * initView reads the user from UserManager, so a user must already be set before this screen
 * opens. The left button pops the fragment off the back stack.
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

public class AccountFragment extends BaseBackFragment {
    
    public UserModel user;
    
    @BindView(R.id.left_btn)
    public TextView leftBtn;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.right_btn)
    public TextView rightBtn;
    @BindView(R.id.user_id)
    public TextView userId;
    @BindView(R.id.phone)
    public TextView phone;
    @BindView(R.id.user_img)
    public ImageView userImg;
    
    /**
     * The arguments bundle is empty; nothing in this fragment reads from it.
     */
    public static AccountFragment newInstance() {
        Bundle args = new Bundle();
        AccountFragment fragment = new AccountFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.fragment_account;
    }
    
    @Override
    public void initView() {
        title.setText("账户与安全");
        // There is no null check, so initView relies on getUserModel returning a user.
        user = UserManager.getInstance().getUserModel();
        userId.setText(" "+user.getId()+" ");
        ImageLoadUtil.loadRoundedImage(_mActivity, userImg, user.getAvatar());
        userId.setText(" "+user.getId()+" ");
        phone.setText(" "+user.getPhone()+" ");
    }
    
    @OnClick(R.id.left_btn)
    public void viewOnClick(View view) {
        // Only left_btn is wired to this handler, so any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.left_btn:
                pop();
                break;
        }
    }
}
