/*
 * Fills AccountFragment's view fields from the inflated layout and routes taps on the left button,
 * through a debounced listener, to viewOnClick. unbind, which may be called once, nulls those
 * fields and then detaches the listener.
 */
package com.velrelio.qiqu.ui.fragment.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrelio.qiqu.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccountFragment_ViewBinding implements Unbinder {
  public AccountFragment target;

  /**
   * Kept here so unbind can still detach the listener after target.leftBtn has been nulled.
   */
  public View leftBtnView;

  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    View view;
    // Throws if left_btn is missing from the layout; the message names both the field and the
    // handler that need it.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'viewOnClick'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    // The remaining views are plain fields with no listener, so only a typed lookup is needed.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.userId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userId'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    AccountFragment target = this.target;
    // A repeated unbind fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.title = null;
    target.rightBtn = null;
    target.userId = null;
    target.phone = null;
    target.userImg = null;

    // Detaching the listener drops its reference to the fragment, so a view that outlives the
    // fragment does not keep it alive.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
  }
}
