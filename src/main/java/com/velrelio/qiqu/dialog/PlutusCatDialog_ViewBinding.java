/*
 * Connects PlutusCatDialog's close view to viewOnClick with a debouncing listener and removes it
 * on unbind. A missing close id fails construction, and a second unbind throws.
 */
package com.velrelio.qiqu.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrelio.qiqu.R;

public class PlutusCatDialog_ViewBinding implements Unbinder {
  public PlutusCatDialog target;

  public View viewClose;

  public PlutusCatDialog_ViewBinding(PlutusCatDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close, "method 'viewOnClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes the guard above trip on any repeat call.
    target = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
