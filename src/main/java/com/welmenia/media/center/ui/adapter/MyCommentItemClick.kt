/*
 * Click handler for a comment row that opens the commented content's details, but only while
 * item.contentShowStatus is true; otherwise the click does nothing.
 */
package com.welmenia.media.center.ui.adapter

import android.view.View
import com.welmenia.media.center.model.MyCommentDataModel
import com.welmenia.media.style.common.startDetails

internal class MyCommentItemClick(val item: MyCommentDataModel) : (View) -> Unit {
	override fun invoke(view: View) {
		if (item.contentShowStatus) {
			view.context.startDetails(
				code = item.jumpType,
				resourceType = item.jumpContentType,
				cid = item.jumpId
			)
		}
	}
}
