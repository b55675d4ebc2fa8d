/*
 * Connects a RedPacketListDialog to its layout by filling rootLayout and routing debounced clicks
 * on iv_dismiss to viewOnClick. The clicked view is held in view2131165304 so unbind can remove
 * its listener. Calling unbind again after the bindings are cleared throws.
 */
package com.velrelio.qiqu.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrelio.qiqu.R;

public class RedPacketListDialog_ViewBinding implements Unbinder {
    public RedPacketListDialog target;
    public View view2131165304;

    public RedPacketListDialog_ViewBinding(RedPacketListDialog target, View source) {
        this.target = target;

        View view;
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
        // Only a method is bound for this id, so the view is found but not stored on the dialog.
        view = Utils.findRequiredView(source, R.id.iv_dismiss, "method 'viewOnClick'");
        view2131165304 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RedPacketListDialog target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the check above.
        this.target = null;
        target.rootLayout = null;
        view2131165304.setOnClickListener(null);
        view2131165304 = null;
    }
}
