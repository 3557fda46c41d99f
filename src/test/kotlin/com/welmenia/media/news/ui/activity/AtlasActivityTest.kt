package com.welmenia.media.news.ui.activity

import android.content.Intent
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.tornerex.qianfeng.server.NewsRoutes
import com.tornerex.qianfeng.testing.AppTest
import com.welmenia.media.style.common.startDetails
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Opens an image set the way the app does, through startDetails and the queued intent. It then
 * pages the set and checks the counter, captions, like count and the server's read count.
 */
class AtlasActivityTest : AppTest() {

    @Test
    fun imageSetPagesWithItsCounterAndCountsTheRead() {
        val app = RuntimeEnvironment.getApplication()
        app.startDetails("2", "4", "a3001")
        val intent: Intent = shadowOf(app).nextStartedActivity
        val atlas = Robolectric.buildActivity(AtlasActivity::class.java, intent).setup().get()

        // The counter is the position plus one over the image count, so page 0 of 3 shows "1/3".
        waitUntil("the image set") { atlas.shown<TextView>("atlas_indicator")?.text?.toString() == "1/3" }
        assertEquals("春日花海", atlas.shown<TextView>("atlas_title")!!.text)
        // Moving to item 1 shows "2/3" and that image's own message.
        atlas.shown<ViewPager2>("viewer")!!.currentItem = 1
        waitUntil("the second page") { atlas.shown<TextView>("atlas_indicator")?.text?.toString() == "2/3" }
        assertEquals("午后的游人", atlas.shown<TextView>("atlas_message")!!.text.toString())
        waitUntil("the bottom bar") { atlas.shown<TextView>("tv_like_num")?.text == "3" }
        // Opening the set counts one read on the server, bringing this item's view count to 57.
        assertEquals(57, server.area(NewsRoutes::class.java).interaction("a3001").get("viewCount").asInt)
    }
}
