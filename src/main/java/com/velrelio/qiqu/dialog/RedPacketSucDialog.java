/*
 * Shows a centred, non-cancellable confirmation for a red packet passed in through the arguments.
 * newInstance stores the model under "key", and initView reads it back to fill the avatar, name,
 * amount and button views. The back key is swallowed and outside taps are ignored, so the dialog
 * leaves only through its two buttons. The packet button also posts a CodeData event with code 6
 * on the default EventBus before closing.
 */
package com.velrelio.qiqu.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrelio.qiqu.R;
import com.velrelio.qiqu.model.RedPacketModel;

import org.greenrobot.eventbus.EventBus;

import app.base.BaseDialogFragment;
import app.model.CodeData;
import app.util.AppUtils;
import app.util.ImageLoadUtil;

public class RedPacketSucDialog extends BaseDialogFragment {

    @BindView(R.id.dialog_dismiss)
    public ImageView dialogDismiss;
    @BindView(R.id.send_user_avatar)
    public ImageView sendUserAvatar;
    @BindView(R.id.send_user_name)
    public TextView sendUserName;
    @BindView(R.id.redpacket_type)
    public TextView redpacketType;
    @BindView(R.id.redpacket_btn)
    public TextView redpacketBtn;

    /**
     * Read from the arguments in initView and null until then.
     */
    public RedPacketModel model;

    public static RedPacketSucDialog newInstance(RedPacketModel model) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key", model);
        RedPacketSucDialog fragment = new RedPacketSucDialog();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_red_packet_suc;
    }

    @Override
    public void initView() {
        // Relies on newInstance having put the model in the arguments, because the following lines
        // dereference it right away.
        model = getArguments().getParcelable("key");
        ImageLoadUtil.loadImage(getContext(), sendUserAvatar, model.getRedpackageUrl());
        sendUserName.setText(model.getTaskName());
        // The score goes through AppUtils.formatAmount and is followed by a fixed suffix ending in
        // a space.
        redpacketType.setText(AppUtils.formatAmount(model.getScore()) + "元 ");
        redpacketBtn.setText("领取成功");
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A transparent background lets the layout's own shape show instead of the default window
        // fill.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.dialog_dismiss, R.id.redpacket_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_dismiss:
                dismiss();
                break;
            case R.id.redpacket_btn:
                // Subscribers to CodeData on the default bus receive code 6 before the dialog
                // dismisses itself.
                EventBus.getDefault().post(new CodeData(6));
                dismiss();
                break;
        }
    }
}
