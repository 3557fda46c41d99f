/*
 * Carries one launch ad as six nullable strings and lets it pass between components as a
 * Parcelable.
 */
package com.welmenia.media.main.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 一条开屏广告：图片与点击后的跳转（jumpType、jumpContentType、jumpId、jumpUrl 同详情页的跳转参数）
 */
data class AdItem(
    val name: String?,
    val imageUrl: String?,
    val jumpType: String?,
    val jumpContentType: String?,
    val jumpId: String?,
    val jumpUrl: String?,
) : Parcelable {

    /**
     * Reads the strings back in the exact order writeToParcel writes them; changing the order on
     * one side without the other swaps fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeString(jumpType)
        parcel.writeString(jumpContentType)
        parcel.writeString(jumpId)
        parcel.writeString(jumpUrl)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android uses to
     * rebuild items from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AdItem> {
        override fun createFromParcel(parcel: Parcel): AdItem = AdItem(parcel)

        override fun newArray(size: Int): Array<AdItem?> = arrayOfNulls(size)
    }
}
