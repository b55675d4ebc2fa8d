/*
 * Plain data holder for an earnings dialog: a yesterday/history summary, a set of integer counts
 * over several time windows, and the list of history rows in the nested ListBean. The JSON mapping
 * fills the fields through the public no-argument constructor and the setters, and callers read
 * them back through the getters. Nothing is computed or checked here. Any key missing from the
 * response keeps the Java default: 0 for the numbers and null for the list.
 */
package com.velrelio.qiqu.model;

import java.util.List;

/**
 * Ad earnings summary and history from /app/earnHistoryInfo.
 */
public class EarnDialogModel {

    /**
     * The three earnings amounts are doubles, so fractional values pass through unchanged; the
     * display code decides the rounding.
     */
    private double yesterdayEarn;
    private double historyEarn;
    private double yesterdayEarnOne;
    /**
     * The five count fields are ints, one overall and one each for the 30-day, 7-day, 1-day and
     * 1-hour windows.
     */
    private int allWealthCat;
    private int allWealthCat30d;
    private int allWealthCat7d;
    private int allWealthCat1d;
    private int allWealthCat1h;
    private int residueCat;
    /**
     * This is null, not empty, when the response has no list, so a caller must check it before
     * iterating.
     */
    private List<ListBean> list;

    public double getYesterdayEarn() {
        return yesterdayEarn;
    }

    public void setYesterdayEarn(double yesterdayEarn) {
        this.yesterdayEarn = yesterdayEarn;
    }

    public double getHistoryEarn() {
        return historyEarn;
    }

    public void setHistoryEarn(double historyEarn) {
        this.historyEarn = historyEarn;
    }

    public double getYesterdayEarnOne() {
        return yesterdayEarnOne;
    }

    public void setYesterdayEarnOne(double yesterdayEarnOne) {
        this.yesterdayEarnOne = yesterdayEarnOne;
    }

    public int getAllWealthCat() {
        return allWealthCat;
    }

    public void setAllWealthCat(int allWealthCat) {
        this.allWealthCat = allWealthCat;
    }

    public int getAllWealthCat30d() {
        return allWealthCat30d;
    }

    public void setAllWealthCat30d(int allWealthCat30d) {
        this.allWealthCat30d = allWealthCat30d;
    }

    public int getAllWealthCat7d() {
        return allWealthCat7d;
    }

    public void setAllWealthCat7d(int allWealthCat7d) {
        this.allWealthCat7d = allWealthCat7d;
    }

    public int getAllWealthCat1d() {
        return allWealthCat1d;
    }

    public void setAllWealthCat1d(int allWealthCat1d) {
        this.allWealthCat1d = allWealthCat1d;
    }

    public int getAllWealthCat1h() {
        return allWealthCat1h;
    }

    public void setAllWealthCat1h(int allWealthCat1h) {
        this.allWealthCat1h = allWealthCat1h;
    }

    public int getResidueCat() {
        return residueCat;
    }

    public void setResidueCat(int residueCat) {
        this.residueCat = residueCat;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One earnings history row; time is in seconds (10 digits) or milliseconds.
     */
    public static class ListBean {

        private String nickname;
        private String info;
        /**
         * This is a long because a millisecond value is far above the int maximum of
         * 2,147,483,647. A 10-digit seconds value also fits, and the reader decides which unit it
         * is.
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

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
