/*
 * Renders each banner page as an invitation card showing the user's avatar and nickname, a line
 * naming the app, the page's image and a QR code made from the shared invitation code. onBind
 * fills the card and records its root view, and getViewHolder lets callers fetch that view for a
 * page.
 */
package com.welmenia.media.center.ui.adapter

import android.util.SparseArray
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import com.blankj.utilcode.util.AppUtils
import com.king.zxing.util.CodeUtils
import com.welmenia.media.adapter.BannerBindingAdapter
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterCodeItemBinding
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.utils.UserSaved

/**
 * Description: 邀请码Adapter
 */
class InvitationCodeAdapter(
	val list: List<String>,
	val code: String
) : BannerBindingAdapter<String, CenterCodeItemBinding>(list) {

	/**
	 * Root views of bound pages, keyed by the position onBind receives; a later bind at the same
	 * key replaces the earlier view.
	 */
	private val viewHolders = SparseArray<ViewGroup>()

	/**
	 * Maps the position through getRealPosition before the lookup and returns null if no view was
	 * stored under that key.
	 */
	fun getViewHolder(position: Int): ViewGroup? {
		val realPosition = getRealPosition(position)
		return viewHolders[realPosition]
	}

	override fun onBind(binding: CenterCodeItemBinding, data: String, position: Int) {
		binding.avatar.loadImage(
			UserSaved.avatar,
			R.mipmap.pic_login_avatar_def,
			R.mipmap.pic_login_avatar_def,
		)
		binding.title.text = toText(R.string.center_i_am) + UserSaved.nickName
		binding.subTitle.text = toText(R.string.center_i_am_using) + AppUtils.getAppName() + toText(R.string.center_i_am_inviting)
		binding.imageView.loadImage(
			data,
			R.mipmap.pic_placeholder_3_4,
			R.mipmap.pic_placeholder_3_4,
		)

		// The QR code is rebuilt on every bind from the same code, sized to 80dp in pixels, with
		// the launcher logo at ratio 0.25, or the app icon when that drawable is null.
		val codeBitmap = CodeUtils.createQRCode(
			code,
			dp2px(80f).toInt(),
			(R.drawable.ic_logo_launcher.toDrawable() ?: AppUtils.getAppIcon()).toBitmap(),
			0.25f
		)
		binding.codeView.setImageBitmap(codeBitmap)

		viewHolders.put(position, binding.root)
	}
}
