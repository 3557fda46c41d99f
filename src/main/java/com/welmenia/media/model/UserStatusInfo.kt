/*
 * Stores which third-party accounts are bound as three Parcelable flags, each kept as an int.
 */
package com.welmenia.media.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 用户的第三方账号绑定状态（weixin、weibo、qq）
 */
data class UserStatusInfo(
    var weixin: Boolean = false,
    var weibo: Boolean = false,
    var qq: Boolean = false,
) : Parcelable {

    /**
     * Reads weixin, weibo and qq in write order. UserInfo calls createFromParcel right after its
     * presence flag, so this layout is also part of UserInfo's parcel.
     */
    constructor(parcel: Parcel) : this(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (weixin) 1 else 0)
        parcel.writeInt(if (weibo) 1 else 0)
        parcel.writeInt(if (qq) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserStatusInfo> {
        override fun createFromParcel(parcel: Parcel): UserStatusInfo = UserStatusInfo(parcel)

        override fun newArray(size: Int): Array<UserStatusInfo?> = arrayOfNulls(size)
    }
}
