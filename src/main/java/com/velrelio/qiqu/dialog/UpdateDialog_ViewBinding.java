/*
 * Connects an UpdateDialog to its layout by storing five required views in the dialog's fields.
 * Debounced clicks on sure and cancel are routed to viewOnClick. Both clickable views are also
 * held here so unbind can remove their listeners after nulling the dialog's fields. The download
 * progress callback checks progressBar for null for that reason, and calling unbind twice throws.
 */
package com.velrelio.qiqu.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrelio.qiqu.R;

public class UpdateDialog_ViewBinding implements Unbinder {
    public UpdateDialog target;
    public View view2131165523;
    public View view2131165282;

    public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
        this.target = target;

        View view;
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'viewOnClick'");
        target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
        view2131165523 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'viewOnClick'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
        view2131165282 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
        // line is bound as a plain View with no cast, because the dialog only changes its
        // visibility.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    public void unbind() {
        UpdateDialog target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first so that a repeated unbind fails on the check above. The five
        // dialog fields and both listeners are released after that.
        this.target = null;
        target.progressBar = null;
        target.sure = null;
        target.cancel = null;
        target.msg = null;
        target.line = null;
        view2131165523.setOnClickListener(null);
        view2131165523 = null;
        view2131165282.setOnClickListener(null);
        view2131165282 = null;
    }
}
