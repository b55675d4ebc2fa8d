/*
 * Hosts three child fragments under a bottom bar and switches between them by showing the chosen
 * one and hiding the previous one. initView adds the tabs and creates the children in the same
 * order, so tab position i always maps to childFragments[i]. It then registers on EventBus, and
 * onDestroy unregisters before the fragment goes away. An event with code 4 sends the user back to
 * the first tab.
 */
package com.velrelio.qiqu.ui.fragment.main;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.velrelio.qiqu.R;
import com.velrelio.qiqu.view.BottomBar;
import com.velrelio.qiqu.view.BottomBarTab;

import app.base.BaseMainFragment;
import app.model.CodeData;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EmptyFragment extends BaseMainFragment {


    @BindView(R.id.fl_tab_container)
    public FrameLayout flTabContainer;

    @BindView(R.id.bottomBar)
    public BottomBar mBottomBar;


    /**
     * Indexed by tab position, so its order must match the order of the addTab calls in initView.
     */
    public SupportFragment[] childFragments= new SupportFragment[3];

    @Override
    public int getLayoutId() {
        return R.layout.fragment_empty;
    }

    @Override
    public void initView() {
        mBottomBar.addTab(new BottomBarTab(_mActivity, R.drawable.ic_tab_home, "首页"))
                .addTab(new BottomBarTab(_mActivity, R.drawable.ic_tab_wealth, "财富"))
                .addTab(new BottomBarTab(_mActivity, R.drawable.ic_tab_me, "我的"));
        childFragments[0]= GameFragment.newInstance();
        childFragments[1]= WealthFragment.newInstance();
        childFragments[2]= MeFragment.newInstance();
        // Adds all three children to the container in one call with index 0 visible, so later tab
        // changes only show and hide existing fragments.
        loadMultipleRootFragment(R.id.fl_tab_container, 0, childFragments[0], childFragments[1], childFragments[2]);
        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // Both positions come from the bar, so every slot must be filled before the first
                // tab change, or a null would reach showHideFragment.
                showHideFragment(childFragments[position], childFragments[prePosition]);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CodeData event) {
        if(event.getCode() ==4){
            // Simulates a tap on the first tab instead of calling showHideFragment directly, so
            // the bar and the visible fragment are changed by the same path as a user tap.
            mBottomBar.getTab(0).performClick();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public static EmptyFragment newInstance() {
        Bundle args = new Bundle();
        EmptyFragment fragment = new EmptyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void showFragment(SupportFragment fragment){
        // Unlike onTabSelected, this names no fragment to hide and leaves the choice to the base
        // class.
        showHideFragment(fragment);
    }


}
