/*
 * Fills EmptyFragment's tab container and bottom bar from the inflated view, and fails if either
 * id is missing or has another type. unbind clears both fields again.
 */
package com.velrelio.qiqu.ui.fragment.main;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrelio.qiqu.R;
import com.velrelio.qiqu.view.BottomBar;

public class EmptyFragment_ViewBinding implements Unbinder {
    public EmptyFragment target;

    public EmptyFragment_ViewBinding(EmptyFragment target, View source) {
        this.target = target;

        target.flTabContainer = Utils.findRequiredViewAsType(source, R.id.fl_tab_container, "field 'flTabContainer'", FrameLayout.class);
        target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'mBottomBar'", BottomBar.class);
    }

    @Override
    public void unbind() {
        EmptyFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling target before clearing the fields makes any repeat call hit the check above and
        // throw.
        this.target = null;

        target.flTabContainer = null;
        target.mBottomBar = null;
    }
}
