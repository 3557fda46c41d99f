/*
 * Carries the server-sent skin colour and background images with their dark-text flags as a
 * Parcelable.
 */
package com.welmenia.media.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 服务端下发的皮肤：主题色（#RRGGBB），以及顶部、个人中心、服务页的背景图和其上是否用深色字
 */
data class SkinModel(
    val mainColor: String? = null,
    val topBackground: String? = null,
    val topDark: Boolean = false,
    val centerBackground: String? = null,
    val centerDark: Boolean = false,
    val serviceBackground: String? = null,
    val serviceDark: Boolean = false,
) : Parcelable {

    /**
     * Reads in the exact write order: the colour, then each background followed by its flag. Each
     * Boolean travels as an int, and any nonzero value reads as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
    )

    /**
     * The order here must match the constructor above field by field. Moving one line without the
     * other misreads every field after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mainColor)
        parcel.writeString(topBackground)
        parcel.writeInt(if (topDark) 1 else 0)
        parcel.writeString(centerBackground)
        parcel.writeInt(if (centerDark) 1 else 0)
        parcel.writeString(serviceBackground)
        parcel.writeInt(if (serviceDark) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SkinModel> {
        override fun createFromParcel(parcel: Parcel): SkinModel = SkinModel(parcel)

        override fun newArray(size: Int): Array<SkinModel?> = arrayOfNulls(size)
    }
}
