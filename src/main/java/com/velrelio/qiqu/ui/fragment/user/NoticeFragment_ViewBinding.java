/*
 * Binds NoticeFragment's title, list and refresh layout by id, and sends back-button clicks to its
 * viewOnClick through a debouncing listener. unbind nulls those fields and detaches the
 * back-button listener. It throws if the bindings were already cleared.
 */
package com.velrelio.qiqu.ui.fragment.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrelio.qiqu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NoticeFragment_ViewBinding implements Unbinder {
  public NoticeFragment target;

  public View backView;

  public NoticeFragment_ViewBinding(final NoticeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the layout lacks the id or holds another view
    // type there.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The back button is kept only in backView for later listener removal.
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
    NoticeFragment target = this.target;
    // The first unbind sets target to null, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    // Detaching the listener drops its hold on the fragment.
    backView.setOnClickListener(null);
    backView = null;
  }
}
