/*
 * Task checklist screen that marks each task "已完成" once it is done. The first two tasks are judged
 * from the cached UserModel, the others from a getFinishForceTask list whose entries are matched
 * by type; labels are only ever set to done, never reset. viewOnClick then reads those same labels
 * to decide whether a tap should navigate, so the label text doubles as the completion state.
 */
package com.velrelio.qiqu.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrelio.qiqu.R;
import com.velrelio.qiqu.manager.UserManager;
import com.velrelio.qiqu.model.CatTaskModel;
import com.velrelio.qiqu.model.UserModel;
import com.velrelio.qiqu.ui.fragment.user.AuthenticationFragment;
import com.velrelio.qiqu.ui.fragment.user.MyInvitationCodeFragment;

import app.base.BaseBackFragment;
import app.callback2.ListCallback;
import app.dialog2.DialogLauncher;
import app.model.CodeData;
import app.network.NetworkRequests;
import app.util.AppUtils;
import app.util.ToastUtils;

import java.util.List;

public class CatTaskFragment extends BaseBackFragment {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.first_num)
    public TextView firstNum;
    @BindView(R.id.second_num)
    public TextView secondNum;
    @BindView(R.id.three_num)
    public TextView threeNum;
    @BindView(R.id.four_num)
    public TextView fourNum;
    @BindView(R.id.five_num)
    public TextView fiveNum;
    @BindView(R.id.six_txt)
    public TextView sixTxt;
    @BindView(R.id.six_num)
    public TextView sixNum;
    @BindView(R.id.onLineTime)
    public TextView onLineTime;

    /**
     * Taken from UserManager in initView; its verification flag and openid decide the first two
     * tasks.
     */
    public UserModel userModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cat_task;
    }

    @Override
    public void initView() {
        title.setText("喵力任务");
        userModel = UserManager.getInstance().getUserModel();
        if (userModel.isIsVerified()) {
            firstNum.setText("已完成");
            firstNum.setTextColor(AppUtils.getColor(R.color.color_13));
        }
        // A non-empty Tencent openid counts as the second task done.
        if (!TextUtils.isEmpty(userModel.getTencentOpenid())) {
            secondNum.setText("已完成");
            secondNum.setTextColor(AppUtils.getColor(R.color.color_13));
        }

        NetworkRequests.postJsonSimple("https://app-server.example/app/getFinishForceTask", _mActivity, CatTaskModel.class, new ListCallback<CatTaskModel>() {
            @Override
            public void onListLoaded(List<CatTaskModel> list, String msg) {
                // A null or empty list leaves threeNum through sixNum as the layout shows them.
                if (list == null || list.size() == 0) return;
                for (int i = 0; i < list.size(); i++) {
                    // Types map to rows: 3 to threeNum, 4 to fourNum, 5 to fiveNum plus the online
                    // time, and 7 to sixNum plus the watch count. Other types are ignored, and a
                    // later entry of the same type can only add a done mark.
                    if (list.get(i).getType() == 3 && list.get(i).isOver()) {
                        threeNum.setText("已完成");
                        threeNum.setTextColor(AppUtils.getColor(R.color.color_13));
                    }
                    if (list.get(i).getType() == 4 && list.get(i).isOver()) {
                        fourNum.setText("已完成");
                        fourNum.setTextColor(AppUtils.getColor(R.color.color_13));
                    }
                    if (list.get(i).getType() == 5) {
                        // The online time is divided by 1000 and then by 60 for minutes: 3,600,000
                        // gives 60.
                        onLineTime.setText("今日已在线" + (list.get(i).getOnlineTime() / 1000L / 60L) + " 分钟");
                        if (list.get(i).isOver()) {
                            fiveNum.setText("已完成");
                            fiveNum.setTextColor(AppUtils.getColor(R.color.color_13));
                        }
                    }
                    if (list.get(i).getType() == 7) {
                        if (list.get(i).isOver()) {
                            sixNum.setText("已完成");
                            sixNum.setTextColor(AppUtils.getColor(R.color.color_13));
                        }
                        // The count is shown whether or not the task is over.
                        sixTxt.setText("当天观看视频" + list.get(i).getCount() + "次");
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // Failure only shows the server message; the labels keep their state.
                ToastUtils.show(msg);
            }
        });
    }

    @OnClick({R.id.left_btn, R.id.auth, R.id.share, R.id.three_task, R.id.invite, R.id.online_task, R.id.extra})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                pop();
                break;
            case R.id.auth:
                // Compares the shown label, so once initView has marked verification done, the tap
                // does nothing.
                if (!firstNum.getText().equals("已完成")) {
                    start(AuthenticationFragment.newInstance());
                }
                break;
            case R.id.share:
                DialogLauncher.showWeChatPublic(getFragmentManager());
                break;
            case R.id.three_task:
                // When task three is not done, this screen closes and a CodeData(4) event is
                // posted on the default EventBus for any subscriber.
                if (!threeNum.getText().equals("已完成")) {
                    pop();
                    org.greenrobot.eventbus.EventBus.getDefault().post(new CodeData(4));
                }
                break;
            case R.id.invite:
                start(new MyInvitationCodeFragment());
                break;
            // online_task and extra reach this default branch, which takes no action.
            default:
                break;
        }
    }
}
