/*
 * Holds the logged-in user's profile and tokens as a Parcelable. The seven strings are written in
 * declaration order, followed by the optional binding status.
 */
package com.welmenia.media.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 当前登录用户。token 与 refreshToken 是服务端签发的 JWT，其载荷里的 exp 为过期时间（秒）
 */
data class UserInfo(
    var userId: String? = null,
    var nickName: String? = null,
    var avatar: String? = null,
    var phone: String? = null,
    var attribution: String? = null,
    var token: String? = null,
    var refreshToken: String? = null,
    var userStatusInfo: UserStatusInfo? = null,
) : Parcelable {

    /**
     * The nested status is preceded by a presence flag. A 0 means null; any other value means the
     * three status flags follow inline.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else UserStatusInfo.createFromParcel(parcel),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(nickName)
        parcel.writeString(avatar)
        parcel.writeString(phone)
        parcel.writeString(attribution)
        parcel.writeString(token)
        parcel.writeString(refreshToken)
        // The flag is written before the nested object so the reader can tell a null status from a
        // present one.
        parcel.writeInt(if (userStatusInfo == null) 0 else 1)
        // Writes nothing when the status is null, which matches the 0 flag above.
        userStatusInfo?.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo = UserInfo(parcel)

        override fun newArray(size: Int): Array<UserInfo?> = arrayOfNulls(size)
    }
}
