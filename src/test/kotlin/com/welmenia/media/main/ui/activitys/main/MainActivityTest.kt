/*
 * Runs MainActivity under Robolectric against the test server. It covers the tab bar and its
 * pages, the launch ad item passed in the start intent, and the error state when the server cannot
 * be reached. It also checks the upgrade prompt, whose package is verified by MD5 before install.
 * Activities are built by start from a given intent, and tab titles are read from the navigation
 * view's children.
 */
package com.welmenia.media.main.ui.activitys.main

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.tornerex.qianfeng.server.MainRoutes
import com.tornerex.qianfeng.testing.AppTest
import com.welmenia.media.global.env.EnvUtils
import com.welmenia.media.main.R
import com.welmenia.media.main.model.AdItem
import com.welmenia.media.navigation.PageNavigationView
import com.welmenia.media.provider.main.startMain
import com.welmenia.media.utils.TenantOwner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class MainActivityTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun startShowsTheServersTabsInOrderAndATapSwitchesThePage() {
        // Agreed and guided, with no ads, the launcher goes straight to main, and its intent is
        // then built into the activity.
        TenantOwner.instance.isAgreement = true
        TenantOwner.instance.guideState = true
        server.area(MainRoutes::class.java).ads().asList().clear()
        val launcher = launch()
        waitUntil("main") { launcher.isFinishing }
        val main = start(shadowOf(app).nextStartedActivity)

        waitUntil("the tabs") { titles(main).isNotEmpty() }
        assertEquals(listOf("首页", "视频", "活动", "服务", "我的"), titles(main))
        // The fourth child is tab index 3. The switch must be synchronous, since currentItem is
        // read straight after the tap.
        main.shown<PageNavigationView>("navigation")!!.getChildAt(3).performClick()
        assertEquals(3, main.shown<ViewPager2>("viewPager2")!!.currentItem)
    }

    @Test
    fun theLaunchAdItemOpensItsDetail() {
        val page = server.url() + "static/h5/activity.html"
        // The last field of the ad item is the page address that the detail page must receive as
        // jumpUrl.
        startMain { withParcelable("ad_model", AdItem("本地活动", null, "2", "5", "h3001", page)) }
        start(shadowOf(app).nextStartedActivity)
        // Main opens the ad's detail on start. Peeking waits without taking the intent off the
        // queue.
        waitUntil("the ad's page") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(page, shadowOf(app).nextStartedActivity.getStringExtra("jumpUrl"))
    }

    @Test
    fun withTheServerDownTheErrorStateShowsAndRetryLoads() {
        val url = System.getProperty(EnvUtils.KEY_SERVER)
        // The address is expected to refuse connections, so the requests made during this start
        // fail.
        System.setProperty(EnvUtils.KEY_SERVER, "http://127.0.0.1:1/")
        val main = try {
            start(mainIntent()).also { activity -> waitUntil("the error state") { activity.shown<View>("custom_retry_view") != null } }
        } finally {
            // Restored in finally, before the retry, so the retry tap reaches the working server
            // even if the wait failed.
            System.setProperty(EnvUtils.KEY_SERVER, url)
        }
        main.shown<View>("custom_retry_view")!!.performClick()
        // All five tabs loading shows the retry went to the server again.
        waitUntil("the tabs") { titles(main).size == 5 }
    }

    @Test
    fun theUpgradeIsInstalledOnlyWhenItsMd5Matches() {
        val main = start(mainIntent())
        waitUntil("the upgrade prompt") { main.shown<View>("upgrade_commit") != null }
        assertEquals("发现新版本V3.7.0", main.shown<TextView>("upgrade_title")!!.text)

        // Replacing the package content makes the downloaded file's MD5 differ from the one the
        // upgrade announces.
        server.area(MainRoutes::class.java).upgrade().addProperty("apk", "篡改过的安装包")
        main.shown<View>("upgrade_commit")!!.performClick()
        waitUntil("the failure") { toast() == "安装包校验失败" }
        // After the failed check, no installer is started.
        assertNull(shadowOf(app).nextStartedActivity)

        // reset restores the server's original package, whose MD5 matches.
        server.reset()
        Thread.sleep(500) // the button takes no second tap within 500 ms
        main.shown<View>("upgrade_commit")!!.performClick()
        waitUntil("the installer") { shadowOf(app).peekNextStartedActivity() != null }
        // The installer is opened with the APK MIME type.
        assertEquals("application/vnd.android.package-archive", shadowOf(app).nextStartedActivity.type)
    }

    /** The text of the last toast, which ToastUtils shows in a view of its own. */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun mainIntent() = Intent().setClassName(app, MainActivity::class.java.name)

    private fun start(intent: Intent): Activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    /** The titles of the bottom tabs shown. */
    private fun titles(main: Activity): List<String> {
        // Null before the navigation view exists gives an empty list, which the waits read as not
        // loaded yet.
        val navigation = main.shown<PageNavigationView>("navigation") ?: return emptyList()
        return (0 until navigation.childCount).map { navigation.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
    }
}
