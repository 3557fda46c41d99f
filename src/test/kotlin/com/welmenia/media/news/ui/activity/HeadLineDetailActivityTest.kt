package com.welmenia.media.news.ui.activity

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.therouter.TheRouter
import com.tornerex.qianfeng.testing.AppTest
import com.welmenia.media.ninegridview.NineGridView
import com.welmenia.media.provider.news.ROUTER_HEADLINE_DETAIL
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class HeadLineDetailActivityTest : AppTest() {

    @Test
    fun headlinePostShowsItsGroupImagesCommentsAndLikes() {
        val app = RuntimeEnvironment.getApplication()
        TheRouter.build(ROUTER_HEADLINE_DETAIL).withString("jumpId", "h4001").navigation(app)
        val intent: Intent = shadowOf(app).nextStartedActivity
        val headline = Robolectric.buildActivity(HeadLineDetailActivity::class.java, intent).setup().get()

        waitUntil("the post") { headline.shown<TextView>("comment_name")?.text == "千峰发布" }
        assertEquals("#随手拍#今天的晚霞太美了", headline.shown<TextView>("readmore_text")!!.text.toString())
        assertEquals(2, headline.shown<NineGridView>("nine_grid_view")!!.childCount)
        waitUntil("the comments") { headline.shown<RecyclerView>("recycleView")?.adapter?.itemCount == 1 }
        waitUntil("the likes") { headline.shown<TextView>("tv_like_num2")?.text == "5" }
    }
}
