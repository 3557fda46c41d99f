/*
 * Shortcuts to UserSaved that turn missing profile strings into empty strings, except
 * getAvatarOrNull.
 */
package com.welmenia.media.utils

fun isLogin(): Boolean = UserSaved.isLogin()

fun getNickName(): String = UserSaved.nickName ?: ""

fun getAvatar(): String = UserSaved.avatar ?: ""

fun getAvatarOrNull(): String? = UserSaved.avatar

/** IP 属地 */
fun getAttribution(): String = UserSaved.attribution ?: ""
