/*
 * Binds PiggyBankDialog's num text and btn image from a source view and sends btn clicks, through
 * a debouncing listener, to viewOnClick. unbind clears both fields and the listener, and it throws
 * if it is called twice.
 */
package com.velrelio.qiqu.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrelio.qiqu.R;

public class PiggyBankDialog_ViewBinding implements Unbinder {
  public PiggyBankDialog target;

  public View viewBtn;

  public PiggyBankDialog_ViewBinding(PiggyBankDialog target, View source) {
    this.target = target;

    View view;
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    // btn is looked up once as a View, so the same instance serves as the typed field and as the
    // click target kept in viewBtn.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'viewOnClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", ImageView.class);
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PiggyBankDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.num = null;
    target.btn = null;

    viewBtn.setOnClickListener(null);
    viewBtn = null;
  }
}
