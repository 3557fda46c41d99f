/*
 * Tests the main screen's services tab and the service contact and browser screens against the
 * test server. servicesTab fakes a GPS fix with fine-location permission, opens MainActivity, taps
 * the fourth navigation entry and waits for ServiceFragment's group list. groups, items and tap
 * read that list by position, so a service is addressed as a group index and an item index.
 * started builds whichever activity the app last asked for, from its intent's class name, so
 * router navigation can be followed without naming the target. The tests cover recent-use
 * ordering, a cache fallback with the server down, the contact index and a service-list column.
 */
package com.welmenia.media.service

import android.Manifest
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.therouter.TheRouter
import com.tornerex.qianfeng.testing.AppTest
import com.welmenia.media.global.JumpContentType
import com.welmenia.media.global.env.EnvUtils
import com.welmenia.media.main.ui.activitys.main.MainActivity
import com.welmenia.media.navigation.PageNavigationView
import com.welmenia.media.service.ui.activity.ServiceContactsActivity
import com.welmenia.media.service.ui.adapter.ServiceContactRightAdapter
import com.welmenia.media.service.ui.adapter.ServiceItemAdapter
import com.welmenia.media.service.ui.fragment.ServiceFragment
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.widget.statelayout.StateLayout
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

    /** The page of the main screen's services tab, located near 成都市. */
    private fun servicesTab(): View {
        app.getSystemService(LocationManager::class.java).let { system ->
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            shadowOf(system).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            // This fix must resolve to the 成都市-武侯区 location label asserted later.
            shadowOf(system).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.64; longitude = 104.04 })
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil("the tabs") { main.shown<PageNavigationView>("navigation")?.childCount == 5 }
        // Child 3 of the five navigation entries is the services tab.
        main.shown<PageNavigationView>("navigation")!!.getChildAt(3).performClick()
        val page = { main.supportFragmentManager.fragments.filterIsInstance<ServiceFragment>().firstOrNull()?.view }
        waitUntil("the services") { page()?.let { groups(it) }.orEmpty().isNotEmpty() }
        return page()!!
    }

    private fun groups(page: View): List<String> {
        // Returns an empty list while the group list is hidden, so the wait in servicesTab goes on
        // until it shows; titles come from laid-out children only.
        val list = page.findViewById<RecyclerView>(R.id.recyclerView).takeIf { it.isShown } ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvOutTitle).text.toString() }
    }

    /** The items of the group [group]. */
    private fun items(page: View, group: Int): RecyclerView =
        page.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(group).findViewById(R.id.recyclerViewItem)

    private fun tap(page: View, group: Int, position: Int) {
        items(page, group).getChildAt(position).performClick()
        // Idling the main looper runs work posted by the click, so the list shows the new
        // recent-use order before the next tap.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theTabShowsWeatherAndGroupsAndATappedItemHeadsRecentUse() {
        val page = servicesTab()
        assertEquals(listOf("政务服务", "便民服务", "生活服务"), groups(page))
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        // Only the first group shows its more button.
        assertEquals(listOf(true, false, false), (0 until 3).map { list.getChildAt(it).findViewById<View>(R.id.tvMore).isShown })
        waitUntil("the weather") { page.findViewById<TextView>(R.id.tvDegree).text == "22" }
        assertEquals("成都市-武侯区", page.findViewById<TextView>(R.id.tvLocation).text)

        tap(page, 1, 1)
        // Item 1 of group 1 is 公交查询, passed to the started page as jumpTitle; this first tap
        // creates the recent-use group.
        assertEquals("公交查询", shadowOf(app).nextStartedActivity.getStringExtra("jumpTitle"))
        tap(page, 2, 2) // the recent-use group now comes first
        // The indexes already include the shift: group 2 is now the second original group and
        // group 3 the third.
        tap(page, 3, 1)
        tap(page, 2, 1)
        tap(page, 0, 0) // a tap in the recent-use group leaves it as it is
        assertEquals(listOf("最近使用", "政务服务", "便民服务", "生活服务"), groups(page))
        val recent = items(page, 0)
        // Newest first, with no duplicates: tapping 公交查询 again from its own group moves it back to
        // the front, ahead of the two items tapped before it.
        assertEquals(listOf("公交查询", "医院挂号", "快递查询"), (0 until recent.childCount).map { recent.getChildAt(it).findViewById<TextView>(R.id.tvName).text })
    }

    @Test
    fun withTheServerDownAReloadShowsTheCachedServices() {
        val page = servicesTab()
        val url = System.getProperty(EnvUtils.KEY_SERVER)
        System.setProperty(EnvUtils.KEY_SERVER, "http://127.0.0.1:1/")
        // Only the reload started below meets the unreachable address; the first load already
        // happened in servicesTab.
        try {
            // with the cache read quickly the reload may end within showLoading(), so the list is watched for being set again
            var reloaded = false
            page.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() { reloaded = true }
            })
            page.findViewById<StateLayout>(R.id.stateLayout).showLoading()
            // Both conditions are needed: the groups already matched before the reload, so without
            // the observer flag the wait would pass at once.
            waitUntil("the cached services") { reloaded && groups(page) == listOf("政务服务", "便民服务", "生活服务") }
        } finally {
            System.setProperty(EnvUtils.KEY_SERVER, url)
        }
    }

    @Test
    fun contactsIndexJumpsToTheFirstEntryOfALetterAndAPhoneTapShowsTheNumber() {
        TheRouter.build("/server/contact").navigation(app)
        val contacts = started()
        // Elvis binds tighter than >, so a missing list or adapter counts as zero rows.
        waitUntil("the contacts") { contacts.shown<RecyclerView>("recycleViewTvRight")?.adapter?.itemCount ?: 0 > 0 }
        // The left list holds three categories.
        assertEquals(3, contacts.shown<RecyclerView>("recycleViewTvLeft")!!.adapter!!.itemCount)
        val right = contacts.shown<RecyclerView>("recycleViewTvRight")!!
        val rows = (right.adapter as ServiceContactRightAdapter).data
        // 政府部门: the heads G, J, M, N... and '#' with their entries, 交通运输局 and 教育局 under J
        assertEquals(listOf("G", "公安局", "J", "交通运输局", "教育局"), rows.take(5).map { it.name })
        // Entries that start with a digit sort after the letters, so the hotline is the last row.
        assertEquals("12345政务服务热线", rows.last().name)

        val index = contacts.shown<CharIndexView>("indexView")!!
        // The index is treated as 27 equal bands, A to Z and one more, and y is the middle of J's
        // band: J is 9 after A, so y = height × 9.5 / 27.
        val y = index.height * ('J' - 'A' + 0.5f) / 27
        index.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5f, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
        // Position 2 is the J head, after G and 公安局.
        assertEquals(2, (right.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())

        // Row 3 is 交通运输局; tapping it lists its numbers in itemList.
        right.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        waitUntil("the number") { contacts.shown<LinearLayout>("itemList") != null }
        assertEquals("028-61883000", (contacts.shown<LinearLayout>("itemList")!!.getChildAt(0) as TextView).text)
    }

    @Test
    fun aServiceListColumnOpensTheBrowserOnItsGroupAndTheContactsEntryOpensTheDirectory() {
        // A SERVICE column with id g2 opens the service browser, whose right list shows that
        // group's items.
        startDetails(app, "1", JumpContentType.Column.SERVICE, "g2")
        val browser = started()
        waitUntil("the services") { browser.shown<RecyclerView>("recycleViewTvRight")?.adapter?.itemCount ?: 0 > 0 }
        val right = browser.shown<RecyclerView>("recycleViewTvRight")!!
        // The contacts entry comes first in this group.
        assertEquals(listOf("通讯录", "公交查询", "快递查询", "水电缴费"), (right.adapter as ServiceItemAdapter).data.map { it.name })

        right.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(ServiceContactsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
