/*
 * Walks the launcher's start paths under Robolectric. These are a first start through the privacy
 * agreement and guide, declining twice, later starts through the ads screen or straight to main,
 * and a refresh of an expired token. TenantOwner flags, set by laterStart, choose the path. Each
 * test ends by reading the intent the launcher started from the application's queue. On the
 * decline path, System.exit is caught by a temporary SecurityManager in withExitBlocked.
 */
package com.welmenia.media.main.ui.activitys.launcher

import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.tornerex.qianfeng.server.MainRoutes
import com.tornerex.qianfeng.testing.AppTest
import com.welmenia.media.model.UserInfo
import com.welmenia.media.utils.TenantOwner
import com.welmenia.media.utils.UserSaved
import com.youth.banner.Banner
import java.security.Permission
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class LauncherActivityTest : AppTest() {

    private val mainActivity = "com.welmenia.media.main.ui.activitys.main.MainActivity"

    /**
     * Reading the next started activity removes it from Robolectric's queue, so a second read
     * returns null unless another start happened.
     */
    private val startedActivity: String?
        get() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    @Test
    fun firstStartAgreesWalksTheGuideAndOpensMain() {
        val launcher = launch()
        waitUntil("the agreement") { launcher.shown<View>("tvSure") != null }
        assertEquals("欢迎使用千峰", launcher.shown<TextView>("tvTitle")!!.text)
        // The agree button shows a countdown first, and its text becomes "同意" only when the
        // countdown ends.
        waitUntil("the countdown") { launcher.shown<TextView>("tvSure")!!.text == "同意" }
        launcher.shown<View>("tvSure")!!.performClick()

        waitUntil("the guide") { launcher.shown<View>("banner") != null }
        val banner = launcher.shown<Banner<*, *>>("banner")!!
        // Clicking page 0 of the guide leaves the launcher open, while the click on page 2
        // finishes it and opens main.
        banner.clickPage(0)
        assertFalse(launcher.isFinishing)
        banner.clickPage(2)

        waitUntil("main") { launcher.isFinishing }
        assertEquals(mainActivity, startedActivity)
        // Both flags end up stored, as laterStart sets them for the later-start tests.
        assertTrue(TenantOwner.instance.isAgreement && TenantOwner.instance.guideState)
    }

    @Test
    fun decliningTwiceExits() {
        val launcher = launch()
        waitUntil("the agreement") { launcher.shown<View>("tvCancel") != null }
        launcher.shown<View>("tvCancel")!!.performClick()
        waitUntil("the second question") { launcher.shown<View>("tvExit") != null }
        launcher.shown<View>("tvExit")!!.performClick()

        assertFalse(TenantOwner.instance.isAgreement)
        // Declining twice leads to System.exit after a delay. Idling 600 ms on the main looper
        // runs it, and the blocked exit surfaces as ExitException.
        assertThrows(ExitException::class.java) {
            withExitBlocked { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) }
        }
        assertTrue(launcher.isFinishing)
        // The queue is empty, because the launcher opened nothing before exiting.
        assertNull(startedActivity)
    }

    @Test
    fun laterStartShowsTheAdsAndSkipOpensMain() {
        laterStart()
        val launcher = launch()
        waitUntil("the ads") { launcher.shown<View>("countRoot") != null }
        // The countdown starts at 5 seconds, and tapping the skip root opens main before it ends.
        assertEquals("跳过 5s", launcher.shown<TextView>("countView")!!.text)
        launcher.shown<View>("countRoot")!!.performClick()

        waitUntil("main") { launcher.isFinishing }
        assertEquals(mainActivity, startedActivity)
    }

    @Test
    fun laterStartWithoutAdsOpensMainAtOnce() {
        // With no ads on the server, the launcher skips the ads screen.
        server.area(MainRoutes::class.java).ads().asList().clear()
        laterStart()
        val launcher = launch()
        waitUntil("main") { launcher.isFinishing }
        assertNull(launcher.shown<View>("banner"))
        assertEquals(mainActivity, startedActivity)
    }

    @Test
    fun expiredTokenIsRefreshedThroughTheServer() {
        val routes = server.area(MainRoutes::class.java)
        routes.ads().asList().clear()
        // A login for u1001 made with a negative offset. The test treats its token as expired and
        // expects exactly one refresh.
        val expired = routes.login("u1001", -60)
        laterStart()
        UserSaved.saveUserInfo(
            UserInfo(
                userId = "u1001",
                token = expired.get("token").asString,
                refreshToken = expired.get("refreshToken").asString,
            )
        )
        val launcher = launch()
        waitUntil("main") { launcher.isFinishing }

        assertEquals(1, routes.refreshCount())
        val token = UserSaved.getOrginToken()!!
        assertNotEquals(expired.get("token").asString, token)
        // A JWT payload is the second dot-separated part, in base64url. Its exp is in seconds, so
        // it is compared with the current time in milliseconds divided by 1000.
        val payload = JsonParser.parseString(String(Base64.decode(token.split(".")[1], Base64.URL_SAFE))).asJsonObject
        assertTrue(payload.get("exp").asLong > System.currentTimeMillis() / 1000)
    }

    /** Agreed before, and main has opened once: the launcher goes to the ads. */
    private fun laterStart() {
        TenantOwner.instance.isAgreement = true
        TenantOwner.instance.guideState = true
        TenantOwner.instance.setInitialInstall(false)
    }

    /** Clicks the guide page at [position], as a user who swiped to it. */
    private fun Banner<*, *>.clickPage(position: Int) {
        // Jumping without smooth scroll puts the page in place at once.
        viewPager2.setCurrentItem(position, false)
        // ViewPager2 keeps its pages in a RecyclerView as its first child, which gives access to
        // the page's view holder.
        val pages = viewPager2.getChildAt(0) as RecyclerView
        waitUntil("page $position") { pages.findViewHolderForAdapterPosition(position) != null }
        pages.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * A SecurityException subtype, so checkExit can throw it to refuse the exit.
     */
    private class ExitException : SecurityException()

    /** Runs [block] with System.exit turned into an ExitException. */
    @Suppress("DEPRECATION")
    private fun withExitBlocked(block: () -> Unit) {
        System.setSecurityManager(object : SecurityManager() {
            // An empty checkPermission allows every other check, including the one needed to
            // remove this manager again.
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw ExitException()
        })
        try {
            block()
        } finally {
            // Removed in finally, so a failing block does not leave System.exit blocked for later
            // tests.
            System.setSecurityManager(null)
        }
    }
}
