// Stand-in for MMKV (native, can't load on the JVM host): a key-value store on SharedPreferences.
package com.tencent.mmkv

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64

/**
 * One store per id, kept in the SharedPreferences file of that name, of the context last given to
 * initialize (a store object kept from before a new initialize reads the new one). Parcelables are
 * stored as their marshalled bytes, in Base64 text.
 */
class MMKV private constructor(private val id: String) {

    private val prefs: SharedPreferences
        get() = context!!.getSharedPreferences(id, Context.MODE_PRIVATE)

    fun mmapID(): String = id

    fun encode(key: String?, value: String?): Boolean = prefs.edit().putString(key, value).commit()

    fun encode(key: String?, value: Int): Boolean = prefs.edit().putInt(key, value).commit()

    fun encode(key: String?, value: Long): Boolean = prefs.edit().putLong(key, value).commit()

    fun encode(key: String?, value: Boolean): Boolean = prefs.edit().putBoolean(key, value).commit()

    fun encode(key: String?, value: Parcelable?): Boolean = encode(key, value?.let {
        val parcel = Parcel.obtain()
        try {
            it.writeToParcel(parcel, 0)
            Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP)
        } finally {
            parcel.recycle()
        }
    })

    fun decodeString(key: String?, defaultValue: String? = null): String? = prefs.getString(key, defaultValue)

    fun decodeInt(key: String?, defaultValue: Int = 0): Int = prefs.getInt(key, defaultValue)

    fun decodeLong(key: String?, defaultValue: Long = 0L): Long = prefs.getLong(key, defaultValue)

    fun decodeBool(key: String?, defaultValue: Boolean = false): Boolean = prefs.getBoolean(key, defaultValue)

    fun <T : Parcelable> decodeParcelable(key: String?, tClass: Class<T>): T? {
        val bytes = decodeString(key)?.let { Base64.decode(it, Base64.NO_WRAP) } ?: return null
        @Suppress("UNCHECKED_CAST")
        val creator = tClass.getField("CREATOR").get(null) as Parcelable.Creator<T>
        val parcel = Parcel.obtain()
        return try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    fun removeValueForKey(key: String?) {
        prefs.edit().remove(key).commit()
    }

    fun removeValuesForKeys(keys: Array<String>) {
        prefs.edit().apply { keys.forEach { remove(it) } }.commit()
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var context: Context? = null

        private val opened = mutableMapOf<String, MMKV>()

        /**
         * Unlike MMKV, whose initialize returns its root directory path, this stub returns
         * nothing.
         */
        @JvmStatic
        fun initialize(context: Context) {
            this.context = context.applicationContext ?: context
        }

        @JvmStatic
        fun mmkvWithID(mmapID: String): MMKV = synchronized(opened) {
            if (context == null) throw IllegalStateException("You should Call MMKV.initialize() first.")
            opened.getOrPut(mmapID) { MMKV(mmapID) }
        }

        /** Writes are committed as they are made, so there is nothing left to flush. */
        @JvmStatic
        fun onExit() {
            synchronized(opened) { opened.clear() }
        }
    }
}
