/*
 * Holds one app update record (version code, update text, download address, version string,
 * creation time, id and a must-update flag) and lets Android pass it between components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same order:
 * an int, four strings, an int, then a byte for the boolean. Changing the order in one without the
 * other shifts every later read.
 */
package com.velrelio.qiqu.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateModel implements Parcelable {


    public int updateVersionCode;
    public String updateInfo;
    public String downUrl;
    public String appvsn;
    public String createTime;

    public int id;
    public boolean updateMust;

    public String getAppvsn() {
        return appvsn;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public int getId() {
        return id;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public int getUpdateVersionCode() {
        return updateVersionCode;
    }

    public boolean isUpdateMust() {
        return updateMust;
    }

    public void setAppvsn(String appvsn) {
        this.appvsn = appvsn;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    public void setUpdateMust(boolean updateMust) {
        this.updateMust = updateMust;
    }

    public void setUpdateVersionCode(int updateVersionCode) {
        this.updateVersionCode = updateVersionCode;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, so there are no special contents to
        // report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.updateVersionCode);
        parcel.writeString(this.updateInfo);
        parcel.writeString(this.downUrl);
        parcel.writeString(this.appvsn);
        parcel.writeString(this.createTime);
        parcel.writeInt(this.id);
        // The boolean goes out as one byte, 1 for true and 0 for false, because the Parcel
        // constructor reads it back as a byte.
        parcel.writeByte(this.updateMust ? (byte) 1 : (byte) 0);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances. Each one comes from the
     * Parcel constructor, and newArray only allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<UpdateModel> CREATOR = new Creator<UpdateModel>() {
        @Override
        public UpdateModel createFromParcel(Parcel parcel) {
            return new UpdateModel(parcel);
        }

        @Override
        public UpdateModel[] newArray(int size) {
            return new UpdateModel[size];
        }
    };

    public UpdateModel(Parcel parcel) {
        this.updateVersionCode = parcel.readInt();
        this.updateInfo = parcel.readString();
        this.downUrl = parcel.readString();
        this.appvsn = parcel.readString();
        this.createTime = parcel.readString();
        this.id = parcel.readInt();
        // Any nonzero byte reads as true, so the 1 written for true restores true and the 0
        // restores false.
        this.updateMust = parcel.readByte() != 0;
    }

    /**
     * A new instance has its ints at 0, its strings null and updateMust false until the setters or
     * public fields are filled.
     */
    public UpdateModel() {
    }

}
