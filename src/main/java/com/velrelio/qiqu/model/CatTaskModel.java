/*
 * Holds one task's state: its type, whether it is finished, the online time counted and a count.
 */
package com.velrelio.qiqu.model;

/**
 * One daily task state from /app/getFinishForceTask; onlineTime is in milliseconds.
 */
public class CatTaskModel {

    private int type;
    private boolean over;
    /**
     * A long because milliseconds pass the int limit of 2^31 - 1 after about 24.8 days.
     */
    private long onlineTime;
    private int count;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isOver() {
        return over;
    }

    public void setOver(boolean over) {
        this.over = over;
    }

    public long getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(long onlineTime) {
        this.onlineTime = onlineTime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
