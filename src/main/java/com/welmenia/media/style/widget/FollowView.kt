/*
 * Renders a follow toggle by restyling the inflated binding's root view: background, text colour
 * and label all switch on one boolean flag. Setting followState stores the flag and posts
 * changeState to the view's queue, so restyling happens on a later UI pass. The init block draws
 * the initial unfollowed look.
 */
package com.welmenia.media.style.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.LayoutFollowViewBinding
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.theme.SkinTheme

open class FollowView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var isFollow: Boolean = false
    private val binding = LayoutFollowViewBinding.inflate(context.layoutInflater, this, true)

    var followState: Boolean
        get() = isFollow
        set(value) {
            isFollow = value
            // Each set posts its own restyle, but every posted run reads isFollow when it
            // executes, so rapid toggles all end in the latest state.
            post {
                changeState()
            }
        }

    private fun changeState() {

        if (this.isFollow) {
            binding.root.drawableBackground(
                    color = R.color.white.toColorInt(),
                    strokeWidth = 0.5f,
                    strokeColor = R.color.color_D3D3D3.toColorInt()
            )

        } else {
            binding.root.drawableBackground(
                    radius = 0.08f
            )
        }
        binding.root.setTextColor(if (this.isFollow) R.color.material_black_1000_alpha_40.toColorInt() else R.color.white.toColorInt())
        binding.root.text = if (this.isFollow) R.string.txt_focused.toText() else R.string.txt_focus.toText()
    }

    /**
     * Init blocks run in declaration order after the property initializers above, so binding is
     * already inflated here.
     */
    init {
        changeState()
    }

}
