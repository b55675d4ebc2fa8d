/*
 * Connects the dialog's msg and sure fields to views in the inflated layout and sends debounced
 * clicks on sure to viewOnClick. unbind reverses this and may run only once; a second call throws.
 */
package com.velrelio.qiqu.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrelio.qiqu.R;

public class WeChatPublicDialog_ViewBinding implements Unbinder {
	public WeChatPublicDialog target;

	public View sureView;

	public WeChatPublicDialog_ViewBinding(WeChatPublicDialog target, View source) {
		this.target = target;

		View view;
		target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
		// A required lookup throws if the id is absent, so the layout must contain both msg and
		// sure.
		view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'viewOnClick'");
		target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
		sureView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.viewOnClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		WeChatPublicDialog target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.msg = null;
		target.sure = null;

		// Removing the listener means the view no longer holds this binding or its target.
		sureView.setOnClickListener(null);
		sureView = null;
	}
}
