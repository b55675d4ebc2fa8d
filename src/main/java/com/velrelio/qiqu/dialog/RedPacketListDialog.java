/*
 * Shows a dialog listing red packets fetched from the server. initView posts one request, and for
 * each returned model it inflates an item row into rootLayout. Each row's button closes this
 * dialog and opens the single-packet dialog through DialogLauncher. An empty or null result closes
 * the dialog with a toast instead, while a failure only toasts the server message. The window is
 * sized in onStart, and it closes on an outside tap or on the iv_dismiss icon.
 */
package com.velrelio.qiqu.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrelio.qiqu.R;
import com.velrelio.qiqu.model.RedPacketModel;

import app.base.BaseDialogFragment;
import app.callback2.ListCallback;
import app.dialog2.DialogLauncher;
import app.network.NetworkRequests;
import app.util.AppUtils;
import app.util.ImageLoadUtil;
import app.util.ToastUtils;

import java.util.List;

public class RedPacketListDialog extends BaseDialogFragment {
    @BindView(R.id.root_layout)
    public LinearLayout rootLayout;

    /**
     * Static pass-through to addRedPacketView, called once per model from the network callback.
     */
    public static void addRedPacket(RedPacketListDialog dialog, RedPacketModel model) {
        dialog.addRedPacketView(model);
    }

    public static RedPacketListDialog newInstance() {
        Bundle bundle = new Bundle();
        RedPacketListDialog fragment = new RedPacketListDialog();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_red_packet_list;
    }

    @Override
    public void initView() {
        String url = "https://app-server.example/app/redPacketList";
        NetworkRequests.postJsonSimple(url, getContext(), RedPacketModel.class, new ListCallback<RedPacketModel>() {
            @Override
            public void onListLoaded(List<RedPacketModel> list, String msg) {
                // Rows are appended in list order. Nothing clears rootLayout first, so each run of
                // initView adds to any rows already present.
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        addRedPacket(RedPacketListDialog.this, list.get(i));
                    }
                } else {
                    dismiss();
                    ToastUtils.showToast("红包已经领取完了，请继续赚取红包～");
                }
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    public final void addRedPacketView(final RedPacketModel model) {
        // Inflated with a null parent, so the row's root layout params are not applied. The params
        // built next supply full width and wrap-content height when the row is added.
        final View redPacketView = LayoutInflater.from(getContext()).inflate(R.layout.item_red_packet, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View gotoBtn = redPacketView.findViewById(R.id.goto_btn);
        gotoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dialog is dismissed first, and then the single-packet dialog is shown with
                // this fragment's fragment manager for the same model.
                dismiss();
                DialogLauncher.showRedPacket(getFragmentManager(), model);
            }
        });
        ImageView icon = redPacketView.findViewById(R.id.icon);
        ImageLoadUtil.loadImage(getContext(), icon, model.getRedpackageUrl());
        TextView tvTitle = redPacketView.findViewById(R.id.title);
        tvTitle.setText(model.getTaskName());
        TextView tvInfo = redPacketView.findViewById(R.id.info);
        tvInfo.setText(model.getDesc());
        rootLayout.addView(redPacketView, params);

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Division happens before multiplication, so a 1080-pixel width gives 1080 / 5 * 4 = 864.
        // A width of 1082 also gives 864, because the remainder is dropped first.
        params.width = AppUtils.getScreenWidth() / 5 * 4;
        params.height = AppUtils.getScreenHeight() / 5 * 3;
        params.windowAnimations = R.style.dialog_animation;
        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.dialog_animation);
    }

    /**
     * Reached through the debounced listener that RedPacketListDialog_ViewBinding attaches to
     * iv_dismiss.
     */
    @OnClick({R.id.iv_dismiss})
    public void viewOnClick(View view) {
        dismiss();
    }
}
