/*
 * Defines one row of the Room table creationRecordInfo, which can also be passed through an
 * Android Parcel. The Parcel constructor reads the seven fields in the same order that
 * writeToParcel writes them, and reads the generated id last.
 */
package com.cynemex.ai13.database.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "creationRecordInfo")
data class CreationRecordInfo(
    @ColumnInfo var groupId: Int,
    @ColumnInfo var title: String,
    @ColumnInfo var sendData: String,
    @ColumnInfo var result: String,
    @ColumnInfo var time: Long,
    @ColumnInfo var userName: String,
    @ColumnInfo var img: String
) : Parcelable {
    /**
     * Declared in the class body, so it is left out of the data class equals, hashCode and copy.
     * With autoGenerate, a value of 0 lets Room assign the key on insert.
     */
    @ColumnInfo
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    /**
     * The read order must match writeToParcel. Each string slot is forced non-null with !!, so a
     * null there throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
        // The id comes last because writeToParcel writes it after the other fields.
        id = parcel.readInt()
    }

    /**
     * Builds a blank record: group 0, empty strings and time 0.
     */
    constructor() : this(0, "", "", "", 0,"", "") {
        id = 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(groupId)
        parcel.writeString(title)
        parcel.writeString(sendData)
        parcel.writeString(result)
        parcel.writeLong(time)
        parcel.writeString(userName)
        parcel.writeString(img)
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreationRecordInfo> {
        override fun createFromParcel(parcel: Parcel): CreationRecordInfo {
            return CreationRecordInfo(parcel)
        }

        override fun newArray(size: Int): Array<CreationRecordInfo?> {
            return arrayOfNulls(size)
        }
    }
}
