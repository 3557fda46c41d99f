/*
 * Tests SearchActivity, opened through its route, against the test server. A search fills a
 * ViewPager2 whose current fragment holds a RecyclerView of SearchAdapter rows. The helpers
 * flatten those rows to strings so whole result layouts can be compared at once. rows reads the
 * adapter's data, so it sees items that are not laid out, while texts reads only children on
 * screen. The tests cover grouped results with the keyword highlighted, a group's more button
 * opening its type tab, a failed tab refresh, an empty result, and history that survives a restart
 * and is cleared only on confirm.
 */
package com.welmenia.media.news.ui.activity

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tornerex.qianfeng.testing.AppTest
import com.welmenia.media.global.env.EnvUtils
import com.welmenia.media.news.model.Header
import com.welmenia.media.news.model.SearchAllModel
import com.welmenia.media.news.model.SearchEntry
import com.welmenia.media.news.ui.adapter.SearchAdapter
import com.welmenia.media.webview.ui.activity.ContainerActivity
import com.welmenia.media.provider.news.startSearch
import com.welmenia.media.utils.MMKVHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class SearchActivityTest : AppTest() {

    @Test
    fun searchGroupsMatchesByTypeWithTheKeywordHighlighted() {
        val search = open()
        waitUntil("hot and recommended words") {
            texts(search.shown("hot_recyclerView")).firstOrNull() == "1  客户端" && texts(search.shown("recommend_word_recyclerView")).isNotEmpty()
        }
        search.shown<EditText>("input")!!.setText("城")
        search.shown<View>("search")!!.performClick()

        waitUntil("the groups of all results") {
            // Each group is its header name, its items and a divider; no header here carries "+",
            // so none of these groups has more entries.
            rows(search) == listOf("新闻", "城区道路改造完成", "—", "视频", "城市新地标亮灯", "—", "直播", "城市马拉松直播", "—",
                "专题", "城市更新进行时", "—", "报料", "城市路口路灯不亮", "—", "融媒号", "城市发布", "—")
        }
        // Child 1 is the first item under the first header, and its title is a Spanned with a
        // single ForegroundColorSpan.
        val title = results(search)!!.getChildAt(1).findViewById<TextView>(search.id("tv_news_title")).text as Spanned
        val span = title.getSpans(0, title.length, ForegroundColorSpan::class.java).single()
        // The keyword 城 is one character at the start of 城区道路改造完成, so the span runs from 0 to 1.
        assertEquals(0 to 1, title.getSpanStart(span) to title.getSpanEnd(span))

        results(search)!!.getChildAt(1).performClick()
        val detail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, detail.component?.className)
        // The first news row opens NewsDetailActivity with its id n1002 as the jumpId extra.
        assertEquals("n1002", detail.getStringExtra("jumpId"))
    }

    @Test
    fun moreOfAGroupShowsItsTypeTabWhoseRowsOpenTheirPages() {
        val search = open()
        search.shown<EditText>("input")!!.apply { setText("查询") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil("the groups of all results") {
            // 服务+ is a header whose more flag is set; four of its items show here, while its own
            // tab later lists five.
            rows(search) == listOf("政务", "社保查询为什么总是失败", "—", "广告", "违章查询新渠道上线", "—", "服务+", "社保查询", "违章查询", "学籍查询", "公交查询", "—")
        }
        results(search)!!.getChildAt(1).performClick()
        // The first row opens with the server's static search URL for q1 as its jumpUrl.
        assertEquals("${server.url()}static/search/q1", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra("jumpUrl"))

        // Child 11 of tabLayout is taken as the services tab, and only its text is checked.
        val services = (search.shown<ViewGroup>("tabLayout")!!.getChildAt(11) as TextView)
        assertEquals("服务", services.text.toString())
        // Position 6 is the 服务+ header, after two groups of three rows each; it is scrolled into
        // view so its view holder exists before tv_more is tapped.
        results(search)!!.scrollToPosition(6)
        waitUntil("the services header") { results(search)!!.findViewHolderForAdapterPosition(6) != null }
        results(search)!!.findViewHolderForAdapterPosition(6)!!.itemView.findViewById<View>(search.id("tv_more")).performClick()
        waitUntil("the services tab") { rows(search) == listOf("社保查询", "违章查询", "学籍查询", "公交查询", "快递查询") }
        // Child 4 is the fifth entry of the services tab, which opens ContainerActivity on s203.
        results(search)!!.getChildAt(4).performClick()
        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ContainerActivity::class.java.name, page.component?.className)
        assertEquals("${server.url()}static/service/s203.html", page.getStringExtra("jumpUrl"))
    }

    @Test
    fun aFailedRefreshOfATypeTabEndsItsIndicator() {
        val search = open()
        search.shown<EditText>("input")!!.apply { setText("查询") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        search.showTab(20)
        // Five rows is the size of the services tab seen in the previous test.
        waitUntil("the services tab") { rows(search)?.size == 5 }
        val refresh = page(search)!!.findViewById<SmartRefreshLayout>(search.id("refreshLayout"))
        val url = System.getProperty(EnvUtils.KEY_SERVER)
        // Pointing EnvUtils.KEY_SERVER at port 1 on localhost is meant to make the refresh's
        // requests fail; the finally block restores the old value so later tests reach the server
        // again.
        System.setProperty(EnvUtils.KEY_SERVER, "http://127.0.0.1:1/")
        try {
            refresh.autoRefresh()
            waitUntil("the error page") { page(search)?.findTextShown("加载失败") == true }
            // After the failure, the indicator must return to RefreshState.None instead of staying
            // in a refreshing state.
            waitUntil("the refresh to end") { refresh.state == RefreshState.None }
        } finally {
            System.setProperty(EnvUtils.KEY_SERVER, url)
        }
    }

    @Test
    fun searchWithoutMatchesSaysSo() {
        val search = open()
        search.shown<EditText>("input")!!.apply { setText("没有的内容") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil("the empty page") { page(search)?.findTextShown("暂无数据") == true }
    }

    @Test
    fun historyIsKeptNewestFirstAndDeletedOnConfirm() {
        val first = open()
        val input = first.shown<EditText>("input")!!
        // Two searches are made in order, and the history must list the later one first.
        listOf("道路", "花海").forEach { input.setText(it); input.onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        // The input is emptied before the history list is read.
        input.setText("")
        waitUntil("the history") { texts(first.shown("record_recyclerView")) == listOf("花海", "道路") }
        first.shown<View>("delete_record_view")!!.performClick()
        // Cancel closes the delete dialog without touching the history, so both words remain.
        first.shown<View>("tvCancel")!!.performClick()
        waitUntil("the dialog to close") { first.shown<View>("tvCancel") == null }
        assertEquals(listOf("花海", "道路"), texts(first.shown("record_recyclerView")))

        // A new activity must show the same history, so it is kept beyond the first screen.
        val again = open()
        waitUntil("the history after a restart") { texts(again.shown("record_recyclerView")) == listOf("花海", "道路") }
        again.shown<View>("delete_record_view")!!.performClick()
        again.shown<View>("tvConfirm")!!.performClick()
        waitUntil("the history to go") { texts(again.shown("record_recyclerView")).isEmpty() }
        // After confirm, the stored MMKV record is null or empty, not just the list on screen.
        assertTrue(MMKVHelper.getInstance().searchRecord.isNullOrEmpty())
    }

    /** Opens the search screen through its route. */
    private fun open(): SearchActivity {
        startSearch { }
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
    }

    private fun SearchActivity.id(name: String) = resources.getIdentifier(name, "id", packageName)

    /** The current page of results. */
    private fun page(activity: SearchActivity): View? {
        val pager = activity.shown<ViewPager2>("viewPager") ?: return null
        // FragmentStateAdapter tags each fragment "f" followed by its item id, which by default is
        // its position, so this finds the current page's fragment; null if the pager or fragment
        // is missing.
        return activity.supportFragmentManager.findFragmentByTag("f${pager.currentItem}")?.view
    }

    private fun results(activity: SearchActivity): RecyclerView? = page(activity)?.findViewById(activity.id("recycleView"))

    /** The current page's rows: a group's title (with "+" when it has more), an item's title or name, "—" for a divider. */
    private fun rows(activity: SearchActivity): List<String>? = (results(activity)?.adapter as SearchAdapter?)?.data?.map {
        // Header is tested first so group titles get their "+" mark; any other type counts as a
        // divider.
        when (it) {
            is Header -> it.name + if (it.more) "+" else ""
            is SearchAllModel.SearchItem -> it.title.orEmpty()
            is SearchEntry -> it.name.orEmpty()
            else -> "—"
        }
    }

    /** The texts of the list's rows (titles for result rows). */
    private fun texts(list: RecyclerView?): List<String> = (0 until (list?.childCount ?: 0)).map { list!!.getChildAt(it) }.map { row ->
        (row.findViewById<TextView>(row.resources.getIdentifier("tv_news_title", "id", row.context.packageName)) ?: row as TextView).text.toString()
    }

    /**
     * Depth-first search that stops at hidden views, so text on a hidden error or empty page does
     * not count.
     */
    private fun View.findTextShown(text: String): Boolean = when {
        !isShown -> false
        this is TextView -> this.text.toString() == text
        this is ViewGroup -> (0 until childCount).any { getChildAt(it).findTextShown(text) }
        else -> false
    }
}
