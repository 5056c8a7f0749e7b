/*
 * Value object for one intercepted notification, stored through NotificationDao and passed between
 * components as a Parcelable. The cursor constructor and NotificationDao.fillContentValues cover
 * every field except pendingIntent, which exists only in memory and in parcels. writeToParcel and
 * the Parcel constructor must list fields in the same order, and the ignore flag is kept as an int
 * where only 1 means true.
 */
package com.bravalin.management.nmd.database.Notification;

import android.app.PendingIntent;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

public class NotificationEntity implements Parcelable {

    public long id;

    public String title;
    public String content;
    public int smallIconId;

    public long when;

    /**
     * Not stored in noti_interceptor; it survives only through writeToParcel, so an entity loaded
     * from the database has it null.
     */
    public PendingIntent pendingIntent;

    public String pkgName;

    public boolean ignoreWhiteList;

    public NotificationEntity() {
    }

    /**
     * Columns are found by name, so the cursor must be on a row holding all seven table columns,
     * such as one queried with NotificationDao.ALL_COLUMNS.
     */
    public NotificationEntity(Cursor cursor) {
        id = cursor.getLong(cursor.getColumnIndex("_id"));
        title = cursor.getString(cursor.getColumnIndex(NotificationDao.TITLE));
        content = cursor.getString(cursor.getColumnIndex(NotificationDao.CONTENT));
        smallIconId = cursor.getInt(cursor.getColumnIndex(NotificationDao.SMALL_ICON_ID));
        when = cursor.getLong(cursor.getColumnIndex(NotificationDao.WHEN));
        pkgName = cursor.getString(cursor.getColumnIndex(NotificationDao.PKG_NAME));
        // A stored 1 means true; 0 and every other value mean false.
        if (cursor.getInt(cursor.getColumnIndex(NotificationDao.IGNORE_WHITE_LIST))==1) {
            ignoreWhiteList = true;
        } else {
            ignoreWhiteList = false;
        }
    }

    public String getContent() {
        return content;
    }

    public long getId() {
        return id;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public String getPkgName() {
        return pkgName;
    }

    public int getSmallIconId() {
        return smallIconId;
    }

    public String getTitle() {
        return title;
    }

    public long getWhen() {
        return when;
    }

    public boolean isIgnoreWhiteList() {
        return ignoreWhiteList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIgnoreWhiteList(boolean ignoreWhiteList) {
        this.ignoreWhiteList = ignoreWhiteList;
    }

    public void setPendingIntent(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setSmallIconId(int smallIconId) {
        this.smallIconId = smallIconId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWhen(long when) {
        this.when = when;
    }

    @Override
    public String toString() {
        return "NotificationEntity{" +
                "id='" + id + "'" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", smallIconId=" + smallIconId +
                ", when=" + when +
                ", pendingIntent=" + pendingIntent +
                ", pkgName='" + pkgName + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, title, content, icon id, time, pendingIntent, package and flag in that order, and
     * NotificationEntity(Parcel) reads them back by position. Adding a field to only one of the
     * two methods shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeInt(this.smallIconId);
        dest.writeLong(this.when);
        // writeParcelable records the object's class name before its contents and also accepts
        // null, so an entity without a pendingIntent can still be parcelled.
        dest.writeParcelable(this.pendingIntent, flags);
        dest.writeString(this.pkgName);
        if (ignoreWhiteList) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
        }
    }

    public NotificationEntity(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.content = in.readString();
        this.smallIconId = in.readInt();
        this.when = in.readLong();
        // The class loader of PendingIntent is passed so that the stored class name can be
        // resolved when the parcel is read.
        this.pendingIntent = in.readParcelable(PendingIntent.class.getClassLoader());
        this.pkgName = in.readString();
        if (in.readInt() == 1) {
            ignoreWhiteList = true;
        } else {
            ignoreWhiteList = false;
        }
    }

    /**
     * Parcel looks up this public static field to rebuild instances and arrays.
     */
    public static final Creator<NotificationEntity> CREATOR = new Creator<NotificationEntity>() {
        @Override
        public NotificationEntity createFromParcel(Parcel source) {
            return new NotificationEntity(source);
        }

        @Override
        public NotificationEntity[] newArray(int size) {
            return new NotificationEntity[size];
        }
    };
}
