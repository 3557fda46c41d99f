/*
 * Binds one chat message per row: avatar, user name, formatted creation time and content. The
 * order of the rows is set by whoever fills the list.
 */
package com.welmenia.media.news.ui.adapter

import com.welmenia.media.adapter.BaseQuickBindingAdapter
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsItemLiveChatBinding
import com.welmenia.media.news.model.ChatRoomModel
import com.welmenia.media.style.extensions.formatTime

/**
 * 直播聊天室的消息，新的在上
 */
class ChatRoomAdapter : BaseQuickBindingAdapter<ChatRoomModel, NewsItemLiveChatBinding>() {
    /**
     * item may be null; each text is then set to null and loadImage gets a null url with the
     * default avatar resource for both placeholder arguments.
     */
    override fun onBindViewHolder(binding: NewsItemLiveChatBinding, position: Int, item: ChatRoomModel?) {
        binding.ivHead.loadImage(item?.userHeaderImage, R.mipmap.pic_login_avatar_def, R.mipmap.pic_login_avatar_def)
        binding.tvName.text = item?.userName
        binding.tvTime.text = item?.createTime.formatTime()
        binding.tvContent.text = item?.content
    }
}
