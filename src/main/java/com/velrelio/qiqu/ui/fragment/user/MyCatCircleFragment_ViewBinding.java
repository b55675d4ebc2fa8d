/*
 * Connects MyCatCircleFragment to its layout: the constructor finds each view by id, fills the
 * fragment's fields including the refresh layout, and routes taps on the three header tabs, the
 * action view and accumulative_extra to viewOnClick. unbind clears those fields and detaches all
 * five listeners, so it must follow the constructor exactly once. References to the clickable
 * views stay here because the fragment has no field for action or accumulative_extra, and its own
 * fields are nulled first.
 */
package com.velrelio.qiqu.ui.fragment.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrelio.qiqu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyCatCircleFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a second unbind finds it null and throws.
     */
    public MyCatCircleFragment target;

    public View headLeftView;
    public View headCenterView;
    public View headRightView;
    public View accumulativeExtraView;
    public View actionView;

    public MyCatCircleFragment_ViewBinding(final MyCatCircleFragment target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // The typed lookup throws if refresh_layout is missing or is not a SmartRefreshLayout,
        // naming the field in the message.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.emptyLinear = Utils.findRequiredView(source, R.id.empty_linear, "field 'emptyLinear'");
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
        // The same found view becomes both the headLeft field and the click target, and the
        // description covers both uses.
        view = Utils.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'viewOnClick'");
        target.headLeft = Utils.castView(view, R.id.head_left, "field 'headLeft'", TextView.class);
        headLeftView = view;
        // Butterknife's debouncing listener drops a tap that follows another too quickly, so a tab
        // switch does not run twice in a row.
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
        // action and accumulative_extra are bound only for clicks; the fragment keeps no field for
        // either.
        view = Utils.findRequiredView(source, R.id.action, "method 'viewOnClick'");
        actionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.accumulative_extra, "method 'viewOnClick'");
        accumulativeExtraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyCatCircleFragment target = this.target;
        // Guards against a second call, which would otherwise find the listener views already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.smartRefreshLayout = null;
        target.emptyLinear = null;
        target.emptyText = null;
        target.headLeft = null;
        target.headLeftLine = null;
        target.headCenter = null;
        target.headCenterLine = null;
        target.headRight = null;
        target.headRightLine = null;

        // Listeners go first and the references after, so the detached views can no longer call
        // viewOnClick on the fragment.
        headLeftView.setOnClickListener(null);
        headLeftView = null;
        headCenterView.setOnClickListener(null);
        headCenterView = null;
        headRightView.setOnClickListener(null);
        headRightView = null;
        actionView.setOnClickListener(null);
        actionView = null;
        accumulativeExtraView.setOnClickListener(null);
        accumulativeExtraView = null;
    }
}
