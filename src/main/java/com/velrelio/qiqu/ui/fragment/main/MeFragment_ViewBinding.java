/*
 * Connects MeFragment's annotated fields to the views in a layout view tree and wires nine of
 * those views to MeFragment.viewClick. The constructor looks up each view by id in source, casts
 * it to the field's type and stores it on the target. It also keeps the clickable views in this
 * class's own fields so that unbind can later detach their listeners. unbind sets every field it
 * assigned back to null. It can run only once per binding, because it uses target as its marker
 * that the binding is still active.
 */
package com.velrelio.qiqu.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrelio.qiqu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MeFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings have already been
     * released.
     */
    public MeFragment target;

    /**
     * Kept only so that unbind can remove the click listeners from these same nine views.
     */
    public View userImgView;
    public View fishForceSquareView;
    public View catForceSquareView;
    public View wealthCatSquareView;
    public View walletBtnView;
    public View friendsCircleBtnView;
    public View feedbackBtnView;
    public View setBtnView;
    public View verifiedBtnView;

    public MeFragment_ViewBinding(MeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from source or the view is of
        // another class, and the quoted text names the field in that error. Every required view
        // must therefore exist in the layout.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // One local is reused for each clickable view: the view is looked up, cast into the target
        // field, stored in a field here and given a listener before the next one starts.
        View view;
        // The description names both the field and the method because this one view feeds the
        // userImg field and the click handler.
        view = Utils.findRequiredView(source, R.id.user_img, "field 'userImg' and method 'viewClick'");
        target.userImg = Utils.castView(view, R.id.user_img, "field 'userImg'", ImageView.class);
        userImgView = view;
        // ButterKnife's debouncing listener turns clicks off for all such listeners until a
        // runnable it posts to the main thread runs. A fast second tap, even on another button, is
        // therefore dropped instead of opening a second screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed along, and viewClick picks its action from that
                // view's id.
                target.viewClick(v);
            }
        });
        target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
        target.level1 = Utils.findRequiredViewAsType(source, R.id.level1, "field 'level1'", TextView.class);
        target.level2 = Utils.findRequiredViewAsType(source, R.id.level2, "field 'level2'", TextView.class);
        target.fishDried = Utils.findRequiredViewAsType(source, R.id.fishDried, "field 'fishDried'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fish_forceSquare, "field 'fishForceSquare' and method 'viewClick'");
        target.fishForceSquare = Utils.castView(view, R.id.fish_forceSquare, "field 'fishForceSquare'", LinearLayout.class);
        fishForceSquareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        target.catForce = Utils.findRequiredViewAsType(source, R.id.catForce, "field 'catForce'", TextView.class);
        view = Utils.findRequiredView(source, R.id.catForceSquare, "field 'catForceSquare' and method 'viewClick'");
        target.catForceSquare = Utils.castView(view, R.id.catForceSquare, "field 'catForceSquare'", LinearLayout.class);
        catForceSquareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        target.wealthCat = Utils.findRequiredViewAsType(source, R.id.wealthCat, "field 'wealthCat'", TextView.class);
        view = Utils.findRequiredView(source, R.id.wealthCatSquare, "field 'wealthCatSquare' and method 'viewClick'");
        target.wealthCatSquare = Utils.castView(view, R.id.wealthCatSquare, "field 'wealthCatSquare'", LinearLayout.class);
        wealthCatSquareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.friendsCircleBtn, "field 'friendsCircleBtn' and method 'viewClick'");
        target.friendsCircleBtn = Utils.castView(view, R.id.friendsCircleBtn, "field 'friendsCircleBtn'", RelativeLayout.class);
        friendsCircleBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.walletBtn, "field 'walletBtn' and method 'viewClick'");
        target.walletBtn = Utils.castView(view, R.id.walletBtn, "field 'walletBtn'", RelativeLayout.class);
        walletBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.verifiedBtn, "field 'verifiedBtn' and method 'viewClick'");
        target.verifiedBtn = Utils.castView(view, R.id.verifiedBtn, "field 'verifiedBtn'", RelativeLayout.class);
        verifiedBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.feedbackBtn, "field 'feedbackBtn' and method 'viewClick'");
        target.feedbackBtn = Utils.castView(view, R.id.feedbackBtn, "field 'feedbackBtn'", RelativeLayout.class);
        feedbackBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.setBtn, "field 'setBtn' and method 'viewClick'");
        target.setBtn = Utils.castView(view, R.id.setBtn, "field 'setBtn'", RelativeLayout.class);
        setBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        // Views used only for display get no listener and no field in this class.
        target.invitationCode = Utils.findRequiredViewAsType(source, R.id.invitation_code, "field 'invitationCode'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the lines below can
        // still reach the fragment.
        MeFragment target = this.target;
        // A second unbind fails this check and throws, because the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, MeFragment's own null checks in finishRefresh and on nickName
        // in the network callback treat the views as gone.
        target.smartRefreshLayout = null;
        target.userImg = null;
        target.nickName = null;
        target.level1 = null;
        target.level2 = null;
        target.fishDried = null;
        target.fishForceSquare = null;
        target.catForce = null;
        target.catForceSquare = null;
        target.wealthCat = null;
        target.wealthCatSquare = null;
        target.friendsCircleBtn = null;
        target.walletBtn = null;
        target.verifiedBtn = null;
        target.feedbackBtn = null;
        target.setBtn = null;
        target.invitationCode = null;
        target.money = null;

        // Each anonymous listener holds the fragment it was built with, so removing the listeners
        // from the views releases that reference as well as the views held here.
        userImgView.setOnClickListener(null);
        userImgView = null;
        fishForceSquareView.setOnClickListener(null);
        fishForceSquareView = null;
        catForceSquareView.setOnClickListener(null);
        catForceSquareView = null;
        wealthCatSquareView.setOnClickListener(null);
        wealthCatSquareView = null;
        friendsCircleBtnView.setOnClickListener(null);
        friendsCircleBtnView = null;
        walletBtnView.setOnClickListener(null);
        walletBtnView = null;
        verifiedBtnView.setOnClickListener(null);
        verifiedBtnView = null;
        feedbackBtnView.setOnClickListener(null);
        feedbackBtnView = null;
        setBtnView.setOnClickListener(null);
        setBtnView = null;
    }
}
