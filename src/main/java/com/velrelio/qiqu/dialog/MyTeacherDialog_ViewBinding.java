/*
 * Fills MyTeacherDialog's view fields from the inflated layout and puts a debouncing click
 * listener on btn that calls viewOnClick. unbind nulls those fields and removes the listener.
 * Every lookup is required and typed, so a layout that is missing any of the eight ids, or has one
 * of the wrong view class, fails in the constructor.
 */
package com.velrelio.qiqu.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrelio.qiqu.R;

public class MyTeacherDialog_ViewBinding implements Unbinder {
  public MyTeacherDialog target;

  public View viewBtn;

  public MyTeacherDialog_ViewBinding(MyTeacherDialog target, View source) {
    this.target = target;

    View view;
    target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    // btn is both a field and a click target. It is found once as a plain View, cast to TextView
    // for the field, and the same view is kept in viewBtn for unbind.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'viewOnClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
    target.father = Utils.findRequiredViewAsType(source, R.id.father, "field 'father'", TextView.class);
    target.zanImg = Utils.findRequiredViewAsType(source, R.id.zanImg, "field 'zanImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so this.target can be cleared first while its fields can
    // still be nulled.
    MyTeacherDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImg = null;
    target.name = null;
    target.phone = null;
    target.level = null;
    target.btn = null;
    target.rel = null;
    target.father = null;
    target.zanImg = null;

    // The listener is removed through viewBtn because the dialog's btn field has just been nulled.
    viewBtn.setOnClickListener(null);
    viewBtn = null;
  }
}
