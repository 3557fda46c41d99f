/*
 * Tests the main screen's video tab, a ViewPager2 of videos. videoTab opens MainActivity, taps the
 * second navigation entry and waits for a first page of five. page and text reach into the pager's
 * inner RecyclerView to read a position's views once its holder exists. Paging is checked by
 * moving currentItem toward the end. Like and collect are checked against the server's news routes
 * for v2001 and v2002.
 */
package com.welmenia.media.video.ui.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.tornerex.qianfeng.server.NewsRoutes
import com.tornerex.qianfeng.testing.AppTest
import com.welmenia.media.main.ui.activitys.main.MainActivity
import com.welmenia.media.navigation.PageNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer

class TikTokFragmentTest : AppTest() {

    private val news get() = server.area(NewsRoutes::class.java)

    @Before
    fun media() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(10000, 0) }

    @Test
    fun theVideoTabPagesThroughTheColumn() {
        val pager = videoTab()
        assertEquals("清晨的江边步道", text(pager, 0, "tv_title"))
        assertEquals(5, pager.adapter!!.itemCount)
        (1..4).forEach { pager.currentItem = it }
        // Moving through to position 4, the last of five, loads the next page, which adds two
        // videos for seven in all.
        waitUntil("the next page") { pager.adapter!!.itemCount == 7 }
        (5..6).forEach { pager.currentItem = it }
        waitUntil("the last page") { text(pager, 6, "tv_title") == "孩子们的运动会" }
        // The count is still seven after reaching the last video.
        assertEquals(7, pager.adapter!!.itemCount)
    }

    @Test
    fun likeAndCollectStayWithTheirVideo() {
        loginAs("u1001")
        val pager = videoTab()
        page(pager, 0).findViewById<View>(id("ll_like")).performClick()
        page(pager, 0).findViewById<View>(id("ll_collect")).performClick()
        // One like takes v2001 from 12 to 13 on the server.
        waitUntil("the like") { news.interaction("v2001").get("likeCount").asInt == 13 }
        waitUntil("the collect") { news.collected("v2001", "u1001") }
        assertEquals("13", text(pager, 0, "tv_like_num"))

        pager.currentItem = 1
        // Item 1 keeps its own like count and collect label, unaffected by the taps on item 0.
        assertEquals("5", text(pager, 1, "tv_like_num"))
        assertEquals("收藏", text(pager, 1, "tv_collect"))
        pager.currentItem = 0
        Thread.sleep(500) // the button takes one tap in 500 ms
        page(pager, 0).findViewById<View>(id("ll_collect")).performClick()
        waitUntil("the collect taken back") { text(pager, 0, "tv_collect") == "收藏" }
        // The label change is awaited first, and then the server must agree that the collect is
        // gone.
        assertFalse(news.collected("v2001", "u1001"))
        // v2002's server count is still 5, so the likes went only to v2001.
        assertEquals(5, news.interaction("v2002").get("likeCount").asInt)
    }

    /** The main screen's video tab, with its first page of videos shown. */
    private fun videoTab(): ViewPager2 {
        val app = RuntimeEnvironment.getApplication()
        // An explicit intent naming MainActivity is passed, so the activity starts with its
        // component set.
        val main: Activity = Robolectric.buildActivity(MainActivity::class.java, Intent().setClassName(app, MainActivity::class.java.name)).setup().get()
        waitUntil("the tabs") { (main.shown<PageNavigationView>("navigation")?.childCount ?: 0) == 5 }
        main.shown<PageNavigationView>("navigation")!!.getChildAt(1).performClick()
        waitUntil("the videos") { main.shown<ViewPager2>("recyclerView")?.adapter?.itemCount == 5 }
        return main.shown("recyclerView")!!
    }

    private fun page(pager: ViewPager2, position: Int): View {
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0; a position has no view
        // holder until it is bound, hence the wait.
        waitUntil("page $position") { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position) != null }
        return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun text(pager: ViewPager2, position: Int, idName: String) =
        page(pager, position).findViewById<TextView>(id(idName)).text.toString()

    /**
     * Looks up ids by name in the app's package; getIdentifier returns 0 for an unknown name, and
     * findViewById then finds nothing.
     */
    private fun id(name: String) = RuntimeEnvironment.getApplication().resources.getIdentifier(name, "id", RuntimeEnvironment.getApplication().packageName)
}
