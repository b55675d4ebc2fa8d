/*
 * Plain bean holding the invitation page's figures: child and grandson counts, their force values,
 * and the invitation URL. It is filled by setters and read by getters.
 */
package com.velrelio.qiqu.model;

/**
 * Invitation figures from /app/invitationInfo.
 */
public class MyInvitationCodeModel {

    /**
     * The four counts are ints and read 0 when a key is absent.
     */
    private int childForce;
    private int grandsonForce;
    private int childNum;
    private int grandsonNum;
    /**
     * This is null when the response has no URL, so anything that shares or shows it has to handle
     * that case.
     */
    private String invitationUrl;

    public int getChildForce() {
        return childForce;
    }

    public void setChildForce(int childForce) {
        this.childForce = childForce;
    }

    public int getGrandsonForce() {
        return grandsonForce;
    }

    public void setGrandsonForce(int grandsonForce) {
        this.grandsonForce = grandsonForce;
    }

    public int getChildNum() {
        return childNum;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }

    public int getGrandsonNum() {
        return grandsonNum;
    }

    public void setGrandsonNum(int grandsonNum) {
        this.grandsonNum = grandsonNum;
    }

    public String getInvitationUrl() {
        return invitationUrl;
    }

    public void setInvitationUrl(String invitationUrl) {
        this.invitationUrl = invitationUrl;
    }
}
