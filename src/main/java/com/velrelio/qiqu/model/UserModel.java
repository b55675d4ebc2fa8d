/*
 * Carries a user's profile as public mutable fields with matching getters and setters:
 * identifiers, nickname, avatar and phone, counters such as level, golds and silver, two balances,
 * invitation data and three privacy flags. No method checks or converts a value. Each setter
 * stores its argument as given, and because the fields are public, code can also bypass the
 * accessors. BindPhoneActivity and BindPhoneInvitationCodeActivity receive an instance from the
 * user info request and pass it to UserManager for saving.
 */
package com.velrelio.qiqu.model;

public class UserModel {

    /**
     * This balance is a double while totalBalance is an int, so only this one keeps a fraction. An
     * amount of 12.5 stays 12.5 here, but totalBalance can hold only 12 or 13.
     */
    public double availableBalance;
    public String avatar;
    public int catLevel;
    public String catName;
    public String charTxt;
    public String charUrl;
    public int force;
    public int golds;
    /**
     * Like every boolean here, this starts false on a new instance until a setter or the filling
     * code changes it.
     */
    public boolean hasInitPassword;
    public int id;
    public String invitationCode;
    public String invitationUrl;
    /**
     * This single field is behind two getter names, isIsVerified and isVerified, and two setter
     * names, setIsVerified and setVerified.
     */
    public boolean isVerified;
    public int level;
    public String loginTime;
    public String nickname;
    public String phone;
    /**
     * The three privacy flags are independent booleans, and no method keeps them consistent with
     * each other.
     */
    public boolean privacyVisibleToChild;
    public boolean privacyVisibleToFather;
    public boolean privacyVisibleToGrandfather;
    public int sex;
    public int sign;
    public int silver;
    public String tencentOpenid;
    public int totalBalance;
    public int wealthCat;

    public double getAvailableBalance() {
        return availableBalance;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCatLevel() {
        return catLevel;
    }

    public String getCatName() {
        return catName;
    }

    public String getCharTxt() {
        return charTxt;
    }

    public String getCharUrl() {
        return charUrl;
    }

    public int getForce() {
        return force;
    }

    public int getGolds() {
        return golds;
    }

    public int getId() {
        return id;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getInvitationUrl() {
        return invitationUrl;
    }

    public int getLevel() {
        return level;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public int getSex() {
        return sex;
    }

    public int getSign() {
        return sign;
    }

    public int getSilver() {
        return silver;
    }

    public String getTencentOpenid() {
        return tencentOpenid;
    }

    public int getTotalBalance() {
        return totalBalance;
    }

    public int getWealthCat() {
        return wealthCat;
    }

    public boolean isHasInitPassword() {
        return hasInitPassword;
    }

    /**
     * Returns the same field as isVerified, so the two names always agree.
     */
    public boolean isIsVerified() {
        return isVerified;
    }

    public boolean isPrivacyVisibleToChild() {
        return privacyVisibleToChild;
    }

    public boolean isPrivacyVisibleToFather() {
        return privacyVisibleToFather;
    }

    public boolean isPrivacyVisibleToGrandfather() {
        return privacyVisibleToGrandfather;
    }

    /**
     * Reads the same field as isIsVerified.
     */
    public boolean isVerified() {
        return isVerified;
    }

    public void setAvailableBalance(double availableBalance) {
        this.availableBalance = availableBalance;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCatLevel(int catLevel) {
        this.catLevel = catLevel;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public void setCharTxt(String charTxt) {
        this.charTxt = charTxt;
    }

    public void setCharUrl(String charUrl) {
        this.charUrl = charUrl;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public void setGolds(int golds) {
        this.golds = golds;
    }

    public void setHasInitPassword(boolean hasInitPassword) {
        this.hasInitPassword = hasInitPassword;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setInvitationUrl(String invitationUrl) {
        this.invitationUrl = invitationUrl;
    }

    /**
     * Writes the same field as setVerified, so whichever of the two runs last decides the value.
     */
    public void setIsVerified(boolean isVerified) {
        this.isVerified = isVerified;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrivacyVisibleToChild(boolean privacyVisibleToChild) {
        this.privacyVisibleToChild = privacyVisibleToChild;
    }

    public void setPrivacyVisibleToFather(boolean privacyVisibleToFather) {
        this.privacyVisibleToFather = privacyVisibleToFather;
    }

    public void setPrivacyVisibleToGrandfather(boolean privacyVisibleToGrandfather) {
        this.privacyVisibleToGrandfather = privacyVisibleToGrandfather;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public void setSilver(int silver) {
        this.silver = silver;
    }

    public void setTencentOpenid(String tencentOpenid) {
        this.tencentOpenid = tencentOpenid;
    }

    /**
     * Takes an int, so a caller holding a fractional amount must round or truncate it before
     * calling.
     */
    public void setTotalBalance(int totalBalance) {
        this.totalBalance = totalBalance;
    }

    /**
     * Assigns without this., which works because the parameter is named verified and does not
     * shadow the field.
     */
    public void setVerified(boolean verified) {
        isVerified = verified;
    }

    public void setWealthCat(int wealthCat) {
        this.wealthCat = wealthCat;
    }
}
