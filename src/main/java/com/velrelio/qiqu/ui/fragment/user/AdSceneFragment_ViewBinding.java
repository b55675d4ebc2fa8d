/*
 * Wires AdSceneFragment's fields and click handling to views found under the given root. Each
 * required view is looked up by ID and cast, and leftBtn, rightBtn and close forward clicks to the
 * fragment's onClick through debouncing listeners. The constructor fills the fields, and unbind
 * reverses it once by nulling every field and detaching the three listeners.
 */
package com.velrelio.qiqu.ui.fragment.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velrelio.qiqu.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdSceneFragment_ViewBinding implements Unbinder {
  public AdSceneFragment target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * fragment's fields are nulled.
   */
  public View viewLeftBtn;

  public View viewRightBtn;

  public View viewClose;

  /**
   * findRequiredView fails when an ID is missing from the layout, and the quoted text names the
   * field and method in that error. For each clickable view, one lookup serves both the field and
   * the listener.
   */
  public AdSceneFragment_ViewBinding(final AdSceneFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.offLine = Utils.findRequiredViewAsType(source, R.id.offLine, "field 'offLine'", TextView.class);
    target.coins = Utils.findRequiredViewAsType(source, R.id.coins, "field 'coins'", TextView.class);
    view = Utils.findRequiredView(source, R.id.leftBtn, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = Utils.castView(view, R.id.leftBtn, "field 'leftBtn'", TextView.class);
    viewLeftBtn = view;
    // DebouncingOnClickListener drops a click posted before the previous one has been handled, so
    // a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightBtn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = Utils.castView(view, R.id.rightBtn, "field 'rightBtn'", TextView.class);
    viewRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.videoCount = Utils.findRequiredViewAsType(source, R.id.videoCount, "field 'videoCount'", TextView.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.bannerContainer, "field 'bannerContainer'", FrameLayout.class);
    target.bannerDefault = Utils.findRequiredViewAsType(source, R.id.bannerDefault, "field 'bannerDefault'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", TextView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AdSceneFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.offLine = null;
    target.coins = null;
    target.leftBtn = null;
    target.rightBtn = null;
    target.videoCount = null;
    target.bannerContainer = null;
    target.bannerDefault = null;
    target.close = null;

    // The listeners are removed so the views no longer hold the fragment through the click
    // callbacks.
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewRightBtn.setOnClickListener(null);
    viewRightBtn = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
