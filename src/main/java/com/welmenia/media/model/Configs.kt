/*
 * Configs carries nullable settings flags, text fields and a list of search tabs between Android
 * components as a Parcelable. writeToParcel puts each field into the parcel in a fixed order, and
 * the Parcel constructor reads them back in that same order. A nullable Int or list is stored as a
 * 1/0 presence marker, followed by the value only when it is present. Any field that is added or
 * reordered must be changed in both places.
 */
package com.welmenia.media.model

import android.os.Parcel
import android.os.Parcelable

data class Configs(
    val ashNodeId: List<String>?,
    val disclaimerContent: String?,
    val isDisclaimer: Int?,
    val canLike: Int?,
    val canComment: Int?,
    val copypaste: Int?,
    val continuousLike: Int?,
    val groupReadDataShow: Int?,
    val logOnLike: Int?,
    val readDataShow: Int?,
    val antiTheftChainAddress:String?,
    val antiTheftChainKey:String?,
    val copyrightNotice: String?,
    val searchContentTypeList:List<SearchTabModel>?
) : Parcelable {
    /**
     * Each read here mirrors a write in writeToParcel. A marker of 0 gives null and reads no
     * value: canLike = 3 is stored as 1 then 3 and read back as 3, while a null canLike is stored
     * as 0 alone.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else List(parcel.readInt()) { SearchTabModel.CREATOR.createFromParcel(parcel) } }
    ) {
    }

    /**
     * Reads in the constructor depend on this exact sequence, so a change here must be matched
     * there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list round-trips through writeStringList and createStringArrayList back to null.
        parcel.writeStringList(ashNodeId)
        parcel.writeString(disclaimerContent)
        parcel.writeInt(isDisclaimer?.let { 1 } ?: 0)
        isDisclaimer?.let { parcel.writeInt(it) }
        parcel.writeInt(canLike?.let { 1 } ?: 0)
        canLike?.let { parcel.writeInt(it) }
        parcel.writeInt(canComment?.let { 1 } ?: 0)
        canComment?.let { parcel.writeInt(it) }
        parcel.writeInt(copypaste?.let { 1 } ?: 0)
        copypaste?.let { parcel.writeInt(it) }
        parcel.writeInt(continuousLike?.let { 1 } ?: 0)
        continuousLike?.let { parcel.writeInt(it) }
        parcel.writeInt(groupReadDataShow?.let { 1 } ?: 0)
        groupReadDataShow?.let { parcel.writeInt(it) }
        parcel.writeInt(logOnLike?.let { 1 } ?: 0)
        logOnLike?.let { parcel.writeInt(it) }
        parcel.writeInt(readDataShow?.let { 1 } ?: 0)
        readDataShow?.let { parcel.writeInt(it) }
        parcel.writeString(antiTheftChainAddress)
        parcel.writeString(antiTheftChainKey)
        parcel.writeString(copyrightNotice)
        // An empty list is written as marker 1 and size 0, so it reads back as an empty list
        // rather than null.
        parcel.writeInt(searchContentTypeList?.let { 1 } ?: 0)
        searchContentTypeList?.let {
            parcel.writeInt(it.size)
            // Each SearchTabModel must read back exactly what it writes, or every later read in
            // this parcel is misaligned.
            it.forEach {p ->
                p.writeToParcel(parcel,flags)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Creator through the CREATOR field and rebuilds Configs through the Parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<Configs> {
        override fun createFromParcel(parcel: Parcel): Configs {
            return Configs(parcel)
        }

        override fun newArray(size: Int): Array<Configs?> {
            return arrayOfNulls(size)
        }
    }
}
