/*
 * Binds personal-center menu rows: each row's icon and title come from its code. Only the row with
 * code PF08 shows a subtitle, a customer service phone number from getTelephone.
 */
package com.welmenia.media.center.ui.adapter

import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterMainListItemBinding
import com.welmenia.media.center.textByCenterType
import com.welmenia.media.center.iconMap
import com.welmenia.media.center.model.PersonalModel
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.global.GlobalConfigCreater

/**
 * Description: 主页列表Adapter
 */
class MainListAdapter(
	private val phone: String?
) : BaseQuickAdapter<PersonalModel, BaseViewHolder>(R.layout.center_main_list_item) {
	override fun convert(holder: BaseViewHolder, item: PersonalModel) {
		val binding = CenterMainListItemBinding.bind(holder.itemView)
		// A code missing from iconMap gives a null drawable, so the icon is cleared rather than
		// left over from a recycled row.
		binding.icon.setImageDrawable(iconMap[item.code]?.toDrawable())
		binding.title.text = item.code.textByCenterType
		if (item.code == "PF08") {
			binding.subTitle.text = getTelephone()
		} else {
			// Cleared explicitly so a recycled view that last showed the PF08 row does not keep
			// its number.
			binding.subTitle.text = null
		}
	}

	/**
	 * Prefers the global config's number and falls back to the constructor phone; returns null
	 * when both are absent.
	 */
	fun getTelephone(): String? {
		val appContext = Utils.getApp().applicationContext
		return GlobalConfigCreater.globalConfig(appContext).customerServiceTelephone ?: phone
	}
}
