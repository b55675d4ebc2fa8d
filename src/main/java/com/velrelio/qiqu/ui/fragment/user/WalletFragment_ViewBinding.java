/*
 * Binds WalletFragment's six view fields and forwards taps on four views to viewOnClick(): the
 * right button, the post button, the back button and the cash instructions link. Each clickable
 * view is kept in its own field so that unbind() can detach its listener after clearing the
 * fragment's fields. unbind() throws if the binding has already been cleared.
 */
package com.velrelio.qiqu.ui.fragment.user;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrelio.qiqu.R;

public class WalletFragment_ViewBinding implements Unbinder {
  public WalletFragment target;

  public View view2131165461;

  public View view2131165442;

  public View view2131165386;

  public View view2131165413;

  public WalletFragment_ViewBinding(final WalletFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and its message names the
    // field and method from this description.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'viewOnClick'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    view2131165461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.moneyGridView = Utils.findRequiredViewAsType(source, R.id.money_grid_view, "field 'moneyGridView'", GridView.class);
    target.cash = Utils.findRequiredViewAsType(source, R.id.cash, "field 'cash'", TextView.class);
    view = Utils.findRequiredView(source, R.id.post_btn, "field 'postBtn' and method 'viewOnClick'");
    target.postBtn = Utils.castView(view, R.id.post_btn, "field 'postBtn'", TextView.class);
    view2131165442 = view;
    // This listener is debounced like the others, so a quick double tap on the post button starts
    // one user refresh rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    target.service = Utils.findRequiredViewAsType(source, R.id.service, "field 'service'", TextView.class);
    // The back button and the cash instructions link have no fragment fields; they are looked up
    // only to receive a listener.
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'viewOnClick'");
    view2131165386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_instructions, "method 'viewOnClick'");
    view2131165413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletFragment target = this.target;
    // The first call set target to null, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightBtn = null;
    target.title = null;
    target.moneyGridView = null;
    target.cash = null;
    target.postBtn = null;
    target.service = null;

    // Listeners are removed only after the fragment's fields are cleared, and each view stays
    // referenced by its field here until that field is set to null.
    view2131165461.setOnClickListener(null);
    view2131165461 = null;
    view2131165442.setOnClickListener(null);
    view2131165442 = null;
    view2131165386.setOnClickListener(null);
    view2131165386 = null;
    view2131165413.setOnClickListener(null);
    view2131165413 = null;
  }
}
