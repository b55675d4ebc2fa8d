/*
 * Static introduction screen for the earnings challenge that sets its title and pops itself when
 * the left button is tapped.
 */
package com.velrelio.qiqu.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrelio.qiqu.R;

import app.base.BaseBackFragment;

public class EarnIntroduceFragment extends BaseBackFragment {

    @BindView(R.id.title)
    public TextView title;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_earn_introduce;
    }

    @Override
    public void initView() {
        title.setText("收益挑战介绍");
    }

    /**
     * Bound only to left_btn, so every call leaves the screen.
     */
    @OnClick(R.id.left_btn)
    public void viewOnClick(View view) {
        pop();
    }

}
