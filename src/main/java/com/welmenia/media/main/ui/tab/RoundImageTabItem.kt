/*
 * Builds one bottom navigation item from a BottomTabModel. init sets the title and, for an
 * amplified column, a round theme-colored backing; setChecked then swaps the icon and title color
 * as the selection changes.
 */
package com.welmenia.media.main.ui.tab

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.main.R
import com.welmenia.media.main.databinding.MainRoundImageTabItemBinding
import com.welmenia.media.navigation.item.BaseTabItem
import com.welmenia.media.style.model.BottomTabModel
import com.welmenia.media.theme.SkinTheme

/**
 * 底部栏的一项：图标与标题，选中时换选中图标与主题色；放大的一项图标放在主题色圆底上，不显示标题
 */
class RoundImageTabItem(context: Context, private val column: BottomTabModel) : BaseTabItem(context) {

    /**
     * Attached to this item at inflation, so the tab's own view hierarchy holds the layout.
     */
    private val binding = MainRoundImageTabItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.title.text = column.title
        binding.title.isVisible = !column.isAmplified
        binding.blCircle.isVisible = column.isAmplified
        if (column.isAmplified) {
            // The circle color is read from the theme once, when the item is built.
            binding.blCircle.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(SkinTheme.colorPrimary())
            }
        }
        setChecked(false)
    }

    override fun setChecked(checked: Boolean) {
        // An always-selected column keeps its selected icon even when unchecked, while the title
        // color still follows checked.
        binding.icon.loadImage(if (checked || column.isAlwaysSelected) column.coverUrlSelected else column.coverUrl)
        binding.title.setTextColor(if (checked) SkinTheme.colorPrimary() else ContextCompat.getColor(context, R.color.main_tab_text))
    }
}
