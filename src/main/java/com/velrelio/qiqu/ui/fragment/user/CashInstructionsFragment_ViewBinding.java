/*
 * Binds leftBtn, title and rightBtn into CashInstructionsFragment and sends leftBtn clicks to
 * viewOnClick through a debouncing listener. unbind nulls the three fields and detaches that
 * listener, and throws if it is called again.
 */
package com.velrelio.qiqu.ui.fragment.user;

import android.view.View;
import android.widget.TextView;

import com.velrelio.qiqu.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CashInstructionsFragment_ViewBinding implements Unbinder {
  public CashInstructionsFragment target;

  public View viewLeftBtn;

  public CashInstructionsFragment_ViewBinding(final CashInstructionsFragment target,
      View source) {
    this.target = target;

    View view;
    // leftBtn is both a field and a click source, so one lookup serves both. title and rightBtn
    // are only looked up and cast.
    view = Utils.findRequiredView(source, R.id.leftBtn, "field 'leftBtn' and method 'viewOnClick'");
    target.leftBtn = Utils.castView(view, R.id.leftBtn, "field 'leftBtn'", TextView.class);
    viewLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'rightBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    CashInstructionsFragment target = this.target;
    // target is null after the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.title = null;
    target.rightBtn = null;

    // Detaching the listener keeps the view from calling the fragment after unbind.
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
  }
}
