/*
 * Holds a document's path, name, size, modification time and a mutable selection flag, and can be
 * passed in a Parcel.
 */
package com.cynemex.ai13.util.pickvideo.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A document found on storage. Two entries are equal when they name the same path, so a choice
 * survives reloading the list.
 */
public class NormalFile implements Parcelable {
    private String path;
    private String name;
    private long size;
    private long date;
    /**
     * Not part of equality, so a checked and an unchecked entry for the same path are equal.
     */
    private boolean selected;

    public NormalFile(String path, String name, long size, long date) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.date = date;
    }

    protected NormalFile(Parcel in) {
        // Java evaluates arguments left to right, so the values are read in the same order
        // writeToParcel writes them.
        this(in.readString(), in.readString(), in.readLong(), in.readLong());
        // The flag travels as one byte, 1 for checked.
        selected = in.readByte() != 0;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public long getDate() {
        return date;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        // Only path counts; name, size, date and selection are ignored.
        return o instanceof NormalFile && path.equals(((NormalFile) o).path);
    }

    @Override
    public int hashCode() {
        // Agrees with equals, so hash sets and maps treat entries for one path as a single key.
        return path.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format; it must match the read order in the Parcel
        // constructor.
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(size);
        dest.writeLong(date);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public static final Creator<NormalFile> CREATOR = new Creator<NormalFile>() {
        @Override
        public NormalFile createFromParcel(Parcel in) {
            return new NormalFile(in);
        }

        @Override
        public NormalFile[] newArray(int size) {
            return new NormalFile[size];
        }
    };
}
