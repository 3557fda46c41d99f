/*
 * Keeps app settings and cached data in one MMKV store per tenant, reached through a lazily
 * created process-wide singleton. initMMKV must run first: it opens, or switches to, the store
 * named after the tenant plus the .mmkv suffix. Every accessor goes through getMMKV, which throws
 * until then. Simple values map onto MMKV encode and decode calls under the Key constants, and
 * models are stored as Parcelables. The two search histories are kept as JSON string lists through
 * GsonUtils, and some keys, such as document URLs and column keys, come from callers and share the
 * store with the fixed keys.
 */
package com.welmenia.media.utils

import com.blankj.utilcode.util.GsonUtils
import com.welmenia.media.extensions.applicationContext
import com.welmenia.media.extensions.emptyString
import com.welmenia.media.extensions.takeCompat
import com.welmenia.media.model.LogoModel
import com.welmenia.media.model.SkinModel
import com.welmenia.media.model.UserInfo
import com.tencent.mmkv.MMKV
import com.youzan.androidsdk.YouzanSDK

class MMKVHelper private constructor() {

    /**
     * Key names inside the tenant store; NAME_SUFFIX is not a key but is appended to the tenant to
     * form the store ID.
     */
    object Key {

        const val NAME_SUFFIX = ".mmkv"

        const val AGREEMENT_VERSION = "agreementVersion"

        const val DOMAIN = "domain"

        const val USER_PHONE = "user_phone"

        /** 字体设置 */
        const val FONT_KEY = "font_key"

        const val PREFERENCES_BOTTOM_TAB_MODEL = "preferences_bottom"

        const val SKIN = "skin"

        const val LOGO = "logo"

        /** 物业服务-历史记录 */
        const val SERVICE = "service_record"

        /** 搜索-历史记录 */
        const val SEARCH_RECORD = "search_record"

        /** 搜索件-历史记录 */
        const val OBJECT_SEARCH_RECORD = "object_search_record"

        /** 我的积分 */
        const val KEY_MY_INTEGRAL = "my_integral"

        /** 当前登录用户 */
        const val USER_INFO = "user_info"

        /** 官方条目高度 */
        const val OFFICIAL_ITEM_HEIGHT = "itemHeight"
    }

    companion object {

        @Volatile
        private var instance: MMKVHelper? = null

        @JvmStatic
        fun getInstance(): MMKVHelper {
            // Double-checked locking: the volatile read skips the lock once the instance exists,
            // and the second check inside synchronized keeps two racing threads from creating two
            // helpers.
            return instance ?: synchronized(this) {
                instance ?: MMKVHelper()
                    .also { instance = it }
            }
        }
    }

    /**
     * Current tenant store; it is null until initMMKV runs and is replaced when a different tenant
     * is passed.
     */
    private var rMMKV: MMKV? = null

    fun onExit() {
        // MMKV.onExit is a static MMKV call, and rMMKV is left set here.
        MMKV.onExit()
    }

    /**
     * Reopens only when the tenant changes: for tenant "t1" the ID is "t1.mmkv", so a second call
     * with "t1" keeps the open instance, while "t2" switches to "t2.mmkv" and leaves t1's values
     * in their own store.
     */
    fun initMMKV(tenant: String) {
        rMMKV?.let { mmkv ->
            if (mmkv.mmapID() != "${tenant}${Key.NAME_SUFFIX}") {
                rMMKV = MMKV.mmkvWithID(tenant + Key.NAME_SUFFIX)
            }
        } ?: run { rMMKV = MMKV.mmkvWithID(tenant + Key.NAME_SUFFIX) }
    }

    fun getMMKV(): MMKV = rMMKV ?: throw IllegalStateException(
        "############################## MMKV未被初始化 #########################"
    )

    fun clear() {
        // Removes only the histories, points and login user; domain, phone, font size, bottom
        // tabs, skin, logo and agreement version survive. The Youzan logout runs only when its SDK
        // reports ready.
        getMMKV().removeValuesForKeys(
            arrayOf(
                Key.SERVICE,
                Key.SEARCH_RECORD,
                Key.OBJECT_SEARCH_RECORD,
                Key.KEY_MY_INTEGRAL,
                Key.USER_INFO,
            )
        )
        // 有赞退出登录
        if (YouzanSDK.isReady()) {
            YouzanSDK.userLogout(applicationContext())
        }
    }

    fun clearLogo() {
        getMMKV().removeValueForKey(Key.LOGO)
    }

    /** 条款版本 */
    fun getAgreementVersion(): String? = getMMKV().decodeString(Key.AGREEMENT_VERSION)

    fun setAgreementVersion(version: String?) {
        getMMKV().encode(Key.AGREEMENT_VERSION, version)
    }

    var domain: String?
        get() = getMMKV().decodeString(Key.DOMAIN)
        set(value) {
            getMMKV().encode(Key.DOMAIN, value)
        }

    var userPhone: String?
        get() = getMMKV().decodeString(Key.USER_PHONE, emptyString())
        set(phone) {
            // Reads fall back to emptyString() when no phone was stored, so a missing key does not
            // yield null.
            getMMKV().encode(Key.USER_PHONE, phone)
        }

    /**
     * 字体设置
     */
    var fontSize: Int
        get() = getMMKV().decodeInt(Key.FONT_KEY, 100)
        set(fontKey) {
            // Stored as a plain Int; reads return 100 until a value is written.
            getMMKV().encode(Key.FONT_KEY, fontKey)
        }

    /**
     * Holds a JSON string built by the caller; this class stores it without parsing.
     */
    var bottomColumns: String?
        get() = getMMKV().decodeString(Key.PREFERENCES_BOTTOM_TAB_MODEL, emptyString())
        set(columns2json) {
            getMMKV().encode(Key.PREFERENCES_BOTTOM_TAB_MODEL, columns2json)
        }

    var skin: SkinModel?
        get() = getMMKV().decodeParcelable(Key.SKIN, SkinModel::class.java)
        set(skin) {
            getMMKV().encode(Key.SKIN, skin)
        }

    var logo: LogoModel?
        get() = getMMKV().decodeParcelable(Key.LOGO, LogoModel::class.java)
        set(value) {
            getMMKV().encode(Key.LOGO, value)
        }


    // <editor-fold defaultstate="collapsed" desc="文档缓存">
    fun putDocFilePath(
        docUrl: String?,
        docPath: String?
    ) {
        // The document URL itself is the key in the tenant store, so a cached path is found only
        // by the exact same URL string.
        getMMKV().encode(docUrl, docPath)
    }

    fun getDocFilePath(docUrl: String?): String? {
        return getMMKV().decodeString(docUrl)
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="搜索-历史记录">
    fun putSearchRecord(data: String) {
        // Moves data to the front: with stored [a, b, c], adding b gives [b, a, c] and adding d
        // gives [d, a, b, c], while a missing or empty history starts as [data]. The list passes
        // through takeCompat(10) before being written back as JSON.
        var records = searchRecord
        if (records.isNullOrEmpty()) {
            records = arrayListOf(data)
        } else {
            if (data in records) {
                records.remove(data)
            }
            records.add(0, data)
        }
        getMMKV().encode(Key.SEARCH_RECORD, GsonUtils.toJson(records.takeCompat(10)))
    }

    /**
     * Parsed fresh from the stored JSON on every read, so edits to the returned list are saved
     * only if written back.
     */
    val searchRecord: MutableList<String>?
        get() {
            return GsonUtils.fromJson(getMMKV().decodeString(Key.SEARCH_RECORD), GsonUtils.getListType(String::class.java))
        }

    fun deleteSearchRecord() {
        // Overwrites the history with emptyString() instead of removing the key.
        getMMKV().encode(Key.SEARCH_RECORD, emptyString())
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="搜索件-历史记录">
    fun putObjectSearchRecord(data: String) {
        // Same front-moving update as putSearchRecord, kept under its own key so the two histories
        // never mix.
        var records: MutableList<String>? = objectSearchRecord
        if (records.isNullOrEmpty()) {
            records = arrayListOf(data)
        } else {
            if (data in records) {
                records.remove(data)
            }
            records.add(0, data)
        }
        getMMKV().encode(Key.OBJECT_SEARCH_RECORD, GsonUtils.toJson(records.takeCompat(10)))
    }

    val objectSearchRecord: MutableList<String>?
        get() {
            return GsonUtils.fromJson(getMMKV().decodeString(Key.OBJECT_SEARCH_RECORD), GsonUtils.getListType(String::class.java))
        }

    fun deleteObjectSearchRecord() {
        getMMKV().encode(Key.OBJECT_SEARCH_RECORD, emptyString())
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="我的积分">
    var myIntegral: Int
        get() = getMMKV().decodeInt(Key.KEY_MY_INTEGRAL)
        set(integral) {
            // decodeInt without a default returns 0 when no points were stored.
            getMMKV().encode(Key.KEY_MY_INTEGRAL, integral)
        }

    fun setUserInfo(userInfo: UserInfo?): Boolean {
        // Returns MMKV's encode result, so callers can tell whether the write succeeded.
        return getMMKV().encode(Key.USER_INFO, userInfo)
    }

    fun getUserInfo(): UserInfo? {
        return getMMKV().decodeParcelable(Key.USER_INFO, UserInfo::class.java)
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="弹窗广告">
    fun putColumnPopupAdMills(columnKey: String, mills: Long) {
        // columnKey is used directly as the store key, one timestamp per column; reads for an
        // unknown column return 0.
        getMMKV().encode(columnKey, mills)
    }

    fun getColumnPopupAdMills(columnKey: String): Long {
        return getMMKV().decodeLong(columnKey)
    }
    // </editor-fold>

    var itemHeight: Int
        get() = getMMKV().decodeInt(Key.OFFICIAL_ITEM_HEIGHT)
        set(height) {
            // Reads return 0 until a height is stored.
            getMMKV().encode(Key.OFFICIAL_ITEM_HEIGHT, height)
        }
}
