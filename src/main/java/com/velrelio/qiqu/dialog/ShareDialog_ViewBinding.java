package com.velrelio.qiqu.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrelio.qiqu.R;

public class ShareDialog_ViewBinding implements Unbinder {
    public ShareDialog target;
    public View viewShareWxMsg;
    public View viewShareWxCircle;

    public ShareDialog_ViewBinding(ShareDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.share_wx_msg, "method 'viewOnClick'");
        viewShareWxMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewOnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_wx_circle, "method 'viewOnClick'");
        viewShareWxCircle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewOnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ShareDialog target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        viewShareWxMsg.setOnClickListener(null);
        viewShareWxMsg = null;
        viewShareWxCircle.setOnClickListener(null);
        viewShareWxCircle = null;
    }
}
