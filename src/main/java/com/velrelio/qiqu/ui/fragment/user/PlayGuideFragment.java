package com.velrelio.qiqu.ui.fragment.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.velrelio.qiqu.R;

import app.base.BaseBackFragment;

/**
 * Static guide page with only a title and a back button.
 */
public class PlayGuideFragment extends BaseBackFragment {
    @BindView(R.id.title)
    public TextView title;

    /**
     * Takes no arguments; the empty bundle only keeps the pattern of the other pages.
     */
    public static PlayGuideFragment newInstance() {
        Bundle args = new Bundle();
        PlayGuideFragment fragment = new PlayGuideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 2131296318;
    }


    @Override
    public void initView() {
        title.setText("玩法指南");
    }

    @OnClick(2131165386)
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case 2131165386:
                pop();
                break;
        }
    }
}
