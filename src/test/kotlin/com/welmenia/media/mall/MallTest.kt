/*
 * Covers the mall pages: daily sign-in, the points record with paging, the address picker, the
 * exchange result page and the task dispatch table. Pages are started the way the app starts them,
 * through the provider helpers. started() turns the queued intent into a built activity. Points
 * and sign-in days are read back from the server to check what the app sent.
 */
package com.welmenia.media.mall

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tornerex.qianfeng.server.CenterRoutes
import com.tornerex.qianfeng.server.MallRoutes
import com.tornerex.qianfeng.testing.AppTest
import com.welmenia.media.mall.model.AddressBean
import com.welmenia.media.mall.ui.activity.AddressManageActivity
import com.welmenia.media.mall.ui.activity.IntegralRecordActivity
import com.welmenia.media.mall.ui.activity.SignInActivity
import com.welmenia.media.mall.viewmodels.SignInViewModel
import com.welmenia.media.provider.mall.startMallPayResult
import com.welmenia.media.provider.mall.startSignIn
import java.time.Duration
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class MallTest : AppTest() {

    private val mall: MallRoutes
        get() = server.area(MallRoutes::class.java)

    /**
     * Asks the center routes for u1001's point balance, passing the same JSON body the route
     * takes.
     */
    private fun points() = server.area(CenterRoutes::class.java).integral(JsonObject().apply { addProperty("userId", "u1001") }).asInt

    /**
     * Consumes the intent it returns, so a second call returns null unless the app started
     * something again.
     */
    private fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** The activity the app asked to start last, built and shown. */
    private fun started(): Activity {
        var intent: Intent? = null
        // The wait keeps the intent it found, since nextStarted takes it off the queue and a
        // second call would miss it.
        waitUntil("a started page") { nextStarted()?.also { intent = it } != null }
        // The class named in the intent is loaded and built with that intent, so the page gets the
        // extras the app put there.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent!!.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun signInSignsTodayOnceAndCountsTheStreakOnce() {
        loginAs("u1001")
        startSignIn()
        val page = started() as SignInActivity
        val prompt = page.shown<TextView>("tvPrompt")!!
        // One sign-in adds the advertised 10 points to u1001's 120, giving 130.
        waitUntil("the streak") { prompt.text == "已连续签到1天" }
        assertEquals("每日签到可获得10积分", page.shown<TextView>("signScore")!!.text)
        waitUntil("the points") { points() == 130 }

        // a second delivery of the month (opening again) neither signs in again nor counts again
        val viewModel = ViewModelProvider(page)[SignInViewModel::class.java]
        val delivered = viewModel.signInData.value
        // initialize fetches the month again. The identity check detects a fresh delivery even
        // when its contents equal the old one.
        viewModel.initialize()
        waitUntil("the month again") { viewModel.signInData.value !== delivered }
        // The extra idle gives any second sign-in or streak update time to show before the checks.
        idle(700)
        assertEquals("已连续签到1天", prompt.text)
        // The server holds today's date once for u1001, and the balance stays at 130.
        assertEquals(1, mall.signedDays("u1001").count { it == LocalDate.now() })
        assertEquals(130, points())
    }

    @Test
    fun pointsRecordShowsTheBalanceAndPages() {
        loginAs("u1001")
        val page = Robolectric.buildActivity(IntegralRecordActivity::class.java).setup().get()
        // the list is shown once the first page has come
        waitUntil("the first page") { page.shown<RecyclerView>("recycleView")?.adapter?.itemCount == 10 }
        val list = page.shown<RecyclerView>("recycleView")!!
        waitUntil("the balance") { page.shown<TextView>("currentIntegralTv")?.text == "120" }
        // The end-of-data footer is absent after the first full page of 10.
        assertNull(page.shown<View>("dataLoadFinish"))

        page.shown<SmartRefreshLayout>("refreshLayout")!!.autoLoadMore()
        // The second page adds 2 items, 10 + 2 = 12, and being short it ends the list, so the
        // footer appears.
        waitUntil("the second page") { list.adapter!!.itemCount == 12 }
        waitUntil("the end") { page.shown<View>("dataLoadFinish") != null }
    }

    @Test
    fun addressListHandsThePickedAddressBack() {
        loginAs("u1001")
        var picked: AddressBean? = null
        // Observed forever because no lifecycle owner exists yet; the picked address arrives on
        // this bus key.
        LiveEventBus.get("choise_address", AddressBean::class.java).observeForever { picked = it }
        val page = Robolectric.buildActivity(AddressManageActivity::class.java).setup().get()
        val list = page.shown<RecyclerView>("recycleView")!!
        // Waiting for position 2 ensures at least three rows are laid out before one is clicked.
        waitUntil("the addresses") { list.findViewHolderForAdapterPosition(2) != null }

        // Position 1 holds 李四's address. The click posts it and finishes the page.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil("the pick") { picked != null }
        assertEquals("李四", picked!!.name)
        assertTrue(page.isFinishing)
    }

    @Test
    fun exchangeResultGoesToMainOnceByCountdownOrBack() {
        startMallPayResult {
            withBoolean("isSuccess", true)
            withString("integralTotalPrice", "300")
        }
        val counting = started()
        assertEquals("300积分", counting.shown<TextView>("tvExchange")!!.text)
        assertEquals("兑换成功", counting.shown<TextView>("tvResult")!!.text)
        // 6500 ms runs past the result page's countdown, which starts main once; the second read
        // proves there was no second start.
        idle(6500)
        assertEquals(MAIN, nextStarted()?.component?.className)
        assertNull(nextStarted())

        startMallPayResult { withBoolean("isSuccess", false) }
        val backed = started()
        assertEquals("兑换失败", backed.shown<TextView>("tvResult")!!.text)
        // The back button starts main at once. Idling past the countdown afterwards must start
        // nothing more.
        backed.shown<View>("btnBack")!!.performClick()
        assertEquals(MAIN, nextStarted()?.component?.className)
        idle(6500)
        assertNull(nextStarted())
    }

    @Test
    fun tasksGoWhereTheDispatchTableSendsThemBehindLoginWhereAsked() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Each dispatch is checked right after it, since nextStarted takes the intent and the next
        // check sees only the next start.
        TaskDispatch.dispatch(host, 1)
        assertEquals(SignInActivity::class.java.name, nextStarted()?.component?.className)
        for (type in listOf(2, 3, 6, 7)) {
            TaskDispatch.dispatch(host, type)
            assertEquals(MAIN, nextStarted()?.component?.className)
        }
        // Type 8 starts nothing.
        TaskDispatch.dispatch(host, 8)
        assertNull(nextStarted())

        // Logged out, type 4 goes to a login page. Once logged in, types 4 and 5 both open the
        // invitation code page.
        TaskDispatch.dispatch(host, 4)
        assertTrue(nextStarted()!!.component!!.className.endsWith("LoginActivity"))
        loginAs("u1001")
        for (type in listOf(4, 5)) {
            TaskDispatch.dispatch(host, type)
            assertEquals(INVITATION, nextStarted()?.component?.className)
        }
    }

    /**
     * Class names are compared as strings because these activities are not imported here.
     */
    private companion object {
        const val MAIN = "com.welmenia.media.main.ui.activitys.main.MainActivity"
        const val INVITATION = "com.welmenia.media.center.ui.activity.InvitationCodeActivity"
    }
}
