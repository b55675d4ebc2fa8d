/*
 * Binds NoticeInfoFragment's five text views by id and sends back-button clicks to its viewOnClick
 * through a debouncing listener. unbind clears those fields and the listener. It may run once; a
 * second call throws IllegalStateException.
 */
package com.velrelio.qiqu.ui.fragment.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrelio.qiqu.R;

public class NoticeInfoFragment_ViewBinding implements Unbinder {
  public NoticeInfoFragment target;

  public View backView;

  public NoticeInfoFragment_ViewBinding(final NoticeInfoFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the layout lacks a TextView with that id.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", TextView.class);
    // The back button is not a field of the fragment; it is kept in backView only so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'viewOnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.info = null;
    target.author = null;
    target.time = null;
    target.viewTitle = null;

    // Removing the listener drops its hold on the fragment.
    backView.setOnClickListener(null);
    backView = null;
  }
}
