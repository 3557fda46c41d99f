/*
 * Makes the top-bar customization Parcelable by hand, so it can be carried in an Intent or Bundle
 * and rebuilt through CREATOR.
 */
package com.welmenia.media.style.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 底部栏目顶部栏的自定义项：发布菜单，以及深色、浅色顶部栏上的图标
 */
data class TopNavigationModel(
    val publishMenuList: List<BottomTabModel>?,
    val blackIconUrl: String?,
    val whiteIconUrl: String?,
) : Parcelable {

    /**
     * The write order is the menu list, then the dark icon, then the light icon. createFromParcel
     * reads in that same order, so changing one side alone puts the values into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(publishMenuList)
        parcel.writeString(blackIconUrl)
        parcel.writeString(whiteIconUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TopNavigationModel> {
        override fun createFromParcel(parcel: Parcel): TopNavigationModel = TopNavigationModel(
            parcel.createTypedArrayList(BottomTabModel.CREATOR),
            parcel.readString(),
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<TopNavigationModel?> = arrayOfNulls(size)
    }
}
