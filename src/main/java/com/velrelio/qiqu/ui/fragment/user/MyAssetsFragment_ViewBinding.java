/*
 * Connects MyAssetsFragment to its inflated layout: the constructor looks up each view by id,
 * stores it in the fragment's fields, and routes taps on the three header tabs and the action view
 * to viewOnClick. unbind undoes this by nulling the fragment's view fields, which is what the
 * fragment's null checks on emptyLinear and headCash detect, and by detaching the click listeners.
 * The views that carry listeners are kept here so unbind can still reach them after the fragment's
 * fields are cleared.
 */
package com.velrelio.qiqu.ui.fragment.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrelio.qiqu.R;

public class MyAssetsFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null here means unbind already ran.
     */
    public MyAssetsFragment target;

    public View headLeftView;
    public View headCenterView;
    public View headRightView;
    public View actionView;

    public MyAssetsFragment_ViewBinding(final MyAssetsFragment target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when the id is missing from the layout, and the quoted
        // description names the field in the message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.headCash = Utils.findRequiredViewAsType(source, R.id.head_cash, "field 'headCash'", TextView.class);
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
        // One lookup serves both the headLeft field and the click target; castView then checks
        // that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'viewOnClick'");
        target.headLeft = Utils.castView(view, R.id.head_left, "field 'headLeft'", TextView.class);
        headLeftView = view;
        // Butterknife's debouncing listener drops a tap that follows another too quickly, so a
        // double tap on a tab does not reach viewOnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        target.headLeftLine = Utils.findRequiredView(source, R.id.head_left_line, "field 'headLeftLine'");
        view = Utils.findRequiredView(source, R.id.head_center, "field 'headCenter' and method 'viewOnClick'");
        target.headCenter = Utils.castView(view, R.id.head_center, "field 'headCenter'", TextView.class);
        headCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        target.headCenterLine = Utils.findRequiredView(source, R.id.head_center_line, "field 'headCenterLine'");
        view = Utils.findRequiredView(source, R.id.head_right, "field 'headRight' and method 'viewOnClick'");
        target.headRight = Utils.castView(view, R.id.head_right, "field 'headRight'", TextView.class);
        headRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        target.headRightLine = Utils.findRequiredView(source, R.id.head_right_line, "field 'headRightLine'");
        target.emptyLinear = Utils.findRequiredView(source, R.id.empty_linear, "field 'emptyLinear'");
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
        // The action view has no field in the fragment, only a listener.
        view = Utils.findRequiredView(source, R.id.action, "method 'viewOnClick'");
        actionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyAssetsFragment target = this.target;
        // A second unbind throws instead of running again on views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.headCash = null;
        target.headTitle = null;
        target.headLeft = null;
        target.headLeftLine = null;
        target.headCenter = null;
        target.headCenterLine = null;
        target.headRight = null;
        target.headRightLine = null;
        target.emptyLinear = null;
        target.emptyText = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the fragment.
        headLeftView.setOnClickListener(null);
        headLeftView = null;
        headCenterView.setOnClickListener(null);
        headCenterView = null;
        headRightView.setOnClickListener(null);
        headRightView = null;
        actionView.setOnClickListener(null);
        actionView = null;
    }
}
