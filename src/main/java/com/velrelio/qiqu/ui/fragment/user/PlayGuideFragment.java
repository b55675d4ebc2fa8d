/*
 * Shows the play guide page from its layout; the code only sets the title text and pops the page
 * when the back button is tapped.
 */
package com.velrelio.qiqu.ui.fragment.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.velrelio.qiqu.R;

import app.base.BaseBackFragment;

public class PlayGuideFragment extends BaseBackFragment {
    @BindView(R.id.title)
    public TextView title;

    /**
     * The arguments are empty; the page needs no input.
     */
    public static PlayGuideFragment newInstance() {
        Bundle args = new Bundle();
        PlayGuideFragment fragment = new PlayGuideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_play_guide;
    }


    @Override
    public void initView() {
        title.setText("玩法指南");
    }

    @OnClick(R.id.left_btn)
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                pop();
                break;
        }
    }
}
