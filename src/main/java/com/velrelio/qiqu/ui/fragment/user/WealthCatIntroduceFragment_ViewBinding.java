/*
 * Binds the introduction page's three text views and forwards taps on the back button to
 * viewOnClick(). unbind() clears the three fields and the back button's listener, and it throws if
 * called twice.
 */
package com.velrelio.qiqu.ui.fragment.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrelio.qiqu.R;

public class WealthCatIntroduceFragment_ViewBinding implements Unbinder {
  public WealthCatIntroduceFragment target;

  public View view2131165386;

  public WealthCatIntroduceFragment_ViewBinding(final WealthCatIntroduceFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws during construction if left_btn is missing, and its message names
    // the field and method from this description.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'viewOnClick'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    view2131165386 = view;
    // Debounced, so taps that arrive while an earlier click is still pending are dropped rather
    // than popping extra pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    WealthCatIntroduceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.title = null;
    target.rightBtn = null;

    view2131165386.setOnClickListener(null);
    view2131165386 = null;
  }
}
