/*
 * Shows the fragment_cash_instructions layout with its title set, and closes when leftBtn is
 * pressed.
 */
package com.velrelio.qiqu.ui.fragment.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.velrelio.qiqu.R;

import app.base.BaseBackFragment;

/**
 * 描述：提现说明
 */
public class CashInstructionsFragment extends BaseBackFragment {
    public static CashInstructionsFragment newInstance() {
        Bundle args = new Bundle();
        CashInstructionsFragment fragment = new CashInstructionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.leftBtn)
    public TextView leftBtn;
    @BindView(R.id.title)
    public TextView title;
    /**
     * Bound but never changed here, so it keeps its state from the layout.
     */
    @BindView(R.id.rightBtn)
    public TextView rightBtn;

    @Override
    public void initView() {
        title.setText("提现说明");
    }

    @OnClick({R.id.leftBtn})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.leftBtn:
                // Popping is the only action, and no result is passed back.
                pop();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cash_instructions;
    }
}
