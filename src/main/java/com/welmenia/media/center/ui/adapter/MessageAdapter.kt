/*
 * Binds message rows, formatting the time and rewording the content by the adapter's type before
 * rendering it with htmlColorString.
 */
package com.welmenia.media.center.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterMessageItemBinding
import com.welmenia.media.center.model.MessageItemModel
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.htmlColorString
import com.welmenia.media.utils.ResourcesCompat

/**
 * Description: 消息的Apdater
 */
class MessageAdapter(
	val type: Int
) : BaseQuickAdapter<MessageItemModel, BaseViewHolder>(R.layout.center_message_item) {
	override fun convert(holder: BaseViewHolder, item: MessageItemModel) {
		val binding = CenterMessageItemBinding.bind(holder.itemView)
		// A null createTime sets the text to null.
		binding.tvTime.text = item.createTime?.formatTime()
		// Only the first match is replaced; for type 5, "帖子…帖子" changes only its leading word. Any
		// other type keeps the content unchanged.
		val msgText = when (type) {
			2 -> {
				item.content.replaceFirst("爆料", toText(R.string.txt_report_text))
			}

			5 -> {
				item.content.replaceFirst("帖子", ResourcesCompat.postingString())
			}

			else -> {
				item.content
			}
		}
		binding.tvContent.text = msgText.htmlColorString()
	}
}
