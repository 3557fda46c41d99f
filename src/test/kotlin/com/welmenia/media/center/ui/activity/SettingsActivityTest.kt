/*
 * Drives the settings screen under Robolectric against the test server. Each test logs in or stays
 * logged out, builds SettingsActivity, taps a view found by its id name and waits for the text,
 * server record or started intent that follows. A bind is checked on both sides: in the row's text
 * and in the server's and UserSaved's flags. A cancelled third-party authorisation is simulated by
 * calling the platform's listener directly.
 */
package com.welmenia.media.center.ui.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import com.tornerex.qianfeng.server.CenterRoutes
import com.tornerex.qianfeng.testing.AppTest
import com.welmenia.media.style.share.thirdLoginWithName
import com.welmenia.media.utils.UserSaved
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class SettingsActivityTest : AppTest() {

    /**
     * Evaluated on each access, so every check reads the server's current center routes.
     */
    private val center: CenterRoutes
        get() = server.area(CenterRoutes::class.java)

    @Test
    fun bindsAndUnbindsAtTheServer() {
        loginAs("u1001")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val weChat = settings.shown<TextView>("bindWX")!!
        assertEquals("未绑定", weChat.text)

        weChat.performClick()
        // The text changes only after the server round trip, so the test waits instead of
        // asserting at once.
        waitUntil("bound") { weChat.text == "已绑定" }
        // The bind must show in both places: the server's record for u1001 and weixin, and the
        // cached user status.
        assertTrue(center.bound("u1001", "weixin") && UserSaved.userStatusInfo!!.weixin)

        // Without this pause the second tap falls inside the half-second window and is dropped,
        // and the wait for "未绑定" times out.
        Thread.sleep(600) // the row takes one tap in half a second
        weChat.performClick()
        waitUntil("unbound") { weChat.text == "未绑定" }
        assertFalse(center.bound("u1001", "weixin") || UserSaved.userStatusInfo!!.weixin)
    }

    @Test
    fun aCancelledAuthorizationBindsNothingAndTellsTheCaller() {
        loginAs("u1001")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.shown<TextView>("bindWX")!!.performClick()
        cancelAuthorization(Wechat.NAME)
        // Nothing should change here, so there is no state to wait on. Two rounds of idling the
        // main looper and sleeping give queued and background work time to finish before the row
        // is checked.
        repeat(2) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); Thread.sleep(300) }
        assertEquals("未绑定", settings.shown<TextView>("bindWX")!!.text)
        assertFalse(center.bound("u1001", "weixin"))

        var heard: Boolean? = null
        // heard starts as null, so false proves the callback ran and reported failure, while null
        // would mean it never ran.
        thirdLoginWithName(QQ.NAME) { success, _ -> heard = success }
        cancelAuthorization(QQ.NAME)
        assertEquals(false, heard)
    }

    @Test
    fun bindingWhileLoggedOutHandsTheAccountToTheLoginContainer() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.shown<View>("bindQQ")!!.performClick()
        // Logged out, the tap opens a page instead of binding, so the test peeks without consuming
        // the intent until one is queued.
        waitUntil("the container") { shadowOf(settings).peekNextStartedActivity() != null }

        val intent = shadowOf(settings).nextStartedActivity
        assertEquals("com.welmenia.media.center.ui.activity.FragmentContainerActivity", intent.component!!.className)
        assertEquals(2, intent.getIntExtra("fragment_type", 0))
        assertEquals("qq", intent.getBundleExtra("fragment_data")!!.getString("openType"))
    }

    @Test
    fun logoutClearsTheUser() {
        loginAs("u1001")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.shown<View>("logout")!!.performClick()
        waitUntil("the question") { settings.shown<View>("tvConfirm") != null }
        settings.shown<View>("tvConfirm")!!.performClick()

        waitUntil("logged out") { settings.isFinishing }
        assertFalse(UserSaved.isLogin())
    }

    /** The user cancels at the platform: its listener hears that, and not the authorisation the stand-in has posted. */
    private fun cancelAuthorization(name: String) = ShareSDK.getPlatform(name).run {
        val listener = platformActionListener
        // The listener is read before the field is cleared. Only the saved reference hears the
        // cancel, and whatever the platform delivers afterwards finds no listener.
        platformActionListener = null
        listener.onCancel(this, 8)
    }
}
