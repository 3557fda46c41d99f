/*
 * Holds the server-sent logo image strings and makes them Parcelable, so they can be passed in an
 * Intent or a Bundle.
 */
package com.welmenia.media.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 服务端下发的标志：浅色与深色标题栏上的标志图，以及关于页的标志图
 */
data class LogoModel(
    val logo: String? = null,
    val logoDark: String? = null,
    val aboutLogo: String? = null,
) : Parcelable {

    /**
     * Reads the three strings in the same order that writeToParcel writes them. Changing one order
     * without the other swaps the fields.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(logo)
        parcel.writeString(logoDark)
        parcel.writeString(aboutLogo)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LogoModel> {
        override fun createFromParcel(parcel: Parcel): LogoModel = LogoModel(parcel)

        /**
         * Returns an array of nulls of the requested size, for the framework to fill.
         */
        override fun newArray(size: Int): Array<LogoModel?> = arrayOfNulls(size)
    }
}
