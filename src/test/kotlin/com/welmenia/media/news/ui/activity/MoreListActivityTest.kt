/*
 * Drives the paged "more" list under Robolectric. A component model is routed to ROUTER_NEWS_MORE,
 * and the intent that starts is used to build MoreListActivity. Scrolling to the end must grow the
 * adapter from 10 to 20 rows, and a refresh must bring it back to 10. Tapping the first row must
 * start NewsDetailActivity showing that row's article. The refresh is started by calling the
 * layout's own listener rather than by a touch gesture.
 */
package com.welmenia.media.news.ui.activity

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.therouter.TheRouter
import com.tornerex.qianfeng.testing.AppTest
import com.welmenia.media.provider.news.ROUTER_NEWS_MORE
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.PropValue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class MoreListActivityTest : AppTest() {

    @Test
    fun moreListPagesRefreshesAndOpensARowsArticle() {
        val app = RuntimeEnvironment.getApplication()
        val component = ComponentStyleModel(
            "component_infinity_content", nodeComponentId = "pc5001", nodeId = "c100",
            propValue = PropValue(listTitle = "更多新闻")
        )
        // The route is only asked to navigate; the intent it produced is taken back from the
        // shadow application, and the activity is built from it by hand, so the extras are
        // whatever the route put there.
        TheRouter.build(ROUTER_NEWS_MORE).withParcelable("component_paged", component).navigation(app)
        val intent: Intent = shadowOf(app).nextStartedActivity
        val more = Robolectric.buildActivity(MoreListActivity::class.java, intent).setup().get()
        val list = more.shown<RecyclerView>("recycleView")!!

        waitUntil("the first page") { more.adapter?.itemCount == 10 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitUntil("the second page") { more.adapter?.itemCount == 20 }
        // The list goes back to the top before refreshing; the refresh must replace both loaded
        // pages with one first page, so the count drops from 20 to 10.
        list.scrollToPosition(0)
        pullToRefresh(more.shown("refreshLayout")!!)
        waitUntil("the refreshed first page") { more.adapter?.itemCount == 10 }

        waitUntil("the first row") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = Robolectric.buildActivity(NewsDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitUntil("the row's article") { detail.shown<TextView>("tv_title")?.text == "本地新闻第1条：社区服务持续升级" }
    }

    /** What a pull-down does: the layout calls its refresh listener. */
    private fun pullToRefresh(layout: SmartRefreshLayout) {
        // mRefreshListener is a private field of SmartRefreshLayout, so it is read by reflection;
        // if the library has no field of that name, getDeclaredField throws NoSuchFieldException.
        val listener = SmartRefreshLayout::class.java.getDeclaredField("mRefreshListener").apply { isAccessible = true }
        (listener.get(layout) as OnRefreshListener).onRefresh(layout)
    }
}
