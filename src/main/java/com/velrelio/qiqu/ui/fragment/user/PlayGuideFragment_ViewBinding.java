/*
 * Binds PlayGuideFragment's title view by id and forwards back-button clicks to its viewOnClick
 * through a debouncing listener, keeping that button in backView. unbind nulls the title and
 * removes the listener; once target is null, another call throws IllegalStateException.
 */
package com.velrelio.qiqu.ui.fragment.user;

import android.view.View;
import android.widget.TextView;

import com.velrelio.qiqu.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlayGuideFragment_ViewBinding implements Unbinder {
  public PlayGuideFragment target;

  public View backView;

  public PlayGuideFragment_ViewBinding(final PlayGuideFragment target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout lacks a TextView with this id.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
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
    PlayGuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    // Detaching the listener drops its hold on the fragment after the title is cleared.
    backView.setOnClickListener(null);
    backView = null;
  }
}
