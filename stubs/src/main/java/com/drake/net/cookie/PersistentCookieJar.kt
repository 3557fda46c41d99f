// Stand-in for Drake Net's PersistentCookieJar (com.drake.net, not served here): keeps cookies in SharedPreferences across runs.
package com.drake.net.cookie

import android.content.Context
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

class PersistentCookieJar(context: Context) : CookieJar {

    private val prefs = context.getSharedPreferences("net_cookies", Context.MODE_PRIVATE)

    /** A cookie replaces the one of the same name, domain and path; expired ones are dropped. */
    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val kept = load().filterNot { old ->
            cookies.any { it.name == old.name && it.domain == old.domain && it.path == old.path }
        } + cookies
        val now = System.currentTimeMillis()
        // Each entry is "domain<TAB>Set-Cookie text", so host-only cookies parse back for their host.
        prefs.edit().putStringSet(KEY, kept.filter { it.expiresAt > now }.map { "${it.domain}\t$it" }.toSet()).apply()
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        return load().filter { it.expiresAt > now && it.matches(url) }
    }

    private fun load(): List<Cookie> = prefs.getStringSet(KEY, emptySet()).orEmpty().mapNotNull {
        val (domain, text) = it.split('\t', limit = 2)
        Cookie.parse("https://$domain/".toHttpUrl(), text)
    }

    private companion object {
        const val KEY = "cookies"
    }
}
