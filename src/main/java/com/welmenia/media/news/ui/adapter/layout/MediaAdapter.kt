/*
 * Lists media accounts, each with an avatar, a name and a follow button whose state is kept in the
 * item's groupIsFans.
 */
package com.welmenia.media.news.ui.adapter.layout

import com.welmenia.media.adapter.BaseQuickBindingAdapter
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItemMediaBinding
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.widget.followView.FollowHelper
import com.welmenia.media.style.widget.followView.FollowView

/**
 * 媒体适配器
 */

class MediaAdapter(private val position: Int) : BaseQuickBindingAdapter<
        DataListModel,
        AppCommonItemMediaBinding>(

) {

    override fun onBindViewHolder(
        binding: AppCommonItemMediaBinding,
        position: Int,
        item: DataListModel?
    ) {
        // 头像
        binding.avatar.loadImage(
            item?.groupImageUrl, R.mipmap.pic_login_avatar_def,
            R.mipmap.pic_login_avatar_def
        )
        binding.tvNewsTitle.text = item?.groupName
        // A full bind sets the avatar, using the default avatar as both placeholder and error
        // image, then the name and follow state; a null item leaves the follow view unchanged.
        binding.tvFollow.updateFollow(item)
    }

    override fun onBindViewHolder(
        binding: AppCommonItemMediaBinding,
        position: Int,
        item: DataListModel?,
        payloads: List<Any>
    ) {
        super.onBindViewHolder(binding, position, item, payloads)
        // After the base class's handling, a non-empty payload list re-applies only the follow
        // state.
        if (payloads.isNotEmpty()) {
            binding.tvFollow.updateFollow(item)
        }
    }


    /**
     * 关注，取消关注
     */
    private fun FollowView.updateFollow(item: DataListModel?) {
        if (item == null) {
            return
        }
        // The callback writes the new fans state back into the item, so later full binds and
        // payload refreshes show the latest choice.
        FollowHelper(this, item.groupIsFans)
            .withId(item.groupId)
            .build(followCallback = { isFans -> item.groupIsFans = isFans })
    }
}
