/*
 * Returns a random UUID kept in private SharedPreferences. The first call creates and saves it,
 * and later calls read it back.
 */
package com.ralvolin.collection.kjscUtil

import android.content.Context
import java.util.UUID

/**
 * 本机的唯一标识：首次取时生成并保存，之后不变
 */
object UniqueUtils {

    private const val PREFS = "kjsc_unique"
    private const val KEY = "unique_id"

    @JvmStatic
    fun getUniqueID(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return prefs.getString(KEY, null) ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY, it).apply() }
    }
}
