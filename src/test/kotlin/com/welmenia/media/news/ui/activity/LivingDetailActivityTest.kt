/*
 * Checks the live detail page and its chat room. For each live status, the player's data source,
 * playback mode, selected tab and bottom bar must follow that status. Chat history pages, and a
 * sent message comes back over the server's websocket. A network callback that arrives before any
 * detail has loaded leaves the page open. open() starts the page through startDetails and builds
 * it from the queued intent.
 */
package com.welmenia.media.news.ui.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NetworkUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tornerex.qianfeng.server.LiveRoutes
import com.tornerex.qianfeng.testing.AppTest
import com.welmenia.media.global.env.EnvUtils
import com.welmenia.media.news.R
import com.welmenia.media.news.ui.fragment.ChatRoomFragment
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.widget.gsyvideo.player.LiveVideoPlayer
import com.welmenia.media.widget.tablayout.ViewPager2TabLayout
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

class LivingDetailActivityTest : AppTest() {

    @Test
    fun playerSourceAndTabFollowTheLiveStatus() {
        val sources = mutableListOf<DataSource>()
        // Every source given to the shadow media player is recorded, and each is reported as 60 s
        // long with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { sources += it; ShadowMediaPlayer.MediaInfo(60_000, 0) }
        // preview with its preview video, live stream, ended with its playback: player source, playback UI, first tab
        for ((id, source, playback, tab) in listOf(
            listOf("l2001", "static/video/l2001-preview.mp4", true, 0),
            listOf("l2002", "static/live/l2002.m3u8", false, 1),
            listOf("l2003", "static/video/l2003-playback.mp4", true, 2),
        )) {
            val live = open(id as String)
            // The expected source is built from the same context and URI, so it equals the one the
            // player sets.
            val expected = DataSource.toDataSource(live, Uri.parse(server.url() + source), null)
            // The last recorded source belongs to this page, since the pages open one after
            // another.
            waitUntil("the source of $id") { sources.lastOrNull() == expected }
            assertEquals(playback, live.shown<LiveVideoPlayer>("video_player")!!.isPlayback)
            assertEquals(tab, live.shown<ViewPager2TabLayout>("tabLayout")!!.currentTab)
            // Only the live stream, on tab 1, shows the bottom bar.
            assertEquals(tab == 1, live.shown<View>("bottomRoot") != null)
        }
    }

    @Test
    fun chatPagesItsHistoryAndASentMessageComesBackOverTheSocket() {
        loginAs("u1001")
        val heard = mutableListOf<String>()
        // A second client in the same room collects every text it receives, as another viewer
        // would.
        val other = OkHttpClient().newWebSocket(Request.Builder().url(server.wsUrl() + "api/websocket/live/chat/l2002/").build(),
            object : WebSocketListener() {
                override fun onMessage(webSocket: WebSocket, text: String) {
                    heard += text
                }
            })
        val live = open("l2002")
        val chat = { live.supportFragmentManager.fragments.filterIsInstance<ChatRoomFragment>().firstOrNull()?.view }
        // The first page holds the latest 20 messages, and loading more adds 4 older ones, 20 + 4
        // = 24.
        waitUntil("the latest 20 messages") { chat()?.findViewById<RecyclerView>(R.id.recycleView)?.adapter?.itemCount == 20 }
        val list = chat()!!.findViewById<RecyclerView>(R.id.recycleView)
        chat()!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        waitUntil("the older messages") { list.adapter!!.itemCount == 24 }
        // Two sockets are open on the room: the page's and the other client's.
        waitUntil("the sockets") { server.sockets().open("l2002") == 2 }

        live.shown<View>("comment")!!.performClick()
        waitUntil("the input") { live.shown<EditText>("input") != null }
        live.shown<EditText>("input")!!.setText("加油加油")
        live.shown<View>("btn_commit")!!.performClick()

        // The list grows to 25 only when the server sends the message back over the socket.
        waitUntil("the message over the socket") { list.adapter!!.itemCount == 25 }
        assertEquals("加油加油", server.area(LiveRoutes::class.java).chats("l2002").last().get("content").asString)
        // The newest message sits at position 0.
        assertEquals("加油加油", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_content).text)
        waitUntil("the other chat") { heard.any { "加油加油" in it } }
        // Code 1000 is a normal WebSocket closure.
        other.close(1000, null)
    }

    @Test
    fun networkBackBeforeAnyDetailHasNoStreamToRetry() {
        val url = System.getProperty(EnvUtils.KEY_SERVER)
        // The unreachable server makes the detail request fail, so the page has no stream.
        System.setProperty(EnvUtils.KEY_SERVER, "http://127.0.0.1:1/")
        val live = try { open("l2002") } finally { System.setProperty(EnvUtils.KEY_SERVER, url) }
        // Called directly with Wi-Fi, the callback must not finish the page when there is no
        // stream to retry.
        live.onConnected(NetworkUtils.NetworkType.NETWORK_WIFI)
        assertFalse(live.isFinishing)
    }

    private fun open(id: String): LivingDetailActivity {
        val app = RuntimeEnvironment.getApplication()
        app.startDetails("2", "3", id)
        val intent: Intent = shadowOf(app).nextStartedActivity
        // setup takes the page through create, start and resume, so its views exist when the test
        // reads them.
        return Robolectric.buildActivity(LivingDetailActivity::class.java, intent).setup().get()
    }
}
