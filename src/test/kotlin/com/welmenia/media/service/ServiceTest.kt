package com.welmenia.media.service

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.therouter.TheRouter
import com.tornerex.qianfeng.testing.AppTest
import com.welmenia.media.service.ui.adapter.ServiceContactRightAdapter
import com.welmenia.media.widget.text.CharIndexView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class ServiceTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The activity the app asked to start last, built and shown. */
    private fun started(): Activity {
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    @Test
    fun contactsIndexJumpsToTheFirstEntryOfALetterAndAPhoneTapShowsTheNumber() {
        TheRouter.build("/server/contact").navigation(app)
        val contacts = started()
        waitUntil("the contacts") { contacts.shown<RecyclerView>("recycleViewTvRight")?.adapter?.itemCount ?: 0 > 0 }
        assertEquals(3, contacts.shown<RecyclerView>("recycleViewTvLeft")!!.adapter!!.itemCount)
        val right = contacts.shown<RecyclerView>("recycleViewTvRight")!!
        val rows = (right.adapter as ServiceContactRightAdapter).data
        // 政府部门: the heads G, J, M, N... and '#' with their entries, 交通运输局 and 教育局 under J
        assertEquals(listOf("G", "公安局", "J", "交通运输局", "教育局"), rows.take(5).map { it.name })
        assertEquals("12345政务服务热线", rows.last().name)

        val index = contacts.shown<CharIndexView>("indexView")!!
        val y = index.height * ('J' - 'A' + 0.5f) / 27
        index.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5f, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, (right.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())

        right.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        waitUntil("the number") { contacts.shown<LinearLayout>("itemList") != null }
        assertEquals("028-61883000", (contacts.shown<LinearLayout>("itemList")!!.getChildAt(0) as TextView).text)
    }
}
