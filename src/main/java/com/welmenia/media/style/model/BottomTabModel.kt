/*
 * Describes one bottom-bar tab and lets it pass between Android components as a Parcelable.
 * writeToParcel writes every property in constructor order, and CREATOR reads them back
 * positionally in that same order, so adding, removing or reordering a property means changing
 * both sides together. Booleans travel as ints, and the two nullable non-string properties are
 * preceded by a presence flag.
 */
package com.welmenia.media.style.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 低栏
 * @property coverUrl String
 * @property coverUrlSelected String
 * @property isStartUp Boolean
 * @property jumpId String?
 * @property jumpType String?
 * @property jumpUrl String?
 * @property status Int
 * @property title String
 * @property subType String?
 * @property isTopSearch Boolean
 * @property topStyle Int
 * @property customStyle Int
 * @property isAmplified Boolean
 */
data class BottomTabModel(
    val coverUrl: String,
    val coverUrlSelected: String,
    val isStartUp: Boolean,
    val jumpId: String?,
    val jumpType: String?,
    val jumpContentType: String?,
    val jumpUrl: String?,
    val status: Int,
    val title: String,
    val subType: String?,
    val isTopSearch: Boolean,
    val topStyle: Int,
    val customStyle: Int,
    val isAmplified: Boolean,
    val isAlwaysSelected: Boolean,
    val douyinUrl: String?,
    val customEntity: TopNavigationModel?,
    val isPlayerMode: Int?,
    ) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BottomTabModel> {
        override fun createFromParcel(parcel: Parcel): BottomTabModel {
            // Arguments are positional, so each read must line up with its matching write; the !!
            // reads throw if coverUrl, coverUrlSelected or title come back null.
            return BottomTabModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()!=0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt()!=0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()!=0,
                parcel.readInt()!=0,
                parcel.readString(),

                if (parcel.readInt() == 0) null else TopNavigationModel.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<BottomTabModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 means the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(coverUrl)
        parcel.writeString(coverUrlSelected)
        // Booleans are stored as 1 or 0 and read back with readInt() != 0.
        parcel.writeInt(if (isStartUp)1  else 0)
        parcel.writeString(jumpId)
        parcel.writeString(jumpType)
        parcel.writeString(jumpContentType)
        parcel.writeString(jumpUrl)
        parcel.writeInt(status)
        parcel.writeString(title)
        parcel.writeString(subType)
        parcel.writeInt(if (isTopSearch)1  else 0)
        parcel.writeInt(topStyle)
        parcel.writeInt(customStyle)
        parcel.writeInt(if (isAmplified)1  else 0)
        parcel.writeInt(if (isAlwaysSelected)1  else 0)
        parcel.writeString(douyinUrl)
        // A flag of 0 stands for null; 1 is followed by the nested model's fields written inline,
        // so the isPlayerMode flag after them is read correctly only if TopNavigationModel reads
        // exactly what it writes.
        if (customEntity==null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            customEntity.writeToParcel(parcel, flags)
        }
        // isPlayerMode = 2 is written as 1 then 2, while null is a lone 0; the reader checks the
        // flag before reading a value.
        if (isPlayerMode==null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(isPlayerMode)
        }
    }

}
