package com.velrelio.qiqu.model;

/**
 * Reply of /app/bindPhone; hasInvited tells whether the user already has an inviter.
 */
public class BindPhoneModel {

    private boolean hasInvited;

    public boolean isHasInvited() {
        return hasInvited;
    }

    /**
     * false is also the value when the reply lacks the field.
     */
    public void setHasInvited(boolean hasInvited) {
        this.hasInvited = hasInvited;
    }
}
