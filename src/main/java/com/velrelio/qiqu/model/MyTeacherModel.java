/*
 * Plain bean for the inviter's profile: id, avatar, nickname, mobile, level and a like flag. It is
 * filled through the setters and shown through the getters.
 */
package com.velrelio.qiqu.model;

/**
 * The user's teacher (inviter) from /app/myTeacher; like tells whether the user liked them.
 */
public class MyTeacherModel {

    private int id;
    private String avatar;
    private String nickname;
    private String mobile;
    private int level;
    /**
     * The boolean getter is named isLike, so the bean property stays "like". If the key is missing
     * the flag defaults to false.
     */
    private boolean like;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }
}
