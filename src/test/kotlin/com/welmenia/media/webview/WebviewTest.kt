package com.welmenia.media.webview

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import android.widget.ProgressBar
import com.tornerex.qianfeng.testing.AppTest
import com.welmenia.media.style.common.startNativeContainer
import com.welmenia.media.style.utils.Protocol
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class WebviewTest : AppTest() {

    /** The activity the app asked to start last, built and shown. */
    private fun started(): Activity {
        var intent: Intent? = null
        waitUntil("a started page") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent!!.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun privacyPageLoadsTheServedPolicy() {
        Protocol.getProtocolPrivacy { startNativeContainer(it?.url, it?.name) }
        val page = started()
        val webView = page.shown<WebView>("webView")!!
        assertEquals("${server.url()}api/system/client/protocol/page?type=3", shadowOf(webView).lastLoadedUrl)

        shadowOf(webView).webChromeClient!!.onProgressChanged(webView, 100)
        assertFalse(page.shown<ProgressBar>("progressBar") != null)
    }
}
