/*
 * Defines one row of the Room table creationListInfo, which can also be passed through an Android
 * Parcel. The content list is stored in its column through ContentConverter. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, ending with id.
 */
package com.cynemex.ai13.database.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.cynemex.ai13.entity.ContentConverter
import com.cynemex.ai13.entity.CreationContentInfo

@Keep
@Entity(tableName = "creationListInfo")
@TypeConverters(ContentConverter::class)
data class CreationListInfo(
    @ColumnInfo var title2: String,
    @ColumnInfo var title: String,
    @ColumnInfo var introduction: String,
    @ColumnInfo var messageContent: String?,
    @ColumnInfo var collectTime: Long = 0,
    @ColumnInfo var historyTime: Long = 0,
    @ColumnInfo var image: String,
    @ColumnInfo var backImage: String,
    @ColumnInfo var content: List<CreationContentInfo>,
    @ColumnInfo var isCollect: Boolean = false,
    @ColumnInfo var isHistory: Boolean = false,
    @ColumnInfo var isSeleted: Boolean = false,
    @ColumnInfo var userName: String
) : Parcelable {
    /**
     * Declared in the class body, so it is left out of the data class equals, hashCode and copy.
     * With autoGenerate, a value of 0 lets Room assign the key on insert.
     */
    @ColumnInfo
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    /**
     * Each read must match the write order in writeToParcel. The non-null string slots use !!, so
     * a null there throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createTypedArrayList(CreationContentInfo.CREATOR)!!,
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString()!!
    ) {
        // The id is written last, so it is read after all constructor arguments have been filled.
        id = parcel.readInt()
    }

    /**
     * Builds an empty row with blank strings, zero times, an empty content list and all flags
     * false.
     */
    constructor() : this("", "", "", "", 0,0,"","", listOf(),false,false,false,"") {
        id = 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title2)
        parcel.writeString(title)
        parcel.writeString(introduction)
        parcel.writeString(messageContent)
        parcel.writeLong(collectTime)
        parcel.writeLong(historyTime)
        parcel.writeString(image)
        parcel.writeString(backImage)
        // This is paired with createTypedArrayList(CreationContentInfo.CREATOR) on the read side.
        parcel.writeTypedList(content)
        parcel.writeByte(if (isCollect) 1 else 0)
        parcel.writeByte(if (isHistory) 1 else 0)
        parcel.writeByte(if (isSeleted) 1 else 0)
        parcel.writeString(userName)
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android's Parcelable lookup can find it. newArray returns
     * a null-filled array of the given size.
     */
    companion object CREATOR : Parcelable.Creator<CreationListInfo> {
        override fun createFromParcel(parcel: Parcel): CreationListInfo {
            return CreationListInfo(parcel)
        }

        override fun newArray(size: Int): Array<CreationListInfo?> {
            return arrayOfNulls(size)
        }
    }
}
