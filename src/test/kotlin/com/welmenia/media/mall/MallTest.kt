package com.welmenia.media.mall

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tornerex.qianfeng.testing.AppTest
import com.welmenia.media.mall.model.AddressBean
import com.welmenia.media.mall.ui.activity.AddressManageActivity
import com.welmenia.media.provider.mall.startMallPayResult
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class MallTest : AppTest() {

    private fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** The activity the app asked to start last, built and shown. */
    private fun started(): Activity {
        var intent: Intent? = null
        waitUntil("a started page") { nextStarted()?.also { intent = it } != null }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent!!.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun addressListHandsThePickedAddressBack() {
        loginAs("u1001")
        var picked: AddressBean? = null
        LiveEventBus.get("choise_address", AddressBean::class.java).observeForever { picked = it }
        val page = Robolectric.buildActivity(AddressManageActivity::class.java).setup().get()
        val list = page.shown<RecyclerView>("recycleView")!!
        waitUntil("the addresses") { list.findViewHolderForAdapterPosition(2) != null }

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
        idle(6500)
        assertEquals(MAIN, nextStarted()?.component?.className)
        assertNull(nextStarted())

        startMallPayResult { withBoolean("isSuccess", false) }
        val backed = started()
        assertEquals("兑换失败", backed.shown<TextView>("tvResult")!!.text)
        backed.shown<View>("btnBack")!!.performClick()
        assertEquals(MAIN, nextStarted()?.component?.className)
        idle(6500)
        assertNull(nextStarted())
    }

    private companion object {
        const val MAIN = "com.welmenia.media.main.ui.activitys.main.MainActivity"
    }
}
