/*
 * Binds MoneyListFragment's title and rightBtn fields and sends debounced leftBtn clicks to
 * viewOnClick. unbind clears both fields and the listener, and it throws if called a second time.
 */
package com.velrelio.qiqu.ui.fragment.user;

import android.view.View;
import android.widget.TextView;

import com.velrelio.qiqu.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MoneyListFragment_ViewBinding implements Unbinder {
  public MoneyListFragment target;

  public View viewLeftBtn;

  public MoneyListFragment_ViewBinding(final MoneyListFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    // leftBtn is found only as a click target and kept in viewLeftBtn so unbind can detach its
    // listener.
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
    MoneyListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rightBtn = null;

    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
  }
}
