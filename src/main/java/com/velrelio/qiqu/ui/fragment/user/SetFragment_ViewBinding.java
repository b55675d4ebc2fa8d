/*
 * Connects SetFragment's fields to the views in its layout and sends taps on four of those views
 * to SetFragment.viewOnClick(). The constructor looks up each view by id, casts it to the field's
 * type and keeps each clickable view in its own field so that unbind() can later detach its
 * listener. unbind() clears the fragment's fields and those listeners, and it may run only once
 * per binding.
 */
package com.velrelio.qiqu.ui.fragment.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrelio.qiqu.R;

public class SetFragment_ViewBinding implements Unbinder {
  public SetFragment target;

  public View view2131165386;

  public View view2131165214;

  public View view2131165660;

  public View view2131165405;

  public SetFragment_ViewBinding(final SetFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the description string
    // names the field and method affected, so a layout missing any of these views fails when
    // binding starts.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'viewOnClick'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    view2131165386 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any
    // debouncing listener is still pending, so a fast double tap reaches viewOnClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    // title and rightBtn get no listeners, so taps on them never reach viewOnClick().
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account, "field 'account' and method 'viewOnClick'");
    target.account = Utils.castView(view, R.id.account, "field 'account'", RelativeLayout.class);
    view2131165214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'viewOnClick'");
    target.update = Utils.castView(view, R.id.update, "field 'update'", RelativeLayout.class);
    view2131165660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'viewOnClick'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", TextView.class);
    view2131165405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    target.arrowVersion = Utils.findRequiredViewAsType(source, R.id.arrow_version, "field 'arrowVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    SetFragment target = this.target;
    // The first unbind() sets target to null, so a second call throws here instead of clearing the
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.title = null;
    target.rightBtn = null;
    target.account = null;
    target.update = null;
    target.logout = null;
    target.arrowVersion = null;

    view2131165386.setOnClickListener(null);
    view2131165386 = null;
    view2131165214.setOnClickListener(null);
    view2131165214 = null;
    view2131165660.setOnClickListener(null);
    view2131165660 = null;
    view2131165405.setOnClickListener(null);
    view2131165405 = null;
  }
}
