/*
 * Starts targetFragment from the given fragment, which must be an EmptyFragment, or the cast
 * throws ClassCastException.
 */
package com.velrelio.qiqu.manager;

import androidx.fragment.app.Fragment;

import com.velrelio.qiqu.ui.fragment.main.EmptyFragment;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * 路由管理类
 */

public class RoutingManager {

    public static void startFragmentMain(Fragment fragment, ISupportFragment targetFragment) {
        ((EmptyFragment) fragment).start(targetFragment);
    }

}
