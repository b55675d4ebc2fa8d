/*
 * Wires a RedPacketSucDialog to its layout. The constructor stores five required views in the
 * dialog's fields and sends debounced clicks on the dismiss icon and the packet button to
 * onViewClicked. The dialog then tells the two buttons apart by view id. Both clickable views are
 * also kept in this object so unbind can remove their listeners, and a second unbind throws once
 * target is null.
 */
package com.velrelio.qiqu.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrelio.qiqu.R;

public class RedPacketSucDialog_ViewBinding implements Unbinder {
    public RedPacketSucDialog target;
    public View view2131165318;
    public View view2131165455;

    public RedPacketSucDialog_ViewBinding(RedPacketSucDialog target, View source) {
        this.target = target;

        View view;
        // A missing id makes findRequiredView throw with this description in its message, rather
        // than leaving the field null.
        view = Utils.findRequiredView(source, R.id.dialog_dismiss, "field 'dialogDismiss' and method 'onViewClicked'");
        target.dialogDismiss = Utils.castView(view, R.id.dialog_dismiss, "field 'dialogDismiss'", ImageView.class);
        // Held so the listener can still be removed in unbind after the dialog's field is set to
        // null.
        view2131165318 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.sendUserAvatar = Utils.findRequiredViewAsType(source, R.id.send_user_avatar, "field 'sendUserAvatar'", ImageView.class);
        target.sendUserName = Utils.findRequiredViewAsType(source, R.id.send_user_name, "field 'sendUserName'", TextView.class);
        target.redpacketType = Utils.findRequiredViewAsType(source, R.id.redpacket_type, "field 'redpacketType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.redpacket_btn, "field 'redpacketBtn' and method 'onViewClicked'");
        target.redpacketBtn = Utils.castView(view, R.id.redpacket_btn, "field 'redpacketBtn'", TextView.class);
        view2131165455 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RedPacketSucDialog target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else so a repeated unbind fails on the check above.
        // The dialog fields are released next, then both listeners are detached.
        this.target = null;
        target.dialogDismiss = null;
        target.sendUserAvatar = null;
        target.sendUserName = null;
        target.redpacketType = null;
        target.redpacketBtn = null;
        view2131165318.setOnClickListener(null);
        view2131165318 = null;
        view2131165455.setOnClickListener(null);
        view2131165455 = null;
    }
}
