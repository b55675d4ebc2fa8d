/*
 * Fills one change record row from a MoneylListModel, marking gains with a plus sign and red text.
 */
package com.velrelio.qiqu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrelio.qiqu.R;
import com.velrelio.qiqu.model.MoneylListModel;

import java.math.BigDecimal;

import app.util.DateUtil;

/**
 * Change record rows of MoneyListFragment: description, time and the signed amount in 元.
 */
public class MoneyListAdapter extends BaseQuickAdapter<MoneylListModel, BaseViewHolder> {

    public MoneyListAdapter() {
        super(R.layout.item_money_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneylListModel item) {
        helper.setText(R.id.item_title, item.getTitle());
        helper.setText(R.id.item_time, DateUtil.formatDateTime(item.getCreateTime()));
        String amount = BigDecimal.valueOf(item.getAmount()).stripTrailingZeros().toPlainString();
        // Only amounts above zero get a plus; a negative BigDecimal carries its own minus, so -2.0
        // gives "-2元" and 0 gives "0元".
        helper.setText(R.id.item_amount, (item.getAmount() > 0 ? "+" : "") + amount + "元");
        // Gains are red (0xFFFF4444); zero and losses are dark grey (0xFF333333).
        helper.setTextColor(R.id.item_amount, item.getAmount() > 0 ? 0xFFFF4444 : 0xFF333333);
    }
}
