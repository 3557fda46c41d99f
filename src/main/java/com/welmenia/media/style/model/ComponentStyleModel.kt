/*
 * Models one component row, with its PropValue and list-position flags plus the expand state for
 * ExpandableStatusFix. It is Parcelable: the whole object is written as one Gson JSON string and
 * read back with Gson in CREATOR. Anything Gson skips does not survive a Parcel round trip.
 */
package com.welmenia.media.style.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.welmenia.media.expandabletextview.model.ExpandableStatusFix
import com.welmenia.media.expandabletextview.model.StatusType

/**
 * 栏目中的一个组件（或由它展开的一行）：componentCode 是组件，componentType 是这一行的样式
 */
data class ComponentStyleModel(
    val componentCode: String?,
    val componentType: String? = null,
    val componentId: String? = null,
    val nodeComponentId: String? = null,
    val nodeId: String? = null,
    val sortNum: String? = null,
    val propValue: PropValue,
    var firstItem: Boolean = false,
    var lastItem: Boolean = false,
    val isPageItem: Boolean = false,
    val isShowTitleLine: Boolean = false,
) : Parcelable, ExpandableStatusFix {

    /** 一行只带一条内容时的那条内容 */
    val singleModel: DataListModel?
        get() = propValue.dataList?.firstOrNull()

    /**
     * Transient keeps the state out of the JSON written to the Parcel. A copy read back reports
     * STATUS_CONTRACT until setStatus is called.
     */
    @Transient
    private var status: StatusType? = null

    override fun setStatus(status: StatusType) {
        this.status = status
    }

    override fun getStatus(): StatusType = status ?: StatusType.STATUS_CONTRACT

    // 整个组件以 JSON 写入 Parcel
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // One string holds every non-transient property, including the nested PropValue and its
        // DataListModel lists.
        parcel.writeString(Gson().toJson(this))
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field Android looks up to
     * rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<ComponentStyleModel> {
        /**
         * Reads back the single JSON string that writeToParcel wrote, so the read and the write
         * must stay one string each.
         */
        override fun createFromParcel(parcel: Parcel): ComponentStyleModel =
            Gson().fromJson(parcel.readString(), ComponentStyleModel::class.java)

        override fun newArray(size: Int): Array<ComponentStyleModel?> = arrayOfNulls(size)
    }
}
