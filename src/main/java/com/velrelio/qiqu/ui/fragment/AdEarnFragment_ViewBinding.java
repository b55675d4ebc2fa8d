/*
 * Connects AdEarnFragment to its inflated view tree: the constructor looks up each required view
 * in source, stores it in the fragment's fields, and attaches click listeners that forward to
 * viewOnClick, and unbind reverses all of it. ButterKnife's findRequiredView and
 * findRequiredViewAsType throw when an id is missing or has the wrong type, so the layout must
 * contain every id used here. The binding holds the fragment and the three clickable views until
 * unbind, which may run only once.
 */
package com.velrelio.qiqu.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrelio.qiqu.R;

public class AdEarnFragment_ViewBinding implements Unbinder {
  public AdEarnFragment target;

  /**
   * Clickable views are kept here so unbind can remove their listeners.
   */
  public View view2131165386;

  public View view2131165672;

  public View view2131165292;

  public AdEarnFragment_ViewBinding(final AdEarnFragment target, View source) {
    this.target = target;

    View view;
    // left_btn serves both as the leftBtn field and as a click source, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'viewOnClick'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    view2131165386 = view;
    // DebouncingOnClickListener drops clicks fired in quick succession, then hands the clicked
    // view to viewOnClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.yesterdayEarn = Utils.findRequiredViewAsType(source, R.id.yesterday_earn, "field 'yesterdayEarn'", TextView.class);
    target.historyEarn = Utils.findRequiredViewAsType(source, R.id.history_earn, "field 'historyEarn'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.wealthCatNum = Utils.findRequiredViewAsType(source, R.id.wealth_cat_num, "field 'wealthCatNum'", TextView.class);
    target.allWealthCat = Utils.findRequiredViewAsType(source, R.id.all_wealth_cat, "field 'allWealthCat'", TextView.class);
    target.allWealthCat30d = Utils.findRequiredViewAsType(source, R.id.all_wealth_cat_30d, "field 'allWealthCat30d'", TextView.class);
    target.allWealthCat7d = Utils.findRequiredViewAsType(source, R.id.all_wealth_cat_7d, "field 'allWealthCat7d'", TextView.class);
    target.rootLinear = Utils.findRequiredViewAsType(source, R.id.root_linear, "field 'rootLinear'", LinearLayout.class);
    target.allWealthCat1d = Utils.findRequiredViewAsType(source, R.id.all_wealth_cat_1d, "field 'allWealthCat1d'", TextView.class);
    target.allWealthCat1h = Utils.findRequiredViewAsType(source, R.id.all_wealth_cat_1h, "field 'allWealthCat1h'", TextView.class);
    target.futureNum = Utils.findRequiredViewAsType(source, R.id.future_num, "field 'futureNum'", TextView.class);
    // wealth_cat and action_view are bound only for clicks; the fragment has no fields for them.
    view = Utils.findRequiredView(source, R.id.wealth_cat, "method 'viewOnClick'");
    view2131165672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_view, "method 'viewOnClick'");
    view2131165292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdEarnFragment target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the fragment from holding views after its view tree is gone.
    target.leftBtn = null;
    target.title = null;
    target.rightBtn = null;
    target.yesterdayEarn = null;
    target.historyEarn = null;
    target.linear = null;
    target.wealthCatNum = null;
    target.allWealthCat = null;
    target.allWealthCat30d = null;
    target.allWealthCat7d = null;
    target.rootLinear = null;
    target.allWealthCat1d = null;
    target.allWealthCat1h = null;
    target.futureNum = null;

    // Listeners are removed so the views no longer reference the fragment through this binding.
    view2131165386.setOnClickListener(null);
    view2131165386 = null;
    view2131165672.setOnClickListener(null);
    view2131165672 = null;
    view2131165292.setOnClickListener(null);
    view2131165292 = null;
  }
}
