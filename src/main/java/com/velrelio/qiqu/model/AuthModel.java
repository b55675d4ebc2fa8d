/*
 * Holds the user's real name and ID card number as two strings, each null until set.
 */
package com.velrelio.qiqu.model;

/**
 * Stored real-name data from /app/getAuthRealName.
 */
public class AuthModel {

    private String realName;
    private String cardId;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
