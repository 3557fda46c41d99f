/*
 * Opens the video screens the way list items and ads do, through startDetails or startVideoList.
 * Each test then builds whichever activity that call started and checks what it shows. The @Before
 * provider gives Robolectric's MediaPlayer media info for every source, so videos can play under
 * test. The comment test posts as u1001 and reads the stored comment back from the server's news
 * routes.
 */
package com.welmenia.media.video.ui.activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.tornerex.qianfeng.server.NewsRoutes
import com.tornerex.qianfeng.testing.AppTest
import com.welmenia.media.provider.video.startVideoList
import com.welmenia.media.style.common.startDetails
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

class VideoDetailActivityTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun media() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(10000, 0) }

    @Test
    fun detailShowsTheVideoAndAPostedComment() {
        loginAs("u1001")
        app.startDetails("2", "2", "v2001")
        val detail = start()
        waitUntil("the video") { detail.shown<TextView>("title_view")?.text == "清晨的江边步道" }
        waitUntil("the comments") { detail.shown<RecyclerView>("comment")?.adapter?.itemCount == 2 }
        waitUntil("the counts") { detail.shown<TextView>("tv_comment_num")?.text == "2" }
        detail.shown<View>("tv_input_comment")!!.performClick()
        waitUntil("the input") { detail.shown<EditText>("input") != null }
        detail.shown<EditText>("input")!!.setText("拍得真好")
        detail.shown<View>("btn_commit")!!.performClick()

        waitUntil("the new comment") { detail.shown<RecyclerView>("comment")?.adapter?.itemCount == 3 }
        assertEquals("3", detail.shown<TextView>("tv_comment_num")!!.text)
        // Index 2 is the third comment, where the posted one is expected after the two already
        // loaded.
        assertEquals("拍得真好", server.area(NewsRoutes::class.java).interaction("v2001").getAsJsonArray("comments")[2].asJsonObject.get("content").asString)
    }

    @Test
    fun singleTikTokDetailGetsItsIdThroughTheRouter() {
        // isSingleTikTok selects the single-video screen, which shows its title in tv_title rather
        // than title_view.
        app.startDetails("2", "2", "v2003", isSingleTikTok = true)
        val detail = start()
        waitUntil("the video") { detail.shown<TextView>("tv_title")?.text == "秋收时节的稻田" }
        assertEquals("乡村振兴号", detail.shown<TextView>("tv_name")!!.text)
        assertEquals("30", detail.shown<TextView>("tv_like_num")!!.text)
    }

    @Test
    fun theAdPlaysAndItsButtonOpensTheContent() {
        app.startDetails("2", "2", "v2002", isAdvertisement = true, mediaUrl = server.url() + "static/video/ad.mp4")
        val ad = start()
        waitUntil("the ad to play") { ad.shown<View>("video_player")?.let { (it as com.shuyu.gsyvideoplayer.video.base.GSYVideoView).isPlaying } == true }
        // tv_detail on the playing ad starts the content's own detail screen, built from the next
        // started intent.
        ad.shown<View>("tv_detail")!!.performClick()
        val detail = start()
        waitUntil("the video") { detail.shown<TextView>("title_view")?.text == "老街里的手艺人" }
    }

    @Test
    fun theVideoListOpensOnTheTappedVideoOfItsComponent() {
        // The list opens on v2004 within component nc2001, and its pager holds that component's
        // two videos.
        startVideoList { withString("jumpId", "v2004"); withString("nodeComponentContentId", "nc2001") }
        val list = start()
        waitUntil("the videos") { list.shown<ViewPager2>("recyclerView")?.adapter?.itemCount == 2 }
        waitUntil("the first video") { list.shown<TextView>("tv_title")?.text == "雨后的山间小路" }
    }

    /** Starts the activity that the last call asked for, as Android would. */
    @Suppress("UNCHECKED_CAST")
    private fun start(): Activity {
        val intent = shadowOf(app).nextStartedActivity
        // Class.forName loads the target class by name, so whatever activity the route picked can
        // be built from its own intent.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }
}
