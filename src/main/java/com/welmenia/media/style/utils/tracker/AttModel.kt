package com.welmenia.media.style.utils.tracker

/**
 * <pre>
 *     desc  : 用户属性上传模型
 * </pre>
 */
sealed class AttModel private constructor(val key: String, val `val`: String) {

    /**
     * 性别
     */
    class Sex(param: String) : AttModel("sex", `val` = param)

    /**
     * 头像
     */
    class Head(param: String) : AttModel("head", `val` = param)

    /**
     * 微信号
     */
    class WX(param: String) : AttModel("wx", `val` = param)

    /**
     * 微博昵称
     */
    class Weibo(param: String) : AttModel("weibo", `val` = param)

    /**
     * qq号
     */
    class QQ(param: String) : AttModel("qq", `val` = param)

    /**
     * 昵称
     */
    class Nick(param: String) : AttModel("nick", `val` = param)

    /**
     * 标签
     */
    class Label(param: String) : AttModel("user_label", `val` = param)

    /**
     * 地点
     */
    class Location(param: String) : AttModel("realpos", `val` = param)
}
