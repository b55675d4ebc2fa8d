/*
 * Connects the views of a WealthFragment layout to the fragment's fields and click handler, and
 * undoes that wiring in unbind. The constructor looks up each required view in the given root and
 * casts it to the field's type. Nine clickable views get a debounced listener that forwards the
 * tapped view to target.viewClick, and each of those views is kept in a field of this class.
 * unbind may run once, after construction: it clears the fragment's view fields, detaches every
 * listener installed here and drops its own references so the views and fragment can be released.
 */
package com.velrelio.qiqu.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrelio.qiqu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WealthFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  public WealthFragment target;

  /**
   * This and the following number-named fields hold views that only carry a click listener, so
   * unbind can still reach them to remove it.
   */
  public View view2131165395;

  public View view2131165432;

  public View view2131165535;

  public View view2131165291;

  public View view2131165415;

  public View view2131165349;

  public View view2131165381;

  /**
   * Kept apart from target.catLevelDoubt2 because unbind nulls that field before it removes the
   * listener through this reference.
   */
  public View catLevelDoubt2View;

  public View lingquWealthCatView;

  public WealthFragment_ViewBinding(final WealthFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.catNumTxt = Utils.findRequiredViewAsType(source, R.id.catNumTxt, "field 'catNumTxt'", TextView.class);
    target.catLevelStar = Utils.findRequiredViewAsType(source, R.id.catLevelStar, "field 'catLevelStar'", TextView.class);
    target.star2 = Utils.findRequiredViewAsType(source, R.id.star_2, "field 'star2'", ImageView.class);
    target.star3 = Utils.findRequiredViewAsType(source, R.id.star_3, "field 'star3'", ImageView.class);
    target.catLevel = Utils.findRequiredViewAsType(source, R.id.catLevel, "field 'catLevel'", TextView.class);
    target.targetEarn = Utils.findRequiredViewAsType(source, R.id.target_earn, "field 'targetEarn'", TextView.class);
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar2'", ProgressBar.class);
    target.targetPro = Utils.findRequiredViewAsType(source, R.id.target_pro, "field 'targetPro'", TextView.class);
    target.speed = Utils.findRequiredViewAsType(source, R.id.speed, "field 'speed'", TextView.class);
    target.earnNum = Utils.findRequiredViewAsType(source, R.id.earn_num, "field 'earnNum'", TextView.class);
    target.plutusCatNum = Utils.findRequiredViewAsType(source, R.id.plutusCat_num, "field 'plutusCatNum'", TextView.class);
    // Views that are both a field and a click target are found once, cast for the field, and the
    // uncast view is stored here for unbind.
    view = Utils.findRequiredView(source, R.id.catLevelDoubt2, "field 'catLevelDoubt2' and method 'viewClick'");
    target.catLevelDoubt2 = Utils.castView(view, R.id.catLevelDoubt2, "field 'catLevelDoubt2'", ImageView.class);
    catLevelDoubt2View = view;
    // The debounced listener suppresses rapid repeat taps, so viewClick runs once per burst; every
    // listener here calls the same viewClick, which must tell the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.catImg = Utils.findRequiredViewAsType(source, R.id.catImg, "field 'catImg'", ImageView.class);
    target.myWealthCat = Utils.findRequiredViewAsType(source, R.id.myWealthCat, "field 'myWealthCat'", TextView.class);
    target.myMoneyCatNum = Utils.findRequiredViewAsType(source, R.id.myMoneyCatNum, "field 'myMoneyCatNum'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.moneyCatInfo = Utils.findRequiredViewAsType(source, R.id.moneyCatInfo, "field 'moneyCatInfo'", TextView.class);
    target.star1 = Utils.findRequiredViewAsType(source, R.id.star_1, "field 'star1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lingqu_wealth_cat, "field 'lingquWealthCat' and method 'viewClick'");
    target.lingquWealthCat = Utils.castView(view, R.id.lingqu_wealth_cat, "field 'lingquWealthCat'", TextView.class);
    lingquWealthCatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.fishDriedTxt = Utils.findRequiredViewAsType(source, R.id.fishDried_txt, "field 'fishDriedTxt'", TextView.class);
    target.speedInfo = Utils.findRequiredViewAsType(source, R.id.speed_info, "field 'speedInfo'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // From here on the views only carry a click handler, so no fragment field is set and only this
    // binding holds a reference to each one.
    view = Utils.findRequiredView(source, R.id.piggy_bank, "method 'viewClick'");
    view2131165395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cat_explain, "method 'viewClick'");
    view2131165432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.plutusCat_explain, "method 'viewClick'");
    view2131165535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_free_fish, "method 'viewClick'");
    view2131165291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_cat_circle, "method 'viewClick'");
    view2131165415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.earn_btn, "method 'viewClick'");
    view2131165349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friend_circle, "method 'viewClick'");
    view2131165381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WealthFragment target = this.target;
    // A second unbind, or any unbind after the bindings were cleared, fails here instead of
    // dereferencing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work so the state check above catches any later call.
    this.target = null;

    target.catNumTxt = null;
    target.catLevelStar = null;
    target.star2 = null;
    target.star3 = null;
    target.catLevel = null;
    target.targetEarn = null;
    target.progressBar2 = null;
    target.targetPro = null;
    target.speed = null;
    target.earnNum = null;
    target.plutusCatNum = null;
    target.catLevelDoubt2 = null;
    target.catImg = null;
    target.myWealthCat = null;
    target.myMoneyCatNum = null;
    target.progressBar = null;
    target.moneyCatInfo = null;
    target.star1 = null;
    target.lingquWealthCat = null;
    target.fishDriedTxt = null;
    target.speedInfo = null;
    target.smartRefreshLayout = null;

    // Listeners are removed through the views stored in this class because the fragment's fields
    // were just nulled, and the last seven views were never stored in the fragment at all.
    catLevelDoubt2View.setOnClickListener(null);
    catLevelDoubt2View = null;
    lingquWealthCatView.setOnClickListener(null);
    lingquWealthCatView = null;
    view2131165395.setOnClickListener(null);
    view2131165395 = null;
    view2131165432.setOnClickListener(null);
    view2131165432 = null;
    view2131165535.setOnClickListener(null);
    view2131165535 = null;
    view2131165291.setOnClickListener(null);
    view2131165291 = null;
    view2131165415.setOnClickListener(null);
    view2131165415 = null;
    view2131165349.setOnClickListener(null);
    view2131165349 = null;
    view2131165381.setOnClickListener(null);
    view2131165381 = null;
  }
}
