/*
 * Stores the app's chosen UI locale under one SPUtils key and applies it to Android resource
 * configurations. The stored value is either a follow-system marker or a "language$country"
 * string. applyLanguage(locale) writes the value, then updates the application's resources and
 * polls on the UI thread until the new locale shows. attachBaseContext and applyLanguage(activity)
 * read the same key back to apply it to other contexts, and getAppliedLanguage feeds the language
 * checks. A stored value that fails to parse is removed, so later reads treat it as unset.
 */
package com.welmenia.media.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import java.util.Locale

object LanguageHelper {
    /**
     * Holds either VALUE_FOLLOW_SYSTEM or a "language$country" string, and every reader below
     * parses it back.
     */
    private const val KEY_LOCALE = "KEY_LOCALE"
    private const val VALUE_FOLLOW_SYSTEM = "VALUE_FOLLOW_SYSTEM"

    /**
     * The value is committed synchronously before resources change, so any read after this call
     * sees the new choice. The consumer gets true once the app configuration reports the locale,
     * or false when the retries run out.
     */
    fun applyLanguage(locale: Locale? = null, consumer: ((success: Boolean) -> Unit)? = null) {
        if (locale == null) {
            SPUtils.getInstance().put(KEY_LOCALE, VALUE_FOLLOW_SYSTEM, true)
        } else {
            // For example, Locale.CHINESE has an empty country, so it is stored as "zh$".
            val language = locale2String(locale)
            SPUtils.getInstance().put(KEY_LOCALE, language, true)
        }
        // Follow-system resolves to the current system locale at this moment; that locale itself
        // is not stored.
        val destLocal = locale ?: getLocal(Resources.getSystem().configuration)
        updateAppContextLanguage(destLocal, consumer = { consumer?.invoke(it) })
    }

    fun setDefaultLanguage() {
        // Only a stored concrete locale counts as applied; an empty value is switched to Chinese
        // here, and a stored follow-system stays.
        if (!isAppliedLanguage() && VALUE_FOLLOW_SYSTEM != SPUtils.getInstance().getString(KEY_LOCALE)) {
            applyLanguage(Locale.CHINESE) {
            }
        }
    }

    /**
     * With an argument, this is true only when a concrete stored locale has the same language and
     * country. Without an argument, it is true whenever any concrete locale is stored.
     */
    private fun isAppliedLanguage(locale: Locale? = null): Boolean {
        return if (locale != null) {
            val appliedLocale = getAppliedLanguage() ?: return false
            return isSameLocale(locale, appliedLocale)
        } else {
            getAppliedLanguage() != null
        }
    }

    private fun getAppliedLanguage(): Locale? {
        val spLocale = SPUtils.getInstance().getString(KEY_LOCALE)
        return if (spLocale.isEmpty() || VALUE_FOLLOW_SYSTEM == spLocale) {
            null
        } else {
            string2Locale(spLocale)
        }
    }

    /**
     * An empty value changes nothing, and a malformed value returns early after string2Locale has
     * removed it. Otherwise both the activity's and the application's resources are updated.
     */
    fun applyLanguage(activity: Activity) {
        val spLocale = SPUtils.getInstance().getString(KEY_LOCALE)
        if (TextUtils.isEmpty(spLocale)) {
            return
        }
        val destLocal =
            if (VALUE_FOLLOW_SYSTEM == spLocale) getLocal(Resources.getSystem().configuration)
            else string2Locale(spLocale) ?: return
        updateConfiguration(activity, destLocal)
        updateConfiguration(Utils.getApp(), destLocal)
    }

    /**
     * When the value is unset or follow-system, the context is returned as is and keeps the system
     * locale.
     */
    fun attachBaseContext(context: Context): Context {
        val spLocale = SPUtils.getInstance().getString(KEY_LOCALE)

        if (spLocale.isEmpty() || VALUE_FOLLOW_SYSTEM == spLocale) {
            return context
        }
        val destLocale = string2Locale(spLocale) ?: return context
        val configuration = context.resources.configuration
        setLocal(configuration, destLocale)
        return context.createConfigurationContext(configuration)
    }

    private fun updateAppContextLanguage(
        destLocale: Locale,
        attemptCount: Int = 0,
        consumer: (success: Boolean) -> Unit
    ) {
        val appRes = Utils.getApp().resources
        val appConfiguration = appRes.configuration
        // The locale is read before setLocal. On the first pass this shows whether the app already
        // had the target locale; on retries it shows what the previous attempt left.
        val appLocal = getLocal(appRes.configuration)
        setLocal(appConfiguration, destLocale)
        Utils.getApp().resources.updateConfiguration(
            appConfiguration,
            appRes.displayMetrics
        )

        if (isSameLocale(appLocal, destLocale)) {
            Log.e("LanguageHelper", "appLocal destLocale is same.")
            consumer.invoke(true)
        } else if (attemptCount < 20) {
            // Retry on the next frames until the app configuration reports the new locale
            ThreadUtils.runOnUiThreadDelayed({
                updateAppContextLanguage(destLocale, attemptCount + 1, consumer)
            }, 16L)
        } else {
            // Reached after 20 delayed retries of 16 ms each, roughly 320 ms.
            Log.e("LanguageHelper", "appLocal didn't update.")
            consumer.invoke(false)
        }
    }

    private fun updateConfiguration(context: Context, destLocal: Locale) {
        val res = context.resources
        val configuration = res.configuration
        setLocal(configuration, destLocal)
        res.updateConfiguration(configuration, res.displayMetrics)
    }

    private fun locale2String(locale: Locale): String {
        // For example, Locale("en","US") becomes "en$US".
        return locale.language + "$" + locale.country
    }

    private fun string2Locale(str: String): Locale? {
        val locale = string2LocaleReal(str)
        if (locale == null) {
            Log.e(
                "LanguageUtils",
                "The string of $str is not in the correct format."
            )
            // Removing the bad value makes every later read see the key as unset.
            SPUtils.getInstance().remove(KEY_LOCALE)
        }
        return locale
    }

    private fun string2LocaleReal(str: String): Locale? {
        var locale: Locale? = null
        if (isRightFormatLocalStr(str)) {
            try {
                // For example, "zh$" gives index 2, language "zh" and an empty country.
                val index = str.indexOf("$")
                val language = str.substring(0, index)
                val country = str.substring(index + 1)
                locale = Locale(language, country)
            } catch (ignore: Exception) {
                return null
            }

        }
        return locale
    }

    /**
     * This is true only for exactly one '$': "en$US" passes, while "enUS" and "a$b$c" fail.
     */
    private fun isRightFormatLocalStr(localStr: String): Boolean {
        var flag = 0
        for (item in localStr.toCharArray()) {
            if (item == '$') {
                if (flag >= 1) {
                    return false
                }
                flag++
            }
        }
        return flag == 1
    }

    private fun isSameLocale(l0: Locale, l1: Locale): Boolean {
        // Only language and country are compared, so variant and script differences count as the
        // same.
        return l1.language == l0.language && l1.country == l0.country
    }

    private fun getLocal(configuration: Configuration): Locale {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N onward, the first entry of the locale list is used.
            configuration.locales[0]
        } else {
            configuration.locale
        }
    }

    private fun setLocal(configuration: Configuration, locale: Locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale)
        } else {
            configuration.locale = locale
        }
    }

    /**
     * This reads only a concrete stored locale, so follow-system gives false even when the system
     * language matches.
     */
    val isTibetan: Boolean
        get() {
            return getAppliedLanguage()?.language == "bo"
        }

    /**
     * Like isTibetan, this is false for an unset or follow-system value.
     */
    fun isEnglish(): Boolean {
        return getAppliedLanguage()?.language == "en"
    }

}
