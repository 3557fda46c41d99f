/*
 * Opens a headline post through startDetails and the queued intent. It then checks the post's
 * author, text, image grid, comment list and like count as each part arrives from the server.
 */
package com.welmenia.media.news.ui.activity

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tornerex.qianfeng.testing.AppTest
import com.welmenia.media.ninegridview.NineGridView
import com.welmenia.media.style.common.startDetails
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class HeadLineDetailActivityTest : AppTest() {

    @Test
    fun headlinePostShowsItsGroupImagesCommentsAndLikes() {
        val app = RuntimeEnvironment.getApplication()
        app.startDetails("2", "23", "h4001")
        val intent: Intent = shadowOf(app).nextStartedActivity
        val headline = Robolectric.buildActivity(HeadLineDetailActivity::class.java, intent).setup().get()

        waitUntil("the post") { headline.shown<TextView>("comment_name")?.text == "千峰发布" }
        assertEquals("#随手拍#今天的晚霞太美了", headline.shown<TextView>("readmore_text")!!.text.toString())
        // The grid holds one child view per image, two for this post.
        assertEquals(2, headline.shown<NineGridView>("nine_grid_view")!!.childCount)
        // Comments load separately from the post, so they are awaited on their own.
        waitUntil("the comments") { headline.shown<RecyclerView>("recycleView")?.adapter?.itemCount == 1 }
        waitUntil("the likes") { headline.shown<TextView>("tv_like_num2")?.text == "5" }
    }
}
