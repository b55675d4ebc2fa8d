/*
 * Fills one asset record row from a MoneylListModel, showing the change as a bare signed number
 * with no unit.
 */
package com.velrelio.qiqu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrelio.qiqu.R;
import com.velrelio.qiqu.model.MoneylListModel;

import java.math.BigDecimal;

import app.util.DateUtil;

/**
 * Asset record rows of MyAssetsFragment (force, golds or wealth cats): description, time and the
 * signed change.
 */
public class MyAssetsAdapter extends BaseQuickAdapter<MoneylListModel, BaseViewHolder> {

    public MyAssetsAdapter() {
        super(R.layout.item_my_assets);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneylListModel item) {
        helper.setText(R.id.item_title, item.getTitle());
        helper.setText(R.id.item_time, DateUtil.formatDateTime(item.getCreateTime()));
        String amount = BigDecimal.valueOf(item.getAmount()).stripTrailingZeros().toPlainString();
        // Same sign rule as the money list without the 元 unit: 3.0 gives "+3", -0.25 gives "-0.25"
        // and 0 gives "0".
        helper.setText(R.id.item_amount, (item.getAmount() > 0 ? "+" : "") + amount);
        helper.setTextColor(R.id.item_amount, item.getAmount() > 0 ? 0xFFFF4444 : 0xFF333333);
    }
}
