/*
 * Fills one team member row from a MyCatCircleModel: the avatar loaded with a default image,
 * nickname, join time, and a real-name state shown only when stataType is not -1.
 */
package com.velrelio.qiqu.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrelio.qiqu.R;
import com.velrelio.qiqu.model.MyCatCircleModel;

import app.util.DateUtil;
import app.util.ImageLoadUtil;

/**
 * Team member rows of MyCatCircleFragment: avatar, nickname, time and state; stataType -1 (tab
 * 2) hides the state.
 */
public class MyCatCircleAdapter extends BaseQuickAdapter<MyCatCircleModel, BaseViewHolder> {

    public MyCatCircleAdapter() {
        super(R.layout.item_my_cat_circle);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCatCircleModel item) {
        ImageLoadUtil.loadImageWithDefault(helper.itemView.getContext(), helper.getView(R.id.item_avatar), item.getAvatar());
        helper.setText(R.id.item_nickname, item.getNickname());
        helper.setText(R.id.item_time, DateUtil.formatDateTime(item.getCreateTime()));
        // Both branches set the visibility because rows are recycled; a row once hidden would
        // otherwise stay hidden for the next member.
        if (item.getStataType() == -1) {
            helper.getView(R.id.item_state).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.item_state).setVisibility(View.VISIBLE);
            // Only stataType 1 counts as named; every other value except -1 shows "未实名".
            helper.setText(R.id.item_state, item.getStataType() == 1 ? "已实名" : "未实名");
        }
    }
}
