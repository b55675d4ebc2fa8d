/*
 * Fills one notice row from a NoticeModel: title, date without time, and a read mark.
 */
package com.velrelio.qiqu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrelio.qiqu.R;
import com.velrelio.qiqu.model.NoticeModel;

import app.util.DateUtil;

/**
 * Notice rows of NoticeFragment: title, date and whether the notice has been read.
 */
public class NoticeAdapter extends BaseQuickAdapter<NoticeModel, BaseViewHolder> {

    public NoticeAdapter() {
        super(R.layout.item_notice);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeModel item) {
        helper.setText(R.id.item_title, item.getTitle());
        helper.setText(R.id.item_time, DateUtil.formatDate(item.getTime()));
        // The read flag sets both the label and its colour: read is grey (0xFF999999), unread is
        // red (0xFFFF4444).
        helper.setText(R.id.item_read, item.isRead() ? "已读" : "未读");
        helper.setTextColor(R.id.item_read, item.isRead() ? 0xFF999999 : 0xFFFF4444);
    }
}
