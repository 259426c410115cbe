/*
 * Parcelable record of one picked image, passed between screens inside a Parcel. A media scan
 * fills it through the six-argument constructor, and the picker later sets file, num and checked.
 * The Parcel constructor and writeToParcel must keep the same field order. CREATOR is how Android
 * rebuilds instances from that stream.
 */
package com.example.link.yuejiajia.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picked image. path is the original file, file the compressed copy that gets uploaded, and
 * num its 1-based place in the selection. An empty instance is the grid's "add photo" cell.
 */
public class LocalMedia implements Parcelable {

    private String path;
    private String file;
    private String filterPath;
    private long duration;
    private int mediaType;
    private String mimeType;
    private int width;
    private int height;
    private int num;
    private boolean checked;

    /**
     * Leaves every field at its default: null strings, zero numbers and unchecked.
     */
    public LocalMedia() {
    }

    /**
     * Fills what a media scan knows; file, filterPath, num and checked keep their defaults until
     * set later.
     */
    public LocalMedia(String path, long duration, int mediaType, String mimeType, int width, int height) {
        this.path = path;
        this.duration = duration;
        this.mediaType = mediaType;
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a new field must be added to
     * both at the same place, or every field after it reads a wrong value.
     */
    protected LocalMedia(Parcel in) {
        path = in.readString();
        file = in.readString();
        filterPath = in.readString();
        duration = in.readLong();
        mediaType = in.readInt();
        mimeType = in.readString();
        width = in.readInt();
        height = in.readInt();
        num = in.readInt();
        // A boolean travels as one byte, and any non-zero byte reads back as true.
        checked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(file);
        dest.writeString(filterPath);
        dest.writeLong(duration);
        dest.writeInt(mediaType);
        dest.writeString(mimeType);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(num);
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are among the contents.
        return 0;
    }

    /**
     * Without this field, a LocalMedia cannot be read back out of an Intent or Bundle.
     */
    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getFilterPath() {
        return filterPath;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
