/*
 * A centred popup that shows one column-page ad from a ColumnPopupModel, with its image and its
 * name as the title. Cancel only dismisses the popup. Confirm dismisses it and then opens the
 * model's jump target through startDetails.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context
import androidx.core.view.postDelayed
import com.lxj.xpopup.core.CenterPopupView
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.style.R
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.DialogAdColumnBinding
import com.welmenia.media.style.extensions.drawablePressed
import com.welmenia.media.style.model.ColumnPopupModel

/**
 * @desc   :栏目页广告弹窗
 */
class ColumnAdPopup(context: Context, private val model: ColumnPopupModel) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_ad_column

    override fun onCreate() {
        val binding = DialogAdColumnBinding.bind(popupImplView)
        // The delayed block uses this local context.
        val context = context

        // The same placeholder resource is passed for both image slots.
        binding.adImage.loadImage(
            model.imgUrl,
            R.mipmap.pic_placeholder_3_4,
            R.mipmap.pic_placeholder_3_4
        )
        binding.adTitle.text = model.name
        binding.adCancel.throttleClick { dismiss() }
        binding.adSure.drawablePressed()
        binding.adSure.throttleClick {
            dismiss()
            // Navigation is queued 100 ms after dismiss is called, on this popup's own view.
            postDelayed(100){
                context.startDetails(
                    model.jumpType,
                    model.jumpContentType,
                    model.jumpId,
                    model.jumpUrl,
                    name = model.name
                )
            }
        }
    }
}
