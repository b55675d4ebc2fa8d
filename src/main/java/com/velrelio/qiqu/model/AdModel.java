/*
 * Carries the texts and counts of one ad overlay as plain fields. It is Parcelable so it can
 * travel in a Bundle: writeToParcel flattens the fields and the Parcel constructor, called through
 * CREATOR, rebuilds them. Every field may be null or 0 when the sender left it out.
 */
package com.velrelio.qiqu.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Ad overlay data the game page sends as ad_data (actions 13 to 15); AdLedFragment and
 * AdSceneFragment get it through their arguments under "model".
 */
public class AdModel implements Parcelable {

    private String title;
    private String leftBtn;
    private String rightBtn;
    private String offline;
    private String updateVideoCountInfo;
    /**
     * The one int field; all others are strings, and writeString and readString carry null as
     * null.
     */
    private int videoCount;
    private String addCoins;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLeftBtn() {
        return leftBtn;
    }

    public void setLeftBtn(String leftBtn) {
        this.leftBtn = leftBtn;
    }

    public String getRightBtn() {
        return rightBtn;
    }

    public void setRightBtn(String rightBtn) {
        this.rightBtn = rightBtn;
    }

    public String getOffline() {
        return offline;
    }

    public void setOffline(String offline) {
        this.offline = offline;
    }

    public String getUpdateVideoCountInfo() {
        return updateVideoCountInfo;
    }

    public void setUpdateVideoCountInfo(String updateVideoCountInfo) {
        this.updateVideoCountInfo = updateVideoCountInfo;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public String getAddCoins() {
        return addCoins;
    }

    public void setAddCoins(String addCoins) {
        this.addCoins = addCoins;
    }

    @Override
    public int describeContents() {
        // Zero says the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel constructor reads the fields back in this order.
        parcel.writeString(this.title);
        parcel.writeString(this.leftBtn);
        parcel.writeString(this.rightBtn);
        parcel.writeString(this.offline);
        parcel.writeString(this.updateVideoCountInfo);
        // This int sits between strings; writing or reading it with another type would shift every
        // later field.
        parcel.writeInt(this.videoCount);
        parcel.writeString(this.addCoins);
    }

    /**
     * Android finds this static field by name to rebuild the model from a Parcel; newArray serves
     * arrays of the type.
     */
    public static final Parcelable.Creator<AdModel> CREATOR = new Creator<AdModel>() {
        @Override
        public AdModel createFromParcel(Parcel parcel) {
            return new AdModel(parcel);
        }

        @Override
        public AdModel[] newArray(int size) {
            return new AdModel[size];
        }
    };

    /**
     * Reads fields in the order writeToParcel wrote them; a field added to only one of the two
     * would hand later fields the wrong values.
     */
    public AdModel(Parcel parcel) {
        this.title = parcel.readString();
        this.leftBtn = parcel.readString();
        this.rightBtn = parcel.readString();
        this.offline = parcel.readString();
        this.updateVideoCountInfo = parcel.readString();
        this.videoCount = parcel.readInt();
        this.addCoins = parcel.readString();
    }

    /**
     * fastjson builds the model through this constructor and the setters.
     */
    public AdModel() {
    }
}
