package com.welmenia.media.webview

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.github.barteksc.pdfviewer.PDFView
import com.therouter.TheRouter
import com.tornerex.qianfeng.server.WebRoutes
import com.tornerex.qianfeng.testing.AppTest
import com.welmenia.media.style.common.startCommonWebActivity
import com.welmenia.media.style.common.startContainerActivity
import com.welmenia.media.style.common.startNativeContainer
import com.welmenia.media.style.utils.Protocol
import java.io.File
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

class WebviewTest : AppTest() {

    /** The activity the app asked to start last, built and shown. */
    private fun started(): Activity {
        var intent: Intent? = null
        waitUntil("a started page") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent!!.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** What the page's script does: window.jsBridge.call(method, args). */
    private fun WebView.callFromPage(method: String, args: String): Any? {
        val bridge = shadowOf(this).getJavascriptInterface("jsBridge")
        return bridge.javaClass.getDeclaredMethod("call", String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(bridge, method, args)
    }

    private fun Activity.shownText(text: String): Boolean {
        val views = arrayListOf<View>()
        window.decorView.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT)
        return views.any { it.isShown }
    }

    @Test
    fun containerLoadsThePageAnswersItsJsCallsAndGoesBack() {
        val url = "${server.url()}static/web/column.html"
        startContainerActivity(url)
        val page = started()
        val webView = page.shown<WebView>("webView")!!
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        shadowOf(webView).webChromeClient!!.onReceivedTitle(webView, "城市服务")
        assertTrue(page.shownText("城市服务"))
        // the page's video in fullscreen turns the screen sideways
        shadowOf(webView).webChromeClient!!.onShowCustomView(View(page), null)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.requestedOrientation)
        shadowOf(webView).webChromeClient!!.onHideCustomView()

        assertTrue((webView.callFromPage("getUserInfo", "{}") as String).contains("\"isLogin\":false"))
        webView.callFromPage("uploadImage", """{"callback":"onUploaded"}""")
        var pick: ShadowActivity.IntentForResult? = null
        waitUntil("the picker") {
            shadowOf(page).nextStartedActivityForResult?.takeIf { it.intent.action == Intent.ACTION_GET_CONTENT }?.also { pick = it } != null
        }
        val photo = File.createTempFile("photo", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(page).callOnActivityResult(pick!!.requestCode, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitUntil("the answer") { shadowOf(webView).lastEvaluatedJavascript != null }
        val name = server.area(WebRoutes::class.java).uploads().single()
        val answer = shadowOf(webView).lastEvaluatedJavascript.removeSurrounding("onUploaded(", ")")
        assertEquals("${server.url()}static/upload/$name", JSONObject(JSONArray("[$answer]").getString(0)).getString("data"))

        shadowOf(webView).pushEntryToHistory(url)
        shadowOf(webView).pushEntryToHistory("${server.url()}static/web/download.html")
        page.onBackPressed()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertFalse(page.isFinishing)
        page.onBackPressed()
        assertTrue(page.isFinishing)
    }

    @Test
    fun fileInputGetsThePickedFilesAndProgressHidesWhenDone() {
        startContainerActivity("${server.url()}static/web/column.html")
        val page = started()
        val webView = page.shown<WebView>("webView")!!
        assertTrue(page.shown<View>("progressBar") != null)
        var files: Array<Uri>? = null
        val input = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN_MULTIPLE
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent()
        }
        assertTrue(shadowOf(webView).webChromeClient!!.onShowFileChooser(webView, { files = it }, input))
        val pick = shadowOf(page).nextStartedActivityForResult
        assertEquals("image/*", pick.intent.type)
        val photo = Uri.parse("file:///sdcard/photo.png")
        shadowOf(page).callOnActivityResult(pick.requestCode, Activity.RESULT_OK, Intent().setData(photo))
        assertArrayEquals(arrayOf(photo), files)

        shadowOf(webView).webViewClient.onPageFinished(webView, "${server.url()}static/web/column.html")
        assertNull(page.shown<View>("progressBar"))
    }

    @Test
    fun pdfLinkOpensThePreviewWithItsPages() {
        "${server.url()}static/doc/guide.pdf".startCommonWebActivity()
        val page = started()
        val pdf = page.shown<PDFView>("pdfView")!!
        waitUntil("the pages") { pdf.pageCount == 3 }
        assertNull(page.shown<ProgressBar>("progress"))
        assertTrue(page.shownText("3 / 3"))
    }

    @Test
    fun h5TabLoadsItsPageAndShowsItsColumnAdOnce() {
        val url = "${server.url()}static/web/column.html"
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        fun showTab() = host.supportFragmentManager.beginTransaction().replace(android.R.id.content,
            TheRouter.build("com.welmenia.media.webview.ui.fragment.H5ColumnFragment").withString("jumpId", "c300")
                .withString("jumpUrl", url).withBoolean("isBottomNavigation", true).createFragment<Fragment>()!!
        ).commitNow()
        showTab()
        waitUntil("the column ad") { host.shown<TextView>("adTitle")?.text == "城市书市本周末开幕" }
        assertEquals(url, shadowOf(host.shown<WebView>("webView")!!).lastLoadedUrl)
        host.shown<View>("adCancel")!!.performClick()
        waitUntil("the ad closed") { host.shown<View>("adTitle") == null }

        showTab()
        waitUntil("the page again") { host.shown<WebView>("webView") != null }
        assertNull(host.shown<View>("adTitle"))
        assertEquals(1, server.area(WebRoutes::class.java).popupRequests())
    }

    @Test
    fun privacyPageLoadsTheServedPolicy() {
        Protocol.getProtocolPrivacy { startNativeContainer(it?.url, it?.name) }
        val page = started()
        val webView = page.shown<WebView>("webView")!!
        assertEquals("${server.url()}api/system/client/protocol/page?type=3", shadowOf(webView).lastLoadedUrl)

        shadowOf(webView).webChromeClient!!.onProgressChanged(webView, 100)
        assertNull(page.shown<ProgressBar>("progressBar"))
    }
}
