/*
 * Renders a full-width list row that holds a two-tab strip and a link-style button, both themed
 * with the skin's primary color. Each convert call rebuilds the two tab entries. When the tenant
 * UI style is 2, it also restyles the row as a top-rounded card. It installs a tab listener that
 * reports a flipped index to the owner through onApplyTabClick, and the button opens the report
 * list through ApplyReportAction using throttled clicks.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.setCompoundDrawableEnd
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsItemComponentApplyTabBinding
import com.welmenia.media.news.model.ComponentApplyTabModel
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.widget.tablayout.listener.CustomTabEntity
import com.welmenia.media.widget.tablayout.listener.OnTabSelectListener

class ItemApplyTabProvider(
    val onApplyTabClick: (position: Int) -> Unit,
) : BaseComponentItemProvider<ComponentStyleModel, NewsItemComponentApplyTabBinding>() {

    override fun isFullSpanItem() = true

    override fun convert(
        binding: NewsItemComponentApplyTabBinding,
        position: Int,
        item: ComponentStyleModel,
    ) {
        // Tab order matters: index 0 is the processed tab and index 1 the processing tab, which
        // onTabSelect relies on below.
        val tabList = ArrayList<CustomTabEntity>()
        tabList.add(ComponentApplyTabModel(R.string.str_apply_state_processed))
        tabList.add(ComponentApplyTabModel(R.string.str_apply_state_processing))
        // Style 2 draws the row as a disabled card with the top-corner background, pulled outward
        // by 6dp of negative horizontal padding inside 8dp side margins and no vertical margin.
        if (MMKVTenantOwner.uiStyle == 2){
            binding.root.run {
                background = R.drawable.bg_corner_card_top_selector.toDrawableNotNull()
                isEnabled = false
                setPadding(-6f.dp2px().toInt(), 0, -6f.dp2px().toInt(), 0)
                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    leftMargin = 8f.dp2px().toInt()
                    rightMargin = 8f.dp2px().toInt()
                    topMargin = 0f.dp2px().toInt()
                    bottomMargin = 0f.dp2px().toInt()
                }
            }
        }
        binding.applyTabLayout.run {
            setTabData(tabList)
            setIndicatorColor(SkinTheme.colorPrimary())
            setTextSelectColor(SkinTheme.colorPrimary())
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // Flips the index before reporting, so tab 0 (processed) sends 1 and tab 1
                    // (processing) sends 0.
                    onApplyTabClick(if (position == 0) 1 else 0)
                }

                // Reselecting the already selected tab is ignored, so no callback fires twice for
                // the same tab.
                override fun onTabReselect(position: Int) {

                }
            })
            // Reassigns currentTab in a posted runnable, so the current selection is applied again
            // after this bind pass has finished.
            post {
                currentTab = currentTab
            }
        }
        binding.myApply.run {
            setTextColor(SkinTheme.colorPrimary())
            // The arrow icon is tinted with the primary color and placed after the text, matching
            // the text color set just above.
            R.mipmap.icon_com_right_gray_24.toDrawableNotNull().apply {
                DrawableCompat.setTint(this, SkinTheme.colorPrimary())
                setCompoundDrawableEnd(this)
            }
            throttleClick { ApplyReportAction() }
        }
    }
}
