/*
 * Binds CatForceIntroduceFragment's left button and title from source, routes left-button clicks
 * to onViewClicked, and undoes both in unbind, which throws if it is called a second time.
 */
package com.velrelio.qiqu.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrelio.qiqu.R;

public class CatForceIntroduceFragment_ViewBinding implements Unbinder {
  public CatForceIntroduceFragment target;

  public View view2131165386;

  public CatForceIntroduceFragment_ViewBinding(final CatForceIntroduceFragment target,
      View source) {
    this.target = target;

    View view;
    // Looked up once and then cast, since left_btn is both a field and the click source; a missing
    // id throws.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    view2131165386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    CatForceIntroduceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.title = null;

    // Removing the listener drops its reference to the fragment.
    view2131165386.setOnClickListener(null);
    view2131165386 = null;
  }
}
