/*
 * Routes debounced clicks on the two share views of a ShareDialog to its viewOnClick. Neither view
 * is stored on the dialog. Each is kept in a field here only so unbind can remove its listener,
 * and a second unbind throws because target is already null.
 */
package com.velrelio.qiqu.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrelio.qiqu.R;

public class ShareDialog_ViewBinding implements Unbinder {
    public ShareDialog target;
    public View view2131165492;
    public View view2131165487;

    public ShareDialog_ViewBinding(ShareDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.share_wx_msg, "method 'viewOnClick'");
        view2131165492 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        // The local view is reused for the second lookup, while the first view stays reachable
        // through view2131165492.
        view = Utils.findRequiredView(source, R.id.share_wx_circle, "method 'viewOnClick'");
        view2131165487 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShareDialog target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target makes any later unbind fail on the check above.
        this.target = null;
        view2131165492.setOnClickListener(null);
        view2131165492 = null;
        view2131165487.setOnClickListener(null);
        view2131165487 = null;
    }
}
