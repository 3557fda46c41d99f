/*
 * One page of help-center entries; each Record can be written to and rebuilt from a Parcel.
 */
package com.welmenia.media.center.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 帮助中心的一页：current 为页码（从 1 开始），pages 为总页数
 */
data class HelpCenterModel(
    val records: List<Record>? = null,
    val current: Int = 1,
    val pages: Int = 0,
) {

    data class Record(
        val id: String? = null,
        val question: String? = null,
        val answer: String? = null,
    ) : Parcelable {

        /**
         * Reads the three strings in the same order writeToParcel writes them. If either order
         * changes alone, the fields come back swapped.
         */
        constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(question)
            parcel.writeString(answer)
        }

        override fun describeContents(): Int = 0

        /**
         * The companion is named CREATOR so Record exposes the static CREATOR field that Parcel
         * reads to rebuild instances.
         */
        companion object CREATOR : Parcelable.Creator<Record> {
            override fun createFromParcel(parcel: Parcel): Record = Record(parcel)

            override fun newArray(size: Int): Array<Record?> = arrayOfNulls(size)
        }
    }
}
