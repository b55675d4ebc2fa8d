/*
 * Binds GameFragment's content frame, which receives the web view and the ad overlays, and its
 * banner container from the inflated layout. The constructor fails if either id is missing. unbind
 * clears both fields and throws if called a second time.
 */
package com.velrelio.qiqu.ui.fragment.main;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrelio.qiqu.R;

public class GameFragment_ViewBinding implements Unbinder {
    public GameFragment target;

    public GameFragment_ViewBinding(GameFragment target, View source) {
        this.target = target;

        target.contentFrame = Utils.findRequiredViewAsType(source, R.id.contentFrame, "field 'contentFrame'", FrameLayout.class);
        target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.bannerContainer, "field 'bannerContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        GameFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.contentFrame = null;
        target.bannerContainer = null;
    }
}
