/*
 * Single message type for both directions of the JS bridge. An incoming call is parsed into it
 * through the setters. A reply is built with the action constructor plus the needed setters and
 * then serialized for callJs. The red packet and ad payloads sit in nested models. Only the fields
 * the page or app actually set carry meaning; the rest keep their Java defaults.
 */
package com.velrelio.qiqu.model;

/**
 * Message exchanged with the game page through the JS bridge: parsed from the page's calls and
 * sent back with callJs.
 */
public class JsBridgeModel {

    private int action;
    private int actionType;
    private double fishDried;
    /**
     * A nested red packet payload that the app can pass on to its dialogs, because RedPacketModel
     * is Parcelable.
     */
    private RedPacketModel data;
    /**
     * The getter and setter names keep the underscore, so the JSON property name stays "ad_data".
     */
    private AdModel ad_data;
    private int screenHeight;
    private int screenWidth;
    private String phoneModel;
    private String channel;
    private String msg;

    public JsBridgeModel() {
    }

    /**
     * Shortcut for replies where only the action code matters. Every other field keeps its
     * default: 0, 0.0 or null.
     */
    public JsBridgeModel(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public double getFishDried() {
        return fishDried;
    }

    public void setFishDried(double fishDried) {
        this.fishDried = fishDried;
    }

    public RedPacketModel getData() {
        return data;
    }

    public void setData(RedPacketModel data) {
        this.data = data;
    }

    public AdModel getAd_data() {
        return ad_data;
    }

    public void setAd_data(AdModel ad_data) {
        this.ad_data = ad_data;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
