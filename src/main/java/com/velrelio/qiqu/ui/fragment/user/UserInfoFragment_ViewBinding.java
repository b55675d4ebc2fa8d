/*
 * Wires UserInfoFragment's seven view fields to the views in its layout and forwards taps on the
 * back button and the auth row to viewOnClick(). The constructor casts each found view to its
 * field's type and keeps both clickable views in fields. unbind() clears every fragment field,
 * removes both listeners and throws if it is called a second time.
 */
package com.velrelio.qiqu.ui.fragment.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrelio.qiqu.R;

/**
 * Generated binding for UserInfoFragment; only the back button and the auth row get click
 * listeners.
 */
public class UserInfoFragment_ViewBinding implements Unbinder {
  public UserInfoFragment target;

  public View view2131165386;

  /**
   * Holds the auth row so its listener can be removed on unbind.
   */
  public View view2131165266;

  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and its message uses this description to name
    // the field and method affected.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'viewOnClick'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    view2131165386 = view;
    // The listener is debounced, so a tap that arrives while an earlier debounced click is still
    // pending is dropped, and a quick double tap on the auth row opens one verification page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", ImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.authName = Utils.findRequiredViewAsType(source, R.id.auth_name, "field 'authName'", TextView.class);
    target.userId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userId'", TextView.class);
    // The auth row has no field on the fragment, so this view is looked up only to attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.auth_row, "method 'viewOnClick'");
    view2131165266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.title = null;
    target.rightBtn = null;
    target.userImg = null;
    target.nickName = null;
    target.authName = null;
    target.userId = null;

    view2131165386.setOnClickListener(null);
    view2131165386 = null;
    view2131165266.setOnClickListener(null);
    view2131165266 = null;
  }
}
