/*
 * Click handler for a followed row that always opens details with code "2" and resource type "24",
 * passing the item's name and id.
 */
package com.welmenia.media.center.ui.adapter

import android.view.View
import com.welmenia.media.center.model.MyFocusItemModel
import com.welmenia.media.style.common.startDetails

internal class MyFocusItemClick(val item: MyFocusItemModel) : (View) -> Unit {
	override fun invoke(view: View) {
		view.context.startDetails(
			code = "2",
			title = item.institutionName,
			resourceType = "24",
			cid = item.id
		)
	}
}
