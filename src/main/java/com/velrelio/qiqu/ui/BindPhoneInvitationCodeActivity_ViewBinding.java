/*
 * Wires the invitation-code screen's views to its activity. The constructor looks up the code
 * input field and attaches debounced click listeners to the reload and next views, and both
 * listeners route to the activity's single viewOnClick handler. unbind reverses this and can
 * succeed only once.
 */
package com.velrelio.qiqu.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrelio.qiqu.R;

public class BindPhoneInvitationCodeActivity_ViewBinding implements Unbinder {
  public BindPhoneInvitationCodeActivity target;

  public View reloadView;

  public View nextView;

  public BindPhoneInvitationCodeActivity_ViewBinding(final BindPhoneInvitationCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if edit_email_code is absent from source; the string names the field in that error.
    target.invitationEdit = Utils.findRequiredViewAsType(source, R.id.edit_email_code, "field 'invitationEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_reload, "method 'viewOnClick'");
    reloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_to, "method 'viewOnClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneInvitationCodeActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invitationEdit = null;

    reloadView.setOnClickListener(null);
    reloadView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
