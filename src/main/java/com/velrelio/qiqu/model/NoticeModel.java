/*
 * Notice bean that JSON mapping fills through the no-argument constructor and setters. It
 * implements Parcelable so a fragment can receive it in its arguments. writeToParcel and the
 * Parcel constructor must handle the same six fields in the same order and with matching types,
 * because the Parcel has no field names. Adding a field means adding it at the same position in
 * both places.
 */
package com.velrelio.qiqu.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One notice from /app/noticeMsg; time is in milliseconds. NoticeInfoFragment gets it through its
 * arguments under "model".
 */
public class NoticeModel implements Parcelable {

    private int noticeId;
    private String title;
    private String info;
    private String author;
    private long time;
    private boolean read;

    public int getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(int noticeId) {
        this.noticeId = noticeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    /**
     * Returning 0 tells Android that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel constructor reads the fields back in this order.
        parcel.writeInt(this.noticeId);
        parcel.writeString(this.title);
        parcel.writeString(this.info);
        parcel.writeString(this.author);
        parcel.writeLong(this.time);
        // Parcel has no boolean writer here, so the flag travels as a byte. The constructor turns
        // any non-zero byte back into true.
        parcel.writeByte(this.read ? (byte) 1 : (byte) 0);
    }

    /**
     * Android finds the creator by reflection under this exact public static final name. Renaming
     * it or dropping it breaks unparceling.
     */
    public static final Parcelable.Creator<NoticeModel> CREATOR = new Creator<NoticeModel>() {
        @Override
        public NoticeModel createFromParcel(Parcel parcel) {
            return new NoticeModel(parcel);
        }

        @Override
        public NoticeModel[] newArray(int size) {
            return new NoticeModel[size];
        }
    };

    /**
     * The reads mirror writeToParcel one for one. A mismatch would shift every later field.
     */
    public NoticeModel(Parcel parcel) {
        this.noticeId = parcel.readInt();
        this.title = parcel.readString();
        this.info = parcel.readString();
        this.author = parcel.readString();
        this.time = parcel.readLong();
        this.read = parcel.readByte() != 0;
    }

    /**
     * fastjson builds the model through this constructor and the setters.
     */
    public NoticeModel() {
    }
}
