/*
 * Fills one team earnings row from an EarnModel: nickname, description, amount with a leading
 * plus, and formatted time.
 */
package com.velrelio.qiqu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrelio.qiqu.R;
import com.velrelio.qiqu.model.EarnModel;

import java.math.BigDecimal;

import app.util.DateUtil;

/**
 * Team earnings rows of EarnFragment: member nickname, description, amount and time.
 */
public class EarnAdapter extends BaseQuickAdapter<EarnModel, BaseViewHolder> {

    public EarnAdapter() {
        super(R.layout.item_earn);
    }

    @Override
    protected void convert(BaseViewHolder helper, EarnModel item) {
        helper.setText(R.id.item_nickname, item.getNickname());
        helper.setText(R.id.item_info, item.getInfo());
        // Trailing zeros are stripped and plain notation is kept: 1.50 gives "+1.5元", and 100.0,
        // which strips to 1E+2, still prints "+100元".
        helper.setText(R.id.item_amount, "+" + BigDecimal.valueOf(item.getEarn()).stripTrailingZeros().toPlainString() + "元");
        helper.setText(R.id.item_time, DateUtil.formatDateTime(item.getTime()));
    }
}
