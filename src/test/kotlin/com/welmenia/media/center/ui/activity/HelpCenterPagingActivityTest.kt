/*
 * Opens the help list through its router path and builds the activity from the intent that the
 * router started. It then scrolls until all 25 rows have loaded, checks the last row's question,
 * and checks that tapping that row starts HelpDetailActivity with record h25.
 */
package com.welmenia.media.center.ui.activity

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.therouter.TheRouter
import com.tornerex.qianfeng.testing.AppTest
import com.welmenia.media.center.R
import com.welmenia.media.center.model.HelpCenterModel
import com.welmenia.media.provider.center.ROUTER_CENTER_HELP
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class HelpCenterPagingActivityTest : AppTest() {

    @Test
    fun helpRouteOpensTheListWhichPagesThroughTheServer() {
        val app = RuntimeEnvironment.getApplication()
        TheRouter.build(ROUTER_CENTER_HELP).navigation()
        // Under Robolectric, navigation only records the started intent, so the activity is built
        // here from that intent.
        val help = Robolectric.buildActivity(HelpCenterPagingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = help.shown<RecyclerView>("recycleView")!!
        // Pages of ten, each loaded as the list nears its end.
        waitUntil("every page") {
            // Scrolling to the current last row lets the list near its end, which makes Paging
            // load the next page on a later pass. Pages of ten give 10, 20, then 25 rows.
            list.scrollToPosition((list.adapter?.itemCount ?: 1) - 1)
            list.adapter?.itemCount == 25
        }
        list.scrollToPosition(24)
        // The holder exists only after a layout pass that follows the scroll.
        waitUntil("the last row") { list.findViewHolderForAdapterPosition(24) != null }
        val row = list.findViewHolderForAdapterPosition(24)!!.itemView
        assertEquals("应用如何更新", row.findViewById<TextView>(R.id.tvQuestion).text)

        row.performClick()
        // Takes the intent that the row tap just started.
        val detail = shadowOf(app).nextStartedActivity
        assertEquals("com.welmenia.media.center.ui.activity.HelpDetailActivity", detail.component!!.className)
        assertEquals("h25", detail.getParcelableExtra<HelpCenterModel.Record>("model")!!.id)
    }
}
