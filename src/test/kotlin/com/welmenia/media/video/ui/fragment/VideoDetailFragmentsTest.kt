package com.welmenia.media.video.ui.fragment

import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.therouter.TheRouter
import com.tornerex.qianfeng.testing.AppTest
import com.welmenia.media.provider.video.ROUTER_VIDEO_COMMENTS
import com.welmenia.media.provider.video.ROUTER_VIDEO_TIKTOK
import com.welmenia.media.style.widget.gsyvideo.SampleCoverVideo
import com.welmenia.media.video.model.VideoDetailModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class VideoDetailFragmentsTest : AppTest() {

    private val video = VideoDetailModel("v2001", title = "清晨的江边步道", displayMode = 1, isComment = true, isCanLike = true)

    @Test
    fun commentsFragmentShowsTheVideoItIsHandedWithItsComments() {
        val host = host(ROUTER_VIDEO_COMMENTS)
        waitUntil("the comments") { host.shown<RecyclerView>("comment")?.adapter?.itemCount == 2 }
        assertEquals("清晨的江边步道", host.shown<TextView>("title_view")!!.text)
    }

    @Test
    fun tikTokFragmentPlaysOverTheCoverOfItsVideo() {
        val host = host(ROUTER_VIDEO_TIKTOK)
        waitUntil("the video") { host.shown<TextView>("tv_title")?.text == "清晨的江边步道" }
        val page = host.shown<RelativeLayout>("rl_container")!!
        assertTrue(page.getChildAt(1) is SampleCoverVideo)
    }

    /** A screen holding the fragment created as its route creates it, with the video in its arguments. */
    private fun host(route: String): AppCompatActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = TheRouter.build(route).withSerializable("key_video_detail", video).createFragment<Fragment>()!!
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return host
    }
}
