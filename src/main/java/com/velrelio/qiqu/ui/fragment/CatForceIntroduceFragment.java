/*
 * Static introduction screen that sets its title and returns to the previous fragment when the
 * left button is tapped.
 */
package com.velrelio.qiqu.ui.fragment;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrelio.qiqu.R;

import app.base.BaseBackFragment;

public class CatForceIntroduceFragment extends BaseBackFragment {

    @BindView(R.id.left_btn)
    public TextView leftBtn;
    @BindView(R.id.title)
    public TextView title;

    /**
     * Returns a fresh instance; it takes no arguments.
     */
    public static CatForceIntroduceFragment newInstance() {
        return new CatForceIntroduceFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cat_force_introduce;
    }

    @Override
    public void initView() {
        title.setText("喵力介绍");
    }

    @OnClick(R.id.left_btn)
    public void onViewClicked() {
        pop();
    }
}
