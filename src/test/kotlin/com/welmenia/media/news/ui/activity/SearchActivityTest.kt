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
import com.tornerex.qianfeng.testing.AppTest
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
    fun searchListsMatchesInTabsWithTheKeywordHighlighted() {
        val search = open()
        waitUntil("hot and recommended words") {
            texts(search.shown("hot_recyclerView")).firstOrNull() == "1  客户端" && texts(search.shown("recommend_word_recyclerView")).isNotEmpty()
        }
        search.shown<EditText>("input")!!.setText("城")
        search.shown<View>("search")!!.performClick()

        waitUntil("all results") { texts(results(search)) == listOf("城区道路改造完成", "城市新地标亮灯", "城市马拉松直播") }
        val title = results(search)!!.getChildAt(0).findViewById<TextView>(search.id("tv_news_title")).text as Spanned
        val span = title.getSpans(0, title.length, ForegroundColorSpan::class.java).single()
        assertEquals(0 to 1, title.getSpanStart(span) to title.getSpanEnd(span))

        (search.shown<ViewGroup>("tabLayout")!!.getChildAt(2) as TextView).performClick()
        waitUntil("the video tab") { texts(results(search)) == listOf("城市新地标亮灯") }
        (search.shown<ViewGroup>("tabLayout")!!.getChildAt(1) as TextView).performClick()
        waitUntil("the news tab") { texts(results(search)) == listOf("城区道路改造完成") }

        results(search)!!.getChildAt(0).performClick()
        val detail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, detail.component?.className)
        assertEquals("n1002", detail.getStringExtra("jumpId"))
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
        listOf("道路", "花海").forEach { input.setText(it); input.onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        input.setText("")
        waitUntil("the history") { texts(first.shown("record_recyclerView")) == listOf("花海", "道路") }
        first.shown<View>("delete_record_view")!!.performClick()
        first.shown<View>("tvCancel")!!.performClick()
        waitUntil("the dialog to close") { first.shown<View>("tvCancel") == null }
        assertEquals(listOf("花海", "道路"), texts(first.shown("record_recyclerView")))

        val again = open()
        waitUntil("the history after a restart") { texts(again.shown("record_recyclerView")) == listOf("花海", "道路") }
        again.shown<View>("delete_record_view")!!.performClick()
        again.shown<View>("tvConfirm")!!.performClick()
        waitUntil("the history to go") { texts(again.shown("record_recyclerView")).isEmpty() }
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
        return activity.supportFragmentManager.findFragmentByTag("f${pager.currentItem}")?.view
    }

    private fun results(activity: SearchActivity): RecyclerView? = page(activity)?.findViewById(activity.id("recycleView"))

    /** The texts of the list's rows (titles for result rows). */
    private fun texts(list: RecyclerView?): List<String> = (0 until (list?.childCount ?: 0)).map { list!!.getChildAt(it) }.map { row ->
        (row.findViewById<TextView>(row.resources.getIdentifier("tv_news_title", "id", row.context.packageName)) ?: row as TextView).text.toString()
    }

    private fun View.findTextShown(text: String): Boolean = when {
        !isShown -> false
        this is TextView -> this.text.toString() == text
        this is ViewGroup -> (0 until childCount).any { getChildAt(it).findTextShown(text) }
        else -> false
    }
}
