/*
 * Plain bean for one team earnings row, filled by the JSON mapping through its setters and read by
 * the list code through its getters.
 */
package com.velrelio.qiqu.model;

/**
 * One team earnings row from /app/earnList; time is in seconds (10 digits) or milliseconds.
 */
public class EarnModel {

    private String nickname;
    private String info;
    private double earn;
    /**
     * This is a long so that both the seconds form and the larger millisecond form fit without
     * overflow.
     */
    private long time;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public double getEarn() {
        return earn;
    }

    public void setEarn(double earn) {
        this.earn = earn;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
