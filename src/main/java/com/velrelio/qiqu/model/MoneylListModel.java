package com.velrelio.qiqu.model;

/**
 * One record row from /app/record (change, force, golds or wealth cats); amount is signed and
 * createTime is in seconds (10 digits) or milliseconds.
 */
public class MoneylListModel {

    private String title;
    /**
     * Signed, so a deduction arrives negative. There is no separate in/out flag.
     */
    private double amount;
    /**
     * A 10-digit value is seconds (×1000 for milliseconds). A 13-digit value is already
     * milliseconds.
     */
    private long createTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
