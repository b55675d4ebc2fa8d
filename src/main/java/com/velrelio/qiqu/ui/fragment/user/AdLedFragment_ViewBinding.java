/*
 * Fills AdLedFragment's view fields from the layout and wires the play and close views, through
 * debounced listeners, to the fragment's onClick, which tells them apart by id. unbind may run
 * once: it nulls the fragment's fields first and then detaches both listeners through the views
 * kept here, since the fragment's references are already gone by then.
 */
package com.velrelio.qiqu.ui.fragment.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrelio.qiqu.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdLedFragment_ViewBinding implements Unbinder {
  public AdLedFragment target;

  /**
   * Kept, like closeView, so unbind can remove the listeners after the fragment's fields have been
   * nulled.
   */
  public View playVideoView;

  public View closeView;

  public AdLedFragment_ViewBinding(final AdLedFragment target, View source) {
    this.target = target;

    View view;
    // Throws if play_video is missing; the message names the field and the onClick method that
    // need it.
    view = Utils.findRequiredView(source, R.id.play_video, "field 'playVideo' and method 'onClick'");
    target.playVideo = Utils.castView(view, R.id.play_video, "field 'playVideo'", TextView.class);
    playVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.adInfoImg = Utils.findRequiredViewAsType(source, R.id.ad_info_img, "field 'adInfoImg'", ImageView.class);
    // Both clickable views share the same handler, so onClick must branch on the view id.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'mExpressContainer'", FrameLayout.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_cell, "field 'adContainer'", FrameLayout.class);
    target.videoCount = Utils.findRequiredViewAsType(source, R.id.video_count, "field 'videoCount'", TextView.class);
    target.coinsCount = Utils.findRequiredViewAsType(source, R.id.coins_count, "field 'coinsCount'", TextView.class);
  }

  @Override
  public void unbind() {
    AdLedFragment target = this.target;
    // A second call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playVideo = null;
    target.icon = null;
    target.adInfoImg = null;
    target.close = null;
    target.mExpressContainer = null;
    target.adContainer = null;
    target.videoCount = null;
    target.coinsCount = null;

    playVideoView.setOnClickListener(null);
    playVideoView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
