/*
 * Connects BindPhoneActivity to its layout. The constructor finds the phone field, code field and
 * send button in the source view, assigns them to the activity, and routes clicks on the send and
 * submit views to viewOnClick. unbind reverses this by clearing the activity's fields and both
 * click listeners, and it can run only once.
 */
package com.velrelio.qiqu.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrelio.qiqu.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  public BindPhoneActivity target;

  public View bindSmsSendView;
  public View submitView;

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bind_sms_send, "field 'bindSmsSend' and method 'viewOnClick'");
    target.bindSmsSend = Utils.castView(view, R.id.bind_sms_send, "field 'bindSmsSend'", TextView.class);
    bindSmsSendView = view;
    // A DebouncingOnClickListener ignores further clicks until it resets, so a fast double tap
    // reaches viewOnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    // The submit view is listened to but never stored on the activity, so its description names
    // only the method.
    view = Utils.findRequiredView(source, R.id.submit, "method 'viewOnClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.code = null;
    target.bindSmsSend = null;

    bindSmsSendView.setOnClickListener(null);
    bindSmsSendView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
