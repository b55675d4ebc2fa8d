/*
 * Attaches a debounced click listener to the login button that calls the activity's onClick, and
 * detaches it on unbind. The activity gets no view fields from this binding. A missing
 * bt_wechat_login throws during construction, and a second unbind throws.
 */
package com.velrelio.qiqu.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrelio.qiqu.R;

public class LoginWechatActivity_ViewBinding implements Unbinder {
  public LoginWechatActivity target;

  public View wechatLoginView;

  public LoginWechatActivity_ViewBinding(final LoginWechatActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_wechat_login, "method 'onClick'");
    wechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginWechatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
  }
}
