/*
 * Supplies the pages of the live detail screen: position 1 creates the chat room, 2 the more-lives
 * list, and any other position the live room, each built from the detail's id plus one other
 * field.
 */
package com.welmenia.media.news.ui.activity

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welmenia.media.news.model.LiveDetailModel
import com.welmenia.media.news.ui.fragment.ChatRoomFragment
import com.welmenia.media.news.ui.fragment.LiveRoomFragment
import com.welmenia.media.news.ui.fragment.MoreLiveFragment

class LivingDetailPagerAdapter(
    private val activity: LivingDetailActivity,
    private val liveDetail: LiveDetailModel,
) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment = when (position) {
        1 -> ChatRoomFragment.create(liveDetail.id, liveDetail.title)
        2 -> MoreLiveFragment.create(liveDetail.id, liveDetail.groupId)
        else -> LiveRoomFragment.create(liveDetail.id, liveDetail.description)
    }

    /**
     * Page count follows activity.titles, so any titles beyond the third all map to
     * LiveRoomFragment.
     */
    override fun getItemCount() = activity.titles.size
}
