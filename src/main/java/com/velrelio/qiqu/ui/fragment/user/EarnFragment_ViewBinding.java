/*
 * Connects an EarnFragment's title, rightBtn, emptyLinear and emptyText fields to views found in
 * an inflated layout, and sends debounced leftBtn clicks to viewOnClick. unbind undoes both the
 * fields and the listener, and it may run only once for each binding.
 */
package com.velrelio.qiqu.ui.fragment.user;

import android.view.View;
import android.widget.TextView;

import com.velrelio.qiqu.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EarnFragment_ViewBinding implements Unbinder {
  public EarnFragment target;

  public View viewLeftBtn;

  public EarnFragment_ViewBinding(final EarnFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.emptyLinear = Utils.findRequiredView(source, R.id.empty_linear, "field 'emptyLinear'");
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    // leftBtn is looked up only so its click handler can be attached. No fragment field receives
    // it, so it is kept in viewLeftBtn for unbind to detach.
    view = Utils.findRequiredView(source, R.id.leftBtn, "method 'viewOnClick'");
    viewLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EarnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rightBtn = null;
    target.emptyLinear = null;
    target.emptyText = null;

    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
  }
}
