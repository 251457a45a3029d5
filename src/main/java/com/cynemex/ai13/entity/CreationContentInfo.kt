/*
 * Parcelable form field. writeToParcel and the parcel constructor must handle type, title, hint,
 * options and required in the same order, and the CREATOR companion rebuilds instances from a
 * parcel.
 */
package com.cynemex.ai13.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * One field of a writing tool's form. type picks the row: 1 a one-line text, 2 a longer text,
 * 3 a number, 4 a choice among options. A required field must be filled before the request is sent.
 */
@Keep
data class CreationContentInfo(
    var type: Int = 1,
    var title: String = "",
    var hint: String = "",
    var options: List<String> = listOf(),
    var required: Boolean = false
) : Parcelable {

    /**
     * Reads the values in the order they were written. Each !! throws if a string or list arrives
     * null, and writeToParcel never writes null for these non-null fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(title)
        parcel.writeString(hint)
        parcel.writeStringList(options)
        // required is written as one byte, 1 or 0. The reader takes any nonzero byte as true.
        parcel.writeByte(if (required) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreationContentInfo> {
        override fun createFromParcel(parcel: Parcel): CreationContentInfo {
            return CreationContentInfo(parcel)
        }

        override fun newArray(size: Int): Array<CreationContentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
