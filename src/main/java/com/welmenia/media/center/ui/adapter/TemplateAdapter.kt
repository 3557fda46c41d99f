/*
 * Binds template choices for the bottom navigation, marking the template whose id matches the
 * stored bottom_navigate_id with a primary-tinted check and primary-colored name.
 */
package com.welmenia.media.center.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterItemChangeBottomActivityBinding
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.model.TemplateModel
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.theme.SkinTheme

/**
 * Description: 切板Adapter
 */
class TemplateAdapter : BaseQuickAdapter<TemplateModel, BaseViewHolder>(R.layout.center_item_change_bottom_activity) {
	override fun convert(holder: BaseViewHolder, item: TemplateModel) {
		val binding = CenterItemChangeBottomActivityBinding.bind(holder.itemView)
		binding.tvName.text = item.name
		// Both branches set visibility and text color, so a recycled row never keeps the selected
		// look from another item.
		if (item.id == MMKVTenantOwner.bottom_navigate_id) {
			binding.ivChoose.background = (R.mipmap.icon_list_followed_32.toDrawableNotNull()).apply {
				setTint(SkinTheme.colorPrimary())
			}
			binding.ivChoose.visibility = View.VISIBLE
			binding.tvName.setTextColor(SkinTheme.colorPrimary())
		} else {
			binding.ivChoose.visibility = View.GONE
			binding.tvName.setTextColor(R.color.app_main_text_color_90.toColorInt())
		}
	}
}
