/*
 * Shows the signed-in user's profile, balances and invitation code, and sends taps on its rows and
 * squares to other account screens. Each time the fragment becomes visible, onSupportVisible
 * starts the pull-to-refresh animation, and the listener set in initView then calls loadUserInfo.
 * A successful reply is stored in userModel, saved through UserManager and drawn by showUserInfo.
 * The view fields are filled and later cleared by MeFragment_ViewBinding, so code reached from
 * network callbacks checks them for null before using them. Every tap in viewClick opens its
 * screen through getParentFragment() rather than this fragment.
 */
package com.velrelio.qiqu.ui.fragment.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrelio.qiqu.R;
import com.velrelio.qiqu.manager.RoutingManager;
import com.velrelio.qiqu.manager.UserManager;
import com.velrelio.qiqu.model.UserModel;
import com.velrelio.qiqu.ui.fragment.user.AuthenticationFragment;
import com.velrelio.qiqu.ui.fragment.user.FeedBackFragment;
import com.velrelio.qiqu.ui.fragment.user.MyAssetsFragment;
import com.velrelio.qiqu.ui.fragment.user.MyInvitationCodeFragment;
import com.velrelio.qiqu.ui.fragment.user.SetFragment;
import com.velrelio.qiqu.ui.fragment.user.UserInfoFragment;
import com.velrelio.qiqu.ui.fragment.user.WalletFragment;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.BaseBackFragment;
import app.callback2.SuccessCallback;
import app.network.NetworkRequests;
import app.util.ImageLoadUtil;
import app.util.ToastUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class MeFragment extends BaseBackFragment {

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.user_img)
    public ImageView userImg;
    @BindView(R.id.nickName)
    public TextView nickName;
    @BindView(R.id.level1)
    public TextView level1;
    @BindView(R.id.level2)
    public TextView level2;
    @BindView(R.id.fishDried)
    public TextView fishDried;
    @BindView(R.id.fish_forceSquare)
    public LinearLayout fishForceSquare;
    @BindView(R.id.catForce)
    public TextView catForce;
    @BindView(R.id.catForceSquare)
    public LinearLayout catForceSquare;
    @BindView(R.id.wealthCat)
    public TextView wealthCat;
    @BindView(R.id.wealthCatSquare)
    public LinearLayout wealthCatSquare;
    @BindView(R.id.friendsCircleBtn)
    public RelativeLayout friendsCircleBtn;
    @BindView(R.id.walletBtn)
    public RelativeLayout walletBtn;
    @BindView(R.id.verifiedBtn)
    public RelativeLayout verifiedBtn;
    @BindView(R.id.feedbackBtn)
    public RelativeLayout feedbackBtn;
    @BindView(R.id.setBtn)
    public RelativeLayout setBtn;
    @BindView(R.id.invitation_code)
    public TextView invitationCode;
    @BindView(R.id.money)
    public TextView money;
    public MaterialHeader materialHeader;

    /**
     * Holds the last successful getUserInfo reply. It is null until the first reply arrives, and
     * showUserInfo needs it set.
     */
    public UserModel userModel;

    @Override
    public int getLayoutId() {
        return R.layout.me_fragment;
    }

    @Override
    public void initView() {
        //禁用上拉加载
        smartRefreshLayout.setEnableLoadMore(false);
        // The cast assumes the layout declares a MaterialHeader as its refresh header; any other
        // header type would throw ClassCastException here.
        materialHeader = (MaterialHeader) smartRefreshLayout.getRefreshHeader();
        materialHeader.setShowBezierWave(false);//设置在刷新的时候,是否显示冲刺动画
        // A pull-down, or autoRefresh from onSupportVisible, ends up here and reloads the profile;
        // finishRefresh in either network callback stops the spinner afterwards.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadUserInfo();
            }
        });
    }

    public static MeFragment newInstance() {
        // No arguments are passed; the empty Bundle only gives the fragment a non-null arguments
        // object.
        Bundle args = new Bundle();
        MeFragment fragment = new MeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void finishRefresh() {
        // MeFragment_ViewBinding.unbind sets this field to null, and a network reply can arrive
        // after that, so the call is skipped instead of throwing.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * The refresh spinner is stopped on success and on failure, where the server message is shown.
     * A null response leaves the old userModel and the old views unchanged. A reply that arrives
     * after unbind has cleared the bound views only keeps the data.
     */
    public final void loadUserInfo() {
        NetworkRequests.postJson("https://server.example/app/getUserInfo", _mActivity, UserModel.class, new SuccessCallback<UserModel>() {
            @Override
            public void onSuccess(UserModel response, String msg) {
                finishRefresh();
                if (response != null) {
                    userModel = response;
                    //更新用户信息
                    UserManager.getInstance().saveDb(response);
                    // nickName stands in for every bound view: unbind clears all of them together,
                    // so this one check tells whether showUserInfo may write to the views.
                    if (nickName != null) {
                        showUserInfo();
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                finishRefresh();
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * Needs a non-null userModel and bound views; its caller here checks both first.
     */
    public final void showUserInfo() {
        nickName.setText(userModel.getNickname());
        ImageLoadUtil.loadRoundedImage(_mActivity, userImg, userModel.getAvatar());
        // An empty charTxt leaves the label blank. Otherwise the text is padded with one space on
        // each side, e.g. "A" becomes " A ".
        level1.setText(TextUtils.isEmpty(userModel.getCharTxt()) ? "" : " " + userModel.getCharTxt() + " ");
        // Name and level are joined with no space between them: catName "Tabby" and level 3 give
        // "TabbyLv3".
        level2.setText(userModel.getCatName() + "Lv" + userModel.getLevel());
        // Appending "" turns each value into its plain string form, with no grouping or rounding.
        fishDried.setText(userModel.getGolds() + "");
        catForce.setText(userModel.getForce() + "");
        wealthCat.setText(userModel.getWealthCat() + "");
        invitationCode.setText(userModel.getInvitationCode());
        // The balance is placed as-is between the currency sign and the 元 suffix, with no rounding
        // or grouping.
        money.setText("¥" + userModel.getAvailableBalance() + "元");
    }


    @OnClick({R.id.walletBtn, R.id.friendsCircleBtn,
            R.id.fish_forceSquare, R.id.catForceSquare,
            R.id.wealthCatSquare, R.id.setBtn,
            R.id.verifiedBtn, R.id.user_img,R.id.feedbackBtn})
    public void viewClick(View view) {
        // The @OnClick list and these cases cover the same nine ids, so every bound click lands in
        // exactly one case; there is no default.
        switch (view.getId()) {
            case R.id.walletBtn:
                RoutingManager.startFragmentMain(getParentFragment(), new WalletFragment());
                break;
            case R.id.friendsCircleBtn:
                RoutingManager.startFragmentMain(getParentFragment(), new MyInvitationCodeFragment());
                break;
            case R.id.verifiedBtn:
                RoutingManager.startFragmentMain(getParentFragment(), AuthenticationFragment.newInstance());
                break;
            case R.id.feedbackBtn:
                RoutingManager.startFragmentMain(getParentFragment(), FeedBackFragment.newInstance());
                break;
            case R.id.setBtn:
                RoutingManager.startFragmentMain(getParentFragment(), new SetFragment());
                break;
            case R.id.fish_forceSquare:
                // The three asset squares open the same MyAssetsFragment and differ only in the
                // number passed to newInstance.
                RoutingManager.startFragmentMain(getParentFragment(), MyAssetsFragment.newInstance(3));
                break;
            case R.id.catForceSquare:
                RoutingManager.startFragmentMain(getParentFragment(), MyAssetsFragment.newInstance(2));
                break;
            case R.id.wealthCatSquare:
                RoutingManager.startFragmentMain(getParentFragment(), MyAssetsFragment.newInstance(4));
                break;
            case R.id.user_img:
                RoutingManager.startFragmentMain(getParentFragment(), UserInfoFragment.newInstance());
                break;
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // autoRefresh plays the header animation and fires the listener set in initView, so the
        // profile reloads each time this fragment becomes visible. The layout must still be bound,
        // because there is no null check here.
        smartRefreshLayout.autoRefresh();
    }
}
