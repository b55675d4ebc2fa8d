/*
 * Red packet bean filled either by JSON mapping, through the no-argument constructor and setters,
 * or from a Parcel when a dialog reads it from its arguments. writeToParcel and the Parcel
 * constructor handle eight fields in one fixed order: two ints, four strings, an int and a double.
 * Reordering or retyping either side alone corrupts every field after the change. The dialogs
 * branch on viewsFlg, and the other fields only carry text, a URL and a score.
 */
package com.velrelio.qiqu.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A red packet from the game page, /app/redPacketList or the stored "RedPacketInfo" JSON; the
 * dialogs get it through their arguments. viewsFlg 1 opens by video, 2 by share, else by claim.
 */
public class RedPacketModel implements Parcelable {

    private int id;
    private int rid;
    private String redpackageUrl;
    private String taskName;
    private String desc;
    private String secDesc;
    private int viewsFlg;
    /**
     * The score is a double and crosses the parcel with writeDouble and readDouble, so it comes
     * back exactly.
     */
    private double score;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public String getRedpackageUrl() {
        return redpackageUrl;
    }

    public void setRedpackageUrl(String redpackageUrl) {
        this.redpackageUrl = redpackageUrl;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSecDesc() {
        return secDesc;
    }

    public void setSecDesc(String secDesc) {
        this.secDesc = secDesc;
    }

    public int getViewsFlg() {
        return viewsFlg;
    }

    public void setViewsFlg(int viewsFlg) {
        this.viewsFlg = viewsFlg;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    /**
     * The value 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel constructor reads the fields back in this order.
        parcel.writeInt(this.id);
        parcel.writeInt(this.rid);
        parcel.writeString(this.redpackageUrl);
        parcel.writeString(this.taskName);
        parcel.writeString(this.desc);
        parcel.writeString(this.secDesc);
        parcel.writeInt(this.viewsFlg);
        parcel.writeDouble(this.score);
    }

    /**
     * Android looks up the creator by this exact field name. createFromParcel passes the Parcel to
     * the constructor below.
     */
    public static final Parcelable.Creator<RedPacketModel> CREATOR = new Creator<RedPacketModel>() {
        @Override
        public RedPacketModel createFromParcel(Parcel parcel) {
            return new RedPacketModel(parcel);
        }

        @Override
        public RedPacketModel[] newArray(int size) {
            return new RedPacketModel[size];
        }
    };

    /**
     * The constructor must read in the order writeToParcel wrote. Strings may come back null if
     * they were null when written.
     */
    public RedPacketModel(Parcel parcel) {
        this.id = parcel.readInt();
        this.rid = parcel.readInt();
        this.redpackageUrl = parcel.readString();
        this.taskName = parcel.readString();
        this.desc = parcel.readString();
        this.secDesc = parcel.readString();
        this.viewsFlg = parcel.readInt();
        this.score = parcel.readDouble();
    }

    /**
     * fastjson builds the model through this constructor and the setters.
     */
    public RedPacketModel() {
    }
}
