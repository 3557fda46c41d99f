/*
 * Converts objects and lists to and from JSON, building a fresh Gson for every call with null
 * fields written out. The caller's builder block runs after that, so it can add adapters or
 * override settings. The reified type parameter supplies the target class at run time, and the
 * list variants wrap it in a List type through GsonUtils.
 */
package com.welmenia.media.extensions

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException

inline fun <reified T : Any> T.toJson(builder: GsonBuilder.() -> Unit = {}): String {
    val gsonBuilder = GsonBuilder().apply { serializeNulls()}
    gsonBuilder.builder()
    val gson = gsonBuilder.create()
    return gson.toJson(this, T::class.java)
}

inline fun <reified T> String.fromJson(builder: GsonBuilder.() -> Unit = {}): T? {
    return try {
        val gsonBuilder = GsonBuilder().apply { serializeNulls()}
        gsonBuilder.builder()
        val gson = gsonBuilder.create()
        gson.fromJson(this, T::class.java)
    } catch (e: JsonSyntaxException) {
        null
    }
}

inline fun <reified T> List<T>.toListJson(builder: GsonBuilder.() -> Unit = {}): String {
    val gsonBuilder = GsonBuilder().apply { serializeNulls()}
    gsonBuilder.builder()
    val gson = gsonBuilder.create()
    return gson.toJson(this, GsonUtils.getListType(T::class.java))
}

inline fun <reified T> String.fromListJson(builder: GsonBuilder.() -> Unit = {}): List<T>? {
    return try {
        val gsonBuilder = GsonBuilder().apply { serializeNulls()}
        gsonBuilder.builder()
        val gson = gsonBuilder.create()
        gson.fromJson<List<T>>(this, GsonUtils.getListType(T::class.java))
    } catch (e: JsonSyntaxException) {
        null
    }
}
