package com.velrelio.qiqu.model;

/**
 * One team member from /app/myCatCircle; stataType 1 is verified, 0 not yet, and -1 (set on tab
 * 2) shows no state. createTime is in seconds (10 digits) or milliseconds.
 */
public class MyCatCircleModel {

    private String avatar;
    private String nickname;
    /**
     * A 10-digit value is seconds (×1000 for milliseconds). A 13-digit value is already
     * milliseconds.
     */
    private long createTime;
    /**
     * 1 and 0 come with the member. The app writes -1 over them on tab 2 so that no state is
     * shown.
     */
    private int stataType;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getStataType() {
        return stataType;
    }

    public void setStataType(int stataType) {
        this.stataType = stataType;
    }
}
