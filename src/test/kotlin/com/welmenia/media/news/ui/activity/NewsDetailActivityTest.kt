/*
 * Exercises NewsDetailActivity against the test server's news routes. Each test opens article
 * n1001 the way a list item does, through startDetails and the intent it starts. It then asserts
 * both what the screen shows and what the server recorded, through news.interaction and
 * news.collected. Logged-in tests first get a token from the server's login route and store it
 * with UserSaved, so comment, like and collect calls go out as u1001. The logged-out test checks
 * that the same taps start LoginActivity and leave the server's counts unchanged. The attachment
 * test grants storage permissions before tapping the file row.
 */
package com.welmenia.media.news.ui.activity

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.tornerex.qianfeng.server.CenterRoutes
import com.tornerex.qianfeng.server.MainRoutes
import com.tornerex.qianfeng.server.NewsRoutes
import com.tornerex.qianfeng.testing.AppTest
import com.welmenia.media.model.UserInfo
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.utils.UserSaved
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class NewsDetailActivityTest : AppTest() {

    /**
     * A getter rather than a stored value, so each use asks the current server for its news area.
     */
    private val news get() = server.area(NewsRoutes::class.java)

    @Test
    fun articleShowsTitleRelatedNewsAndComments() {
        val detail = open("n1001")
        assertEquals("本地新闻客户端上线", detail.shown<TextView>("tv_title")!!.text)
        waitUntil("related news") { detail.shown<RecyclerView>("recyclerView_related")?.adapter?.itemCount == 2 }
        waitUntil("comments") { detail.shown<RecyclerView>("commentRecyclerView")?.adapter?.itemCount == 2 }
        // The article is opened exactly once in this test, so the expected viewCount of 121
        // depends on no other open coming before this check.
        assertEquals(121, news.interaction("n1001").get("viewCount").asInt)
    }

    @Test
    fun postedCommentAppearsAndRaisesTheCount() {
        login()
        val detail = open("n1001")
        // The counts are awaited before tapping, so the comment input is opened only after the
        // article's interaction data has arrived.
        waitUntil("the counts") { detail.shown<TextView>("tv_comment_num")?.text == "2" }
        detail.shown<View>("tv_input_comment")!!.performClick()
        waitUntil("the input") { detail.shown<EditText>("input") != null }
        detail.shown<EditText>("input")!!.setText("写得很好")
        detail.shown<View>("btn_commit")!!.performClick()

        waitUntil("the new comment") { detail.shown<RecyclerView>("commentRecyclerView")?.adapter?.itemCount == 3 }
        assertEquals("3", detail.shown<TextView>("tv_comment_num")!!.text)
        // The array held two comments before posting, and the new content is expected at index 1.
        assertEquals("写得很好", news.interaction("n1001").getAsJsonArray("comments")[1].asJsonObject.get("content").asString)
        // 120 points, +2 for reading and +5 for commenting
        val user = JsonObject().apply { addProperty("userId", "u1001") }
        // integral gets a JSON body carrying only the userId and returns the points as one number;
        // it is awaited because the awards can land after the comment shows.
        waitUntil("the points") { server.area(CenterRoutes::class.java).integral(user).asInt == 127 }
    }

    @Test
    fun likeAndCollectToggleThroughTheServerAndSurviveReopening() {
        login()
        val detail = open("n1001")
        // The loaded like count of 8 is awaited first, so the taps toggle from the fetched state
        // instead of racing the first load.
        waitUntil("the counts") { detail.shown<TextView>("tv_like_num")?.text == "8" }
        detail.shown<View>("fl_like")!!.performClick()
        detail.shown<View>("iv_collect")!!.performClick()
        waitUntil("the like") { news.interaction("n1001").get("likeCount").asInt == 9 }
        assertEquals("9", detail.shown<TextView>("tv_like_num")!!.text)

        // Reopening builds a fresh activity from a new intent, so the 9 it shows has to come from
        // the server, not from the first screen's state.
        val again = open("n1001")
        waitUntil("the liked state") { again.shown<TextView>("tv_like_num")?.text == "9" }
        assertTrue(news.collected("n1001", "u1001"))
        // The same two taps on the reopened screen undo both actions, bringing likeCount back to 8
        // and clearing the collect.
        again.shown<View>("fl_like")!!.performClick()
        again.shown<View>("iv_collect")!!.performClick()
        waitUntil("the like taken back") { news.interaction("n1001").get("likeCount").asInt == 8 }
        waitUntil("the collect taken back") { !news.collected("n1001", "u1001") }
    }

    @Test
    fun loggedOutCommentAndLikeAskForLoginFirst() {
        val detail = open("n1001")
        waitUntil("the counts") { detail.shown<TextView>("tv_like_num")?.text == "8" }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        detail.shown<View>("tv_input_comment")!!.performClick()
        // Each tap must start LoginActivity instead of acting; nextStartedActivity hands out one
        // intent per call, so the two checks see one login start per tap.
        assertTrue(app.nextStartedActivity.component!!.className.endsWith("LoginActivity"))
        detail.shown<View>("fl_like")!!.performClick()
        assertTrue(app.nextStartedActivity.component!!.className.endsWith("LoginActivity"))
        // No comment input exists and the server's like count is still 8, so neither tap got
        // through.
        assertEquals(null, detail.shown<EditText>("input"))
        assertEquals(8, news.interaction("n1001").get("likeCount").asInt)
    }

    @Test
    fun attachmentDownloadsAndIsMarkedDone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val detail = open("n1001")
        val row = detail.shown<TextView>("tv_name")!!
        assertEquals("使用指南.txt", row.text)
        (row.parent as View).performClick()
        waitUntil("the download") { detail.shown<View>("iv_download_finish") != null }
        assertFalse(detail.shown<View>("iv_download") != null)
        // The file is saved under the app's external Download folder with its listed name, and its
        // content is checked by its opening text.
        assertTrue(detail.getExternalFilesDir("Download")!!.resolve("使用指南.txt").readText().startsWith("千峰客户端使用指南"))
    }

    private fun login() {
        val user = server.area(MainRoutes::class.java).login("u1001", 3600)
        // The server-issued token is stored so later app calls are made as u1001; 3600 is passed
        // to the login route along with the id.
        UserSaved.saveUserInfo(UserInfo(userId = "u1001", token = user.get("token").asString))
    }

    /** Opens the article as a list item or ad does: startDetails, then its route. */
    private fun open(id: String): NewsDetailActivity {
        val app = RuntimeEnvironment.getApplication()
        // startDetails is called on the application with these three values; the test then takes
        // the intent it started.
        app.startDetails("2", "1", id)
        val intent: Intent = shadowOf(app).nextStartedActivity
        val detail = Robolectric.buildActivity(NewsDetailActivity::class.java, intent).setup().get()
        // A non-empty title marks the article as loaded, so each test starts from a filled screen.
        waitUntil("the article") { detail.shown<TextView>("tv_title")?.text?.isNotEmpty() == true }
        return detail
    }
}
