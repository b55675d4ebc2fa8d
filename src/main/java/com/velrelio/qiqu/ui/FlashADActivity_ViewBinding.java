package com.velrelio.qiqu.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrelio.qiqu.R;

/**
 * Binds the splash container view into FlashADActivity.
 */
public class FlashADActivity_ViewBinding implements Unbinder {
  public FlashADActivity target;

  public FlashADActivity_ViewBinding(FlashADActivity target, View source) {
    this.target = target;

    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FlashADActivity target = this.target;
    // Unbinding twice is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the ad callbacks see a null container and take the close path instead of adding
    // the view.
    target.mSplashContainer = null;
  }
}
