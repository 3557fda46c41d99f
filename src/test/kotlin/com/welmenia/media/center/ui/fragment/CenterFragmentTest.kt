/*
 * Checks the personal-center tab as a guest and after a gated entry logs in by one-key login. The
 * fragment is created through TheRouter and added to a bare AppCompatActivity. Its header, entry
 * list and title bar are then read back by view id name. The host is paused and resumed before
 * each check of the user, and the test expects the fragment to show the current UserSaved state
 * after resuming.
 */
package com.welmenia.media.center.ui.fragment

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.therouter.TheRouter
import com.tornerex.qianfeng.testing.AppTest
import com.welmenia.media.center.R
import com.welmenia.media.center.model.PersonalModel
import com.welmenia.media.center.ui.adapter.MainListAdapter
import com.welmenia.media.provider.center.ROUTER_CENTER_FRAGMENT
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.utils.UserSaved
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class CenterFragmentTest : AppTest() {

    @Test
    fun loggedOutGatedEntryLogsInWithOneKeyThroughTheServerThenRunsAndTheTabShowsTheUser() {
        val app = RuntimeEnvironment.getApplication()
        // As after the user agreed to the privacy policy: one-key login is set up, and the phone's
        // number is that of the server's user u1001.
        LazyInitializer.updatePrivacyShow(app)
        // commit rather than apply writes the value synchronously, so it is stored before the
        // fragment starts.
        app.getSharedPreferences("jverification", Context.MODE_PRIVATE).edit().putString("number", "13800000001").commit()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val mine = controller.get()
        val fragment = TheRouter.build(ROUTER_CENTER_FRAGMENT).createFragment<Fragment>()!!
        // commitNow attaches the fragment synchronously, so its view exists before the waits
        // start.
        mine.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        waitUntil("the entries") { (mine.shown<RecyclerView>("recycleView")?.adapter?.itemCount ?: 0) > 0 }
        val entries = mine.shown<RecyclerView>("recycleView")!!.adapter as MainListAdapter
        // A guest sees these seven entries in this order, identified by their codes.
        assertEquals(listOf("PF05", "PF06", "PF08", "PF09", "PF10", "PF11", "PF12"), entries.data.map(PersonalModel::code))
        assertEquals("登录/注册", mine.shown<TextView>("userNameTextView")!!.text)
        // A guest gets no points line at all, so shown returns null.
        assertNull(mine.shown<View>("currentIntegralTv"))

        // The message entry is gated: tapped as a guest, it runs the one-key login first and only
        // then opens MessageCenterActivity, which the wait detects on the application's queue.
        mine.shown<View>("inform")!!.performClick()
        waitUntil("the message center") {
            shadowOf(app).peekNextStartedActivity()?.component?.className == "com.welmenia.media.center.ui.activity.MessageCenterActivity"
        }
        assertEquals("u1001", UserSaved.getUserId())
        // Pausing and resuming makes the fragment show the newly saved user.
        controller.pause().resume()
        waitUntil("the user") { mine.shown<TextView>("currentIntegralTv") != null }
        assertEquals("千峰读者", mine.shown<TextView>("userNameTextView")!!.text)
        assertEquals("千峰读者", fragment.requireView().findViewById<TextView>(R.id.titleView).text)
        // Points and IP region come from the server's profile for u1001 and are joined in one
        // line.
        assertEquals("当前积分：120 · IP四川", mine.shown<TextView>("currentIntegralTv")!!.text)

        // logged out, the header and the title bar show no user
        UserSaved.saveUserInfo(null)
        // The same resume step after saving null brings back the guest header and title.
        controller.pause().resume()
        assertEquals("登录/注册", mine.shown<TextView>("userNameTextView")!!.text)
        assertEquals("登录/注册", fragment.requireView().findViewById<TextView>(R.id.titleView).text)
    }
}
