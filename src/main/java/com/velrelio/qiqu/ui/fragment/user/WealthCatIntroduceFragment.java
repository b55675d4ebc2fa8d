/*
 * Static introduction page that sets its title and pops itself when the back button is tapped; the
 * rest of its content comes from the layout.
 */
package com.velrelio.qiqu.ui.fragment.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrelio.qiqu.R;

import app.base.BaseBackFragment;

public class WealthCatIntroduceFragment extends BaseBackFragment {

    @BindView(R.id.left_btn)
    public TextView leftBtn;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.right_btn)
    public TextView rightBtn;

    public static WealthCatIntroduceFragment newInstance(){
        Bundle args = new Bundle();
        WealthCatIntroduceFragment fragment = new WealthCatIntroduceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wealth_cat_introduce;
    }



    /**
     * 初始化组件
     */
    @Override
    public void initView() {
       title.setText("招财猫介绍");
    }

    /**
     * Hands back-press handling straight to the base class, so back behaves as it does on any
     * other BaseBackFragment page.
     */
    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }


    @OnClick({
            R.id.left_btn
    })
    public void viewOnClick(View v) {
        // The back button is the only view whose taps are routed here.
        switch (v.getId()) {
            case R.id.left_btn:
                pop();
                break;
        }
    }
}
