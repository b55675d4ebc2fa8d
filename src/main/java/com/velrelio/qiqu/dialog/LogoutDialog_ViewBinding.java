/*
 * Connects LogoutDialog's close and back views to its viewOnClick through debouncing click
 * listeners, and unbind removes those listeners again. The constructor fails through
 * findRequiredView if either id is missing from the source view, and unbind may run only once.
 */
package com.velrelio.qiqu.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrelio.qiqu.R;

public class LogoutDialog_ViewBinding implements Unbinder {
  public LogoutDialog target;

  public View viewClose;

  public View viewBack;

  public LogoutDialog_ViewBinding(LogoutDialog target, View source) {
    this.target = target;

    View view;
    // Both ids share one handler, and viewOnClick branches on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.close, "method 'viewOnClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'viewOnClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws instead of doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
