/*
 * Shows the wealth cat screen: progress toward the current earning goal, a star rating derived
 * from the cat level, and fish and earning amounts. Its buttons open related screens or dialogs,
 * or send a claim request. Each time the fragment becomes visible, and whenever an EventBus
 * CodeData event with code 0 arrives, the refresh layout triggers loadWealthCar. The reply is kept
 * in wealthCarModel and drawn by renderWealthCar. User data comes from the UserManager cache, read
 * once in initView and again on each render, so the screen mixes server data with cached user
 * data.
 */
package com.velrelio.qiqu.ui.fragment.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.velrelio.qiqu.R;
import com.velrelio.qiqu.manager.RoutingManager;
import com.velrelio.qiqu.manager.UserManager;
import com.velrelio.qiqu.model.UserModel;
import com.velrelio.qiqu.model.WealthCarModel;
import com.velrelio.qiqu.ui.fragment.CatForceIntroduceFragment;
import com.velrelio.qiqu.ui.fragment.CatTaskFragment;
import com.velrelio.qiqu.ui.fragment.EarnIntroduceFragment;
import com.velrelio.qiqu.ui.fragment.user.EarnFragment;
import com.velrelio.qiqu.ui.fragment.user.InvitationShareFragment;
import com.velrelio.qiqu.ui.fragment.user.MyCatCircleFragment;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.BaseBackFragment;
import app.callback2.SuccessCallback;
import app.dialog2.DialogLauncher;
import app.model.ActionCallback;
import app.network.NetworkRequests;
import app.util.AppUtils;
import app.util.ToastUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.model.CodeData;

/**
 * 搞钱
 */
public class WealthFragment extends BaseBackFragment {

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.catNumTxt)
    public TextView catNumTxt;
    @BindView(R.id.catImg)
    public ImageView catImg;
    @BindView(R.id.catLevelDoubt2)
    public ImageView catLevelDoubt2;
    @BindView(R.id.catLevel)
    public TextView catLevel;
    @BindView(R.id.catLevelStar)
    public TextView catLevelStar;
    @BindView(R.id.myMoneyCatNum)
    public TextView myMoneyCatNum;
    @BindView(R.id.myWealthCat)
    public TextView myWealthCat;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;


    /**
     * Snapshot of the cached user taken in initView. The stars and the invitation link use it, and
     * later server replies never refresh it.
     */
    public UserModel userModel;
    @BindView(R.id.moneyCatInfo)
    public TextView moneyCatInfo;
    @BindView(R.id.target_earn)
    public TextView targetEarn;
    @BindView(R.id.earn_num)
    public TextView earnNum;
    @BindView(R.id.star_1)
    public ImageView star1;
    @BindView(R.id.star_2)
    public ImageView star2;
    @BindView(R.id.star_3)
    public ImageView star3;
    @BindView(R.id.speed)
    public TextView speed;
    @BindView(R.id.target_pro)
    public TextView targetPro;
    @BindView(R.id.progressBar2)
    public ProgressBar progressBar2;
    @BindView(R.id.speed_info)
    public TextView speedInfo;
    @BindView(R.id.plutusCat_num)
    public TextView plutusCatNum;
    @BindView(R.id.lingqu_wealth_cat)
    public TextView lingquWealthCat;
    @BindView(R.id.fishDried_txt)
    public TextView fishDriedTxt;
    public MaterialHeader refreshHeader;

    /**
     * Last successful wealthCat reply. It is null until one arrives, which is why the piggy bank
     * tap checks it.
     */
    public WealthCarModel wealthCarModel;

    @Override
    public int getLayoutId() {
        return R.layout.wealth_fragment;
    }

    /**
     * The event registration here is paired with the unregistration in onDestroy(). The user model is read
     * from the cache, so it must already be loaded before this view opens.
     */
    @Override
    public void initView() {
        //注册接收事件
        EventBus.getDefault().register(this);
        userModel = UserManager.getInstance().getUserModel();
        catLevelStar.setText(userModel.getCharTxt());
        // Only the remainder of the level divided by 3 picks the stars: level 4 gives 1 (one lit
        // star), level 5 gives 2 (two lit) and level 6 gives 0 (all three lit). A negative level
        // gives a negative remainder, matches no case and leaves the stars as the layout drew
        // them.
        int cat_Level = userModel.getCatLevel() % 3;
        LogUtils.i("dev----cat_Level=" + cat_Level);
        switch (cat_Level) {
            case 0:
                star1.setBackgroundResource(R.drawable.light_star);
                star2.setBackgroundResource(R.drawable.light_star);
                star3.setBackgroundResource(R.drawable.light_star);
                break;
            case 1:
                star1.setBackgroundResource(R.drawable.light_star);
                star2.setBackgroundResource(R.drawable.dim_star);
                star3.setBackgroundResource(R.drawable.dim_star);
                break;
            case 2:
                star1.setBackgroundResource(R.drawable.light_star);
                star2.setBackgroundResource(R.drawable.light_star);
                star3.setBackgroundResource(R.drawable.dim_star);
                break;
        }
        smartRefreshLayout.setEnableLoadMore(false);
        // As in MeFragment, this cast needs the layout's refresh header to be a MaterialHeader.
        refreshHeader = (MaterialHeader) smartRefreshLayout.getRefreshHeader();
        refreshHeader.setShowBezierWave(false);//设置在刷新的时候,是否显示冲刺动画
        // A pull-down, onSupportVisible and the EventBus handler all reach this listener through
        // autoRefresh.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadWealthCar();
            }
        });
    }


    public void finishRefresh() {
        // The null check lets a late network reply stop the spinner without throwing after
        // smartRefreshLayout has been set to null.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    public static WealthFragment newInstance() {
        Bundle args = new Bundle();
        WealthFragment fragment = new WealthFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public final void loadWealthCar() {
        NetworkRequests.postJson("https://server.example/app/wealthCat", _mActivity, WealthCarModel.class, new SuccessCallback<WealthCarModel>() {
            @Override
            public void onSuccess(WealthCarModel response, String msg) {
                finishRefresh();
                // Stored for the piggy bank dialog, which reads its fish count from this model.
                wealthCarModel = response;
                renderWealthCar(response);
            }

            @Override
            public void onFail(int code, String msg) {
                // A failure only stops the spinner: no message is shown, and the previous model
                // and views stay as they were.
                finishRefresh();
            }
        });
    }

    /**
     * autoRefresh fires the refresh listener, so the wealth data reloads each time the fragment
     * becomes visible.
     */
    @Override
    public void onSupportVisible() {
        //refresh the data
        smartRefreshLayout.autoRefresh();
    }

    @OnClick({R.id.piggy_bank, R.id.cat_explain, R.id.plutusCat_explain, R.id.get_free_fish,
            R.id.catLevelDoubt2, R.id.my_cat_circle, R.id.earn_btn, R.id.friend_circle, R.id.lingqu_wealth_cat})
    public void viewClick(View view) {
        //进去不同的界面
        switch (view.getId()) {
            //小猫存钱罐
            case R.id.piggy_bank:
                // Before the first successful load this tap does nothing. The loading indicator
                // shown next is hidden only when the dialog reports completion through onComplete.
                if (wealthCarModel != null) {
                    showActivityLoading(true);
                    DialogLauncher.showPiggyBank(_mActivity.getSupportFragmentManager(), wealthCarModel.getFishDried(), getContext(), new ActionCallback() {
                        @Override
                        public void onComplete() {
                            hideActivityLoading();
                        }
                    });
                }
                break;
            //等级及攻略
            case R.id.cat_explain:
                RoutingManager.startFragmentMain(getParentFragment(), CatForceIntroduceFragment.newInstance());
                break;
            //赚钱
            case R.id.plutusCat_explain:
                RoutingManager.startFragmentMain(getParentFragment(), new EarnIntroduceFragment());
                break;
            //弹窗
            case R.id.catLevelDoubt2:
                DialogLauncher.showPlutusCat(_mActivity.getSupportFragmentManager());
                break;
            case R.id.my_cat_circle:
                RoutingManager.startFragmentMain(getParentFragment(), MyCatCircleFragment.newInstance(0));
                break;
            //做任务get free fish
            case R.id.get_free_fish:
                RoutingManager.startFragmentMain(getParentFragment(), new CatTaskFragment());
                break;
            case R.id.earn_btn:
                RoutingManager.startFragmentMain(getParentFragment(), EarnFragment.newInstance());
                break;
            //朋友圈
            case R.id.friend_circle:
                // The invitation URL comes from the user snapshot taken in initView, not from a
                // fresh server reply.
                RoutingManager.startFragmentMain(getParentFragment(), InvitationShareFragment.newInstance(userModel.getInvitationUrl()));
                break;
            case R.id.lingqu_wealth_cat:
                receiveWealthCat();
                break;

        }
    }

    /**
     * On success the server message is shown and the claim button is hidden at once, until the
     * next render sets its visibility again from isWealthCatShow. On failure only the message is
     * shown and the button stays.
     */
    public final void receiveWealthCat() {
        NetworkRequests.postJson("https://server.example/app/getWealthCat", _mActivity, String.class, new SuccessCallback<String>() {
            @Override
            public void onSuccess(String response, String msg) {
                ToastUtils.show(msg);
                lingquWealthCat.setVisibility(View.GONE);
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        //销毁时，取消接收事件
        EventBus.getDefault().unregister(this);
        // Unregistering before super.onDestroy stops EventBus from holding this fragment and from
        // delivering CodeData events to it after destruction.
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NewApi")
    public void onMessageEvent(CodeData codeData) {
        // Only code 0 triggers a reload; events with any other code are ignored. Delivery is on
        // the main thread, so autoRefresh may touch the views directly.
        if (codeData.getCode() == 0) {
            smartRefreshLayout.autoRefresh();
        }
    }

    public final void renderWealthCar(WealthCarModel wealthCarModel) {
        // This count comes from the cached user model's force, not from the wealthCat reply.
        catNumTxt.setText(UserManager.getInstance().getUserModel().getForce()+"");
        // Progress values arrive as fractions and are multiplied by 100: 0.357 becomes about 35.7,
        // which is formatted for the text, while the bar gets 35 because intValue drops the
        // fraction.
        myMoneyCatNum.setText(AppUtils.formatNumber(wealthCarModel.getWealthCarProgress() * 100) + "%");
        progressBar.setProgress(new Double(wealthCarModel.getWealthCarProgress() * 100).intValue());
        moneyCatInfo.setText(" " + wealthCarModel.getWealthCarInfo());
        catLevel.setText(" " + wealthCarModel.getWealthCarTitle() + " ");
        targetEarn.setText(wealthCarModel.getTargetEarn() + "元");
        earnNum.setText(AppUtils.formatNumber(wealthCarModel.getActivityEarn()));
        plutusCatNum.setText(AppUtils.formatNumber(wealthCarModel.getWealthCarEarn()));
        speed.setText("x" + AppUtils.formatNumber(wealthCarModel.getSpeedUp()) + "倍加速中");
        // targetPro must be filled before speedInfo: the speedInfo line copies its current text,
        // and the span offsets below use its length.
        targetPro.setText(AppUtils.formatNumber(wealthCarModel.getEarnProgress() * 100) + "%");
        progressBar2.setProgress(new Double(wealthCarModel.getEarnProgress() * 100).intValue());
        fishDriedTxt.setText(AppUtils.formatNumber(wealthCarModel.getFishDried()));
        // The claim button's visibility follows the server flag on every render.
        lingquWealthCat.setVisibility(wealthCarModel.isWealthCatShow() ? View.VISIBLE : View.GONE);
        speedInfo.setText("当前目标收益已完成" + AppUtils.formatNumber(wealthCarModel.getTotalEarn()) + "元，进度" + targetPro.getText());

        SpannableString spannableString = new SpannableString(speedInfo.getText().toString());
        // The highlight starts at index 9, just after the 9-character prefix "当前目标收益已完成", and
        // stops before the 4-character "元，进度" and the percent text. Example: with a percent of
        // "3.5%", the last 8 characters "元，进度3.5%" stay plain.
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorPrimary)),
                9, speedInfo.length() - 4 - targetPro.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Same range as the colour span, which makes the completed amount 1.3 times the normal
        // text size.
        spannableString.setSpan(new RelativeSizeSpan(1.3f), 9, speedInfo.length() - 4 - targetPro.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        speedInfo.setText(spannableString);

        SpannableString speedSpannableString = new SpannableString(speed.getText().toString());
        // The span covers everything except the 4-character suffix "倍加速中": "x1.5倍加速中" has length
        // 8, so characters 0 to 4, the "x1.5" part, are coloured and enlarged.
        speedSpannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorPrimary)),
                0, speed.length() - 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        speedSpannableString.setSpan(new RelativeSizeSpan(1.3f), 0, speed.length() - 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        speed.setText(speedSpannableString);

    }


}
