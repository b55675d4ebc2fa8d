/*
 * Shows a red packet described by a RedPacketModel from the arguments, and the open button acts on
 * the model's viewsFlg. Flag 1 stores the model as JSON under RedPacketInfo and posts CodeData 1
 * with the packet id, leaving the dialog open. Flag 2 stores the model the same way, posts
 * CodeData 2 and closes. Any other value opens the claim dialog through DialogLauncher and closes.
 * Between initView and onDestroyView the dialog is registered on EventBus and closes when CodeData
 * code 3 arrives.
 */
package com.velrelio.qiqu.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.velrelio.qiqu.R;
import com.velrelio.qiqu.model.RedPacketModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base.BaseDialogFragment;
import app.dialog2.DialogLauncher;
import app.model.CodeData;
import app.util.ImageLoadUtil;
import app.util.JsonUtil;
import app.util.KeyValueStore;

public class RedPacketDialog extends BaseDialogFragment {


    @BindView(R.id.dialog_dismiss)
    public ImageView dialogDismiss;
    @BindView(R.id.sendUserAvatar)
    public ImageView sendUserAvatar;
    @BindView(R.id.sendUserName)
    public TextView sendUserName;
    @BindView(R.id.redpacketType)
    public TextView redpacketType;
    @BindView(R.id.redpacketOpen)
    public ImageView redpacketOpen;
    @BindView(R.id.des)
    public TextView des;
    @BindView(R.id.secDesc)
    public TextView secDesc;
    /**
     * Read from the arguments in initView; onViewClicked relies on it being set.
     */
    public RedPacketModel redPacket;

    /**
     * Registers for CodeData events here, so code 3 from elsewhere closes the dialog; onDestroyView
     * unregisters.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        // The model is required; newInstance is the expected way to create this dialog so "key"
        // is present.
        redPacket = getArguments().getParcelable("key");
        ImageLoadUtil.loadImage(getContext(),sendUserAvatar,redPacket.getRedpackageUrl());
        // An empty or null task name or description falls back to the same fixed greeting, and the
        // type label is always set to that greeting.
        sendUserName.setText(TextUtils.isEmpty(redPacket.getTaskName())?"恭喜发财":redPacket.getTaskName());
        des.setText(TextUtils.isEmpty(redPacket.getDesc())?"恭喜发财":redPacket.getDesc());
        redpacketType.setText("恭喜发财");
        // secDesc keeps its layout text unless the model supplies a non-empty value.
        if (!TextUtils.isEmpty(redPacket.getSecDesc())){
            secDesc.setText(redPacket.getSecDesc());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dia_red_packet;
    }

    public static RedPacketDialog newInstance(RedPacketModel redPacket) {
        Bundle args = new Bundle();
        args.putParcelable("key",redPacket);
        RedPacketDialog fragment = new RedPacketDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The window wraps its content and is centred, instead of taking four fifths of the screen
        // width like LogoutDialog and PlutusCatDialog.
        attributes.gravity = Gravity.CENTER;
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread whichever thread posted it. Codes
     * other than 3 are ignored.
     */
    @SuppressLint("NewApi")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CodeData codeData) {
        if (codeData.getCode() == 3){
            dismiss();
        }
    }

    @OnClick({R.id.dialog_dismiss, R.id.redpacketOpen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_dismiss:
                dismiss();
                break;
            case R.id.redpacketOpen:
                if (redPacket.getViewsFlg() == 1) {
                    // The full model goes to KeyValueStore and only the id travels in the event.
                    // This branch does not call dismiss.
                    String jsonString = JsonUtil.getInstance().toJson(redPacket);
                    KeyValueStore.put("RedPacketInfo",jsonString);
                    EventBus.getDefault().post(new CodeData(1, redPacket.getId()));
                    LogUtils.i("dev----观看视频="+jsonString);
                }else if (redPacket.getViewsFlg() == 2){
                    String jsonString = JsonUtil.getInstance().toJson(redPacket);
                    LogUtils.i("dev----分享="+jsonString);
                    KeyValueStore.put("RedPacketInfo",jsonString);
                    EventBus.getDefault().post(new CodeData(2,redPacket.getId()));
                dismiss();
                }else {
                    // For any flag other than 1 or 2, such as 0, the claim dialog for the same
                    // model is shown before this one closes.
                    DialogLauncher.showRedPacketGet(getFragmentManager(),redPacket);
                    dismiss();
                }
                break;
        }
    }


    @Override
    public void onDestroyView() {
        // Pairs with the register call in initView, so a recreated view can register again.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The transparent background drops the default dialog frame, so only the layout's own
        // content shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside taps and cancel are both turned off, so only explicit dismiss calls close the
        // dialog.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        // Consume the back key so the dialog can only be closed by its buttons
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Every key other than back returns false and keeps its default handling.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

}
