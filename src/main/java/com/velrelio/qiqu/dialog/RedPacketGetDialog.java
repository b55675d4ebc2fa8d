/*
 * Lets the user claim a red packet. It shows the model from the arguments with its score as an
 * amount, and its button posts the packet id to the getRedPacket endpoint. Success shows the
 * server message, closes the dialog and posts CodeData code 7 on EventBus. Failure shows the
 * message and leaves the dialog open. The button is disabled while a request is pending.
 */
package com.velrelio.qiqu.dialog;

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
import app.callback2.SuccessCallback;
import app.model.CodeData;
import app.network.NetworkRequests;
import app.util.AppUtils;
import app.util.ImageLoadUtil;
import app.util.ToastUtils;

import java.util.HashMap;

public class RedPacketGetDialog extends BaseDialogFragment {


    /**
     * The model travels as a Parcelable under key, which initView reads back, so creating the
     * fragment any other way leaves no model in the arguments.
     */
    public static RedPacketGetDialog newInstance(RedPacketModel redPacket) {
        Bundle args = new Bundle();
        args.putParcelable("key", redPacket);
        RedPacketGetDialog fragment = new RedPacketGetDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // Expects a RedPacketModel under "key", as newInstance sets.
        redPacket = getArguments().getParcelable("key");
        ImageLoadUtil.loadImage(getContext(), sendUserAvatar, redPacket.getRedpackageUrl());
        // There is no fallback greeting as in RedPacketDialog, so an empty task name shows as
        // blank.
        sendUserName.setText(redPacket.getTaskName());
        // The formatted score is followed by a fixed unit suffix and a trailing space.
        redpacketType.setText(AppUtils.formatMoney(redPacket.getScore()) + "元 ");
    }

    @Override
    public int getLayoutId() {
        return R.layout.dia_get_red_packet;
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

    }

    @BindView(R.id.dialog_dismiss)
    public ImageView dialogDismiss;
    @BindView(R.id.sendUserAvatar)
    public ImageView sendUserAvatar;
    @BindView(R.id.sendUserName)
    public TextView sendUserName;
    @BindView(R.id.redpacketType)
    public TextView redpacketType;
    @BindView(R.id.redpacket_btn)
    public TextView redpacketBtn;
    /**
     * Set in initView; getRedPacket reads its id.
     */
    public RedPacketModel redPacket;

    @OnClick({R.id.dialog_dismiss, R.id.redpacket_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_dismiss:
                dismiss();
                break;
            case R.id.redpacket_btn:
                // Each tap sends one request, and the button disabled in getRedPacket blocks a
                // second request until the reply arrives.
                getRedPacket();
                break;
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The window setup matches RedPacketDialog: no title and a transparent background, and
        // neither outside taps nor cancel close the dialog.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        // Consume the back key so the dialog can only be closed by its buttons
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    public final void getRedPacket() {
        // Disabling the button first blocks repeat requests while this one is pending. Both
        // callbacks enable it again.
        redpacketBtn.setEnabled(false);
        HashMap<String, Object> map = new HashMap<>();
        map.put("redPacketId", redPacket.getId());
        NetworkRequests.postEncrypted(map, "https://app-server.example/app/getRedPacket", getContext(), String.class, new SuccessCallback<String>() {
            @Override
            public void onSuccess(String response, String message) {
                redpacketBtn.setEnabled(true);
                ToastUtils.show(message);
                // dismiss runs before the event is posted, so subscribers receive code 7 after
                // this dialog has started closing.
                dismiss();
                EventBus.getDefault().post(new CodeData(7));
            }

            @Override
            public void onFail(int code, String message) {
                // Enabling the button again on failure lets the user retry without reopening the
                // dialog.
                redpacketBtn.setEnabled(true);
                ToastUtils.show(message);
            }
        });
    }
}
