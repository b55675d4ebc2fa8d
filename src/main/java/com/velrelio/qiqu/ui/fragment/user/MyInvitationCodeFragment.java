/*
 * Shows the user's invitation code, then referral counts and totals once a server request answers,
 * with the numbers in each text tinted. initView fills the title bar and the code from the current
 * user model, then calls loadInvitationInfo. That method's success callback stores the reply in
 * model and writes every stat text. The click handler copies the code or the invitation link,
 * opens a share page, a teacher dialog or a circle page, or pops the page; the two link actions
 * need model to have arrived first.
 */
package com.velrelio.qiqu.ui.fragment.user;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.BaseBackFragment;
import app.callback2.SuccessCallback;
import app.dialog2.DialogLauncher;
import app.network.NetworkRequests;
import app.util.AppUtils;
import app.util.ToastUtils;

import com.velrelio.qiqu.R;
import com.velrelio.qiqu.manager.UserManager;
import com.velrelio.qiqu.model.MyInvitationCodeModel;

//我的邀请码
public class MyInvitationCodeFragment extends BaseBackFragment {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.right_btn)
    public TextView rightBtn;
    @BindView(R.id.code)
    public TextView code;
    @BindView(R.id.force)
    public TextView force;
    @BindView(R.id.child)
    public TextView child;
    @BindView(R.id.grandson)
    public TextView grandson;
    @BindView(R.id.child_force)
    public TextView childForce;
    @BindView(R.id.grandson_force)
    public TextView grandsonForce;
    @BindView(R.id.left)
    public TextView left;
    @BindView(R.id.right)
    public TextView right;

    /**
     * Null until the invitation request succeeds, and a failed request leaves it null, so the link
     * actions in viewOnClick check it before use.
     */
    public MyInvitationCodeModel model;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_invitation_code;
    }

    @Override
    public void initView() {
        title.setText("我的邀请码");
        rightBtn.setText("我的师傅");
        rightBtn.setVisibility(View.VISIBLE);

        // The code is padded with one space on each side, and tapping it copies the displayed text
        // with those spaces included.
        code.setText(" " + UserManager.getInstance().getUserModel().getInvitationCode() + " ");

        loadInvitationInfo();
    }

    public final void loadInvitationInfo() {
        NetworkRequests.postJson("https://api.example/app/invitationInfo", _mActivity, MyInvitationCodeModel.class, new SuccessCallback<MyInvitationCodeModel>() {
            @Override
            public void onSuccess(MyInvitationCodeModel dataModel, String info) {
                model = dataModel;

                // The total is the sum of both force values; for example, 10 and 5 give
                // "（累计共15瞄力）".
                force.setText("（累计共" + (model.getChildForce() + model.getGrandsonForce()) + "瞄力）");

                child.setText("徒弟数" + model.getChildNum());
                grandson.setText("徒孙数" + model.getGrandsonNum());
                childForce.setText("累计获得瞄力\n" + model.getChildForce());
                grandsonForce.setText("累计获得瞄力\n" + model.getGrandsonForce());

                // Each span is built from the text just set, so these lines must stay after the
                // setText calls above. Start index 3 skips the fixed 3-character prefix "徒弟数" or
                // "徒孙数", so only the count is tinted.
                SpannableString childText = new SpannableString(child.getText().toString());
                childText.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.text_highlight)), 3, child.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//变色
                child.setText(childText);
                SpannableString grandsonText = new SpannableString(grandson.getText().toString());
                grandsonText.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.text_highlight)), 3, grandson.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//变色
                grandson.setText(grandsonText);
                SpannableString childForceText = new SpannableString(childForce.getText().toString());
                // Index 6 is the line break after the 6-character label, so the tint covers that
                // break and the number after it.
                childForceText.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.text_highlight)), 6, childForce.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//变色
                childForce.setText(childForceText);
                SpannableString grandsonForceText = new SpannableString(grandsonForce.getText().toString());
                grandsonForceText.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.text_highlight)), 6, grandsonForce.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//变色
                grandsonForce.setText(grandsonForceText);
                SpannableString forceText = new SpannableString(force.getText().toString());
                // Skips the 4-character "（累计共" and stops before the 3-character "瞄力）". For
                // "（累计共15瞄力）" (length 9) the span runs from 4 to 6, exactly "15".
                forceText.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.text_highlight)), 4, force.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//变色
                force.setText(forceText);

            }

            // A failure is ignored: the stat views keep whatever the layout shows, and model stays
            // null.
            @Override
            public void onFail(int code, String info) {
            }
        });
    }

    /**
     * One handler serves all seven listed views and tells them apart by id.
     */
    @OnClick({R.id.left_btn, R.id.right_btn, R.id.code, R.id.child_force, R.id.grandson_force, R.id.right, R.id.left})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                pop();
                break;
            case R.id.right_btn:
                DialogLauncher.showMyTeacher(getFragmentManager());
                break;
            case R.id.code:
                AppUtils.copyText(code.getText().toString());
                ToastUtils.show("复制成功");
                break;
            case R.id.left: {
                // Guards against a tap before the reply arrived, or a reply without a link; the
                // handler shows a toast and returns early.
                if (model == null || model.getInvitationUrl() == null) {
                    ToastUtils.show("复制失败，InvitationUrl为空");
                    return;
                }
                AppUtils.copyText(model.getInvitationUrl());
                ToastUtils.show("复制成功");
            }
            break;
            case R.id.right:
                if (model == null || model.getInvitationUrl() == null) {
                    ToastUtils.show("打开失败，InvitationUrl为空");
                    return;
                }
                start(InvitationShareFragment.newInstance(model.getInvitationUrl()));
                break;
            case R.id.child_force:
                // Tapping the child force text passes 0; the grandson force text passes 1.
                start(MyCatCircleFragment.newInstance(0));
                break;
            case R.id.grandson_force:
                start(MyCatCircleFragment.newInstance(1));
                break;
        }
    }

}
