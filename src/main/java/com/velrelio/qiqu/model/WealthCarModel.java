/*
 * Holds one record of earnings figures as public fields with getters and setters: several amounts
 * and progress values, a target, a speed-up value, title and info text, a show flag, and id, uid
 * and type numbers. Setters store values unchanged, so no range is checked anywhere.
 */
package com.velrelio.qiqu.model;

public class WealthCarModel {

    /**
     * The amounts mix types: activityEarn, totalEarn and fishDried are doubles, while targetEarn
     * and wealthCarEarn are ints that cannot hold a fraction.
     */
    public double activityEarn;
    /**
     * Nothing here bounds either progress value. A negative number, or one above whatever maximum
     * a view expects, is stored as given.
     */
    public double earnProgress;
    public double fishDried;
    public int id;
    public double speedUp;
    public int targetEarn;
    public double totalEarn;
    public int wealthCarEarn;
    public String wealthCarInfo;
    public double wealthCarProgress;
    public String wealthCarTitle;
    /**
     * This flag is false on a new instance until it is set.
     */
    public boolean wealthCatShow;
    /**
     * The uid and id fields are separate ints, and no code here links or compares them.
     */
    public int uid;
    public int type;

    public double getActivityEarn() {
        return activityEarn;
    }

    public double getEarnProgress() {
        return earnProgress;
    }

    public double getFishDried() {
        return fishDried;
    }

    public int getId() {
        return id;
    }

    public double getSpeedUp() {
        return speedUp;
    }

    public int getTargetEarn() {
        return targetEarn;
    }

    public double getTotalEarn() {
        return totalEarn;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public int getWealthCarEarn() {
        return wealthCarEarn;
    }

    public String getWealthCarInfo() {
        return wealthCarInfo;
    }

    public double getWealthCarProgress() {
        return wealthCarProgress;
    }

    public String getWealthCarTitle() {
        return wealthCarTitle;
    }

    public boolean isWealthCatShow() {
        return wealthCatShow;
    }

    public void setActivityEarn(double activityEarn) {
        this.activityEarn = activityEarn;
    }

    public void setEarnProgress(double earnProgress) {
        this.earnProgress = earnProgress;
    }

    public void setFishDried(double fishDried) {
        this.fishDried = fishDried;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSpeedUp(double speedUp) {
        this.speedUp = speedUp;
    }

    public void setTargetEarn(int targetEarn) {
        this.targetEarn = targetEarn;
    }

    public void setTotalEarn(double totalEarn) {
        this.totalEarn = totalEarn;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setWealthCarEarn(int wealthCarEarn) {
        this.wealthCarEarn = wealthCarEarn;
    }

    public void setWealthCarInfo(String wealthCarInfo) {
        this.wealthCarInfo = wealthCarInfo;
    }

    public void setWealthCarProgress(double wealthCarProgress) {
        this.wealthCarProgress = wealthCarProgress;
    }

    public void setWealthCarTitle(String wealthCarTitle) {
        this.wealthCarTitle = wealthCarTitle;
    }

    public void setWealthCatShow(boolean wealthCatShow) {
        this.wealthCatShow = wealthCatShow;
    }
}
