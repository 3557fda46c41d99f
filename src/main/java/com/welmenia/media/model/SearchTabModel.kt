/*
 * Makes a search category and its enabled flag Parcelable.
 */
package com.welmenia.media.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 搜索页的一个分类：内容类型与是否启用
 */
data class SearchTabModel(
    val type: Int,
    val isEnable: Boolean = true,
) : Parcelable {

    /**
     * type comes first in both directions. The flag is read back as an int, where any nonzero
     * value means enabled, matching the 1 or 0 written below.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeInt(if (isEnable) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SearchTabModel> {
        override fun createFromParcel(parcel: Parcel): SearchTabModel = SearchTabModel(parcel)

        override fun newArray(size: Int): Array<SearchTabModel?> = arrayOfNulls(size)
    }
}
