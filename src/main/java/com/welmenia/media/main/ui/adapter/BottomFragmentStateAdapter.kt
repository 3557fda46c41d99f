/*
 * Supplies ViewPager2 with one page per bottom column. createFragment maps the column's
 * jumpContentType to a route in ROUTES, builds the fragment through TheRouter with the column's
 * parameters and records it by position. getFragments returns the fragments created so far, and
 * toTypeFindIndex finds a column's position by its type.
 */
package com.welmenia.media.main.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.therouter.TheRouter
import com.welmenia.media.global.JumpContentType
import com.welmenia.media.provider.center.ROUTER_CENTER_FRAGMENT
import com.welmenia.media.provider.news.ROUTER_NEWS_MAIN
import com.welmenia.media.provider.video.ROUTER_VIDEO_COLUMN
import com.welmenia.media.style.model.BottomTabModel
import com.welmenia.media.style.ui.fragment.UndefinedFragment

/**
 * 底部栏目的页面：按栏目类型从路由表创建，带上栏目的 jumpId、jumpUrl、jumpTitle；
 * 本版本没有该类型的页面时显示 UndefinedFragment
 */
class BottomFragmentStateAdapter(
    activity: FragmentActivity,
    private val columns: List<BottomTabModel>,
) : FragmentStateAdapter(activity) {

    /**
     * Has one slot per column, null until that position's fragment is created; a later
     * createFragment for the same position replaces the slot.
     */
    private val fragments = arrayOfNulls<Fragment>(columns.size)

    override fun getItemCount(): Int = columns.size

    override fun createFragment(position: Int): Fragment {
        val column = columns[position]
        // A type missing from ROUTES, a build that throws, or a null result all fall back to
        // UndefinedFragment.
        val fragment = ROUTES[column.jumpContentType]?.let { path ->
            runCatching {
                TheRouter.build(path)
                    .withString("jumpId", column.jumpId)
                    .withString("jumpUrl", column.jumpUrl)
                    .withString("jumpTitle", column.title)
                    .withBoolean("isBottomNavigation", true)
                    .createFragment<Fragment>()
            }.getOrNull()
        } ?: UndefinedFragment()
        fragments[position] = fragment
        return fragment
    }

    /** 已创建的页面 */
    fun getFragments(): List<Fragment> = fragments.filterNotNull()

    /** 该类型栏目的位置，没有时为 -1 */
    fun toTypeFindIndex(type: String): Int = columns.indexOfFirst { it.jumpContentType == type }

    private companion object {

        /**
         * Keys are bottom-column types and values are route paths, except the H5 entry, which is a
         * fragment class name.
         */
        val ROUTES = mapOf(
            JumpContentType.Bottom.NEWS_COLUMN to ROUTER_NEWS_MAIN,
            JumpContentType.Bottom.CENTER to ROUTER_CENTER_FRAGMENT,
            JumpContentType.Bottom.TIKTOK to ROUTER_VIDEO_COLUMN,
            JumpContentType.Bottom.PLATFORM to "/platform/main",
            JumpContentType.Bottom.SERVICE to "/server/main",
            JumpContentType.Bottom.APPLY to "/platform/apply",
            JumpContentType.Bottom.REPORT to "/platform/report",
            JumpContentType.Bottom.H5 to "com.welmenia.media.webview.ui.fragment.H5ColumnFragment",
        )
    }
}
