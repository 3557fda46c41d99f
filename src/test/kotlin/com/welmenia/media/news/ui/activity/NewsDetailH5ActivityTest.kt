/*
 * Checks NewsDetailH5Activity, started through startNewsDetailH5 with jumpId n1001. It must load
 * the server's static page for that id into its WebView and copy the share link to the clipboard
 * from the share menu. Pressing back with WebView history must go back one page instead of
 * finishing. The history is pushed by hand on the shadow WebView, so two entries exist when back
 * is pressed.
 */
package com.welmenia.media.news.ui.activity

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.webkit.WebView
import com.tornerex.qianfeng.testing.AppTest
import com.welmenia.media.provider.news.startNewsDetailH5
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class NewsDetailH5ActivityTest : AppTest() {

    @Test
    fun articlePageLoadsSharesItsLinkAndGoesBackThroughHistory() {
        val app = RuntimeEnvironment.getApplication()
        startNewsDetailH5 { withString("jumpId", "n1001") }
        val h5 = Robolectric.buildActivity(NewsDetailH5Activity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val webView = h5.shown<WebView>("webView")!!
        waitUntil("the article page") { shadowOf(webView).lastLoadedUrl != null }
        assertEquals("${server.url()}static/news/n1001.html", shadowOf(webView).lastLoadedUrl)

        // Menu entries are found by their visible text, so these taps depend on the labels shown.
        h5.withText("分享").performClick()
        h5.withText("复制链接").performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://share.example/n1001", clipboard.primaryClip!!.getItemAt(0).text)

        shadowOf(webView).pushEntryToHistory("${server.url()}static/news/n1001.html")
        shadowOf(webView).pushEntryToHistory("${server.url()}static/news/n1002.html")
        h5.onBackPressed()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertFalse(h5.isFinishing)
    }

    /**
     * Collects every view in the window whose text matches; single throws unless exactly one of
     * them is shown, so a hidden duplicate cannot take the click.
     */
    private fun NewsDetailH5Activity.withText(text: String): View {
        val views = arrayListOf<View>()
        window.decorView.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT)
        return views.single { it.isShown }
    }
}
