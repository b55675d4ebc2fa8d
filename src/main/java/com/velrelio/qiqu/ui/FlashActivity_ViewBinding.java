/*
 * Binds FlashActivity's splash container from the inflated layout and clears it on unbind. A
 * missing splash_container view makes the constructor throw, and a second unbind throws.
 */
package com.velrelio.qiqu.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrelio.qiqu.R;

public class FlashActivity_ViewBinding implements Unbinder {
  public FlashActivity target;

  public FlashActivity_ViewBinding(FlashActivity target, View source) {
    this.target = target;

    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FlashActivity target = this.target;
    // Clearing target first marks these bindings as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplashContainer = null;
  }
}
