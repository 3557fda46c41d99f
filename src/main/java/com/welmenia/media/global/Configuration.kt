/*
 * Keeps the server's content switches in the public mConfigs of one shared instance and answers
 * each question from it on every call.
 */
package com.welmenia.media.global

import com.welmenia.media.model.Configs
import com.welmenia.media.utils.UserSaved

/**
 * 服务端下发的全局内容配置（点赞、评论、阅读数显示、免责声明等）；未下发时可点赞、可评论，其余开关为关
 */
class Configuration private constructor() {

    var mConfigs: Configs? = null

    /** 免责声明，仅在开启时有值 */
    val disclaimer: String?
        get() = mConfigs?.takeIf { it.isDisclaimer == 1 }?.disclaimerContent

    val copyrightNotice: String?
        get() = mConfigs?.copyrightNotice

    /**
     * With no configs, null != 0, so liking and commenting are allowed while every == 1 check is
     * false.
     */
    fun globalCanLike(): Boolean = mConfigs?.canLike != 0

    fun globalCanComment(): Boolean = mConfigs?.canComment != 0

    fun continuousLike(): Boolean = mConfigs?.continuousLike == 1

    /** 可直接点赞：已登录，或配置允许未登录点赞 */
    fun logOnLike(): Boolean = mConfigs?.logOnLike == 1 || UserSaved.isLogin()

    fun readDataShow(): Boolean = mConfigs?.readDataShow == 1

    fun groupReadDataShow(): Boolean = mConfigs?.groupReadDataShow == 1

    companion object {

        @JvmField
        val instance = Configuration()

        fun getInstance(): Configuration = instance
    }
}
