/*
 * Fills two shared item sub-layouts from raw strings. viewHot maps a live status code to a label,
 * formats the hot count and joins both on one TextView. viewVideoLeading toggles its row by
 * isViewVideoTime and then runs the caller's block.
 */
package com.welmenia.media.style.extensions

import androidx.core.view.isVisible
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonHotBinding
import com.welmenia.media.style.databinding.AppCommonVideoLeadingBinding

/**
 * 直播状态与热度：有直播状态（1 预告，2 直播中，3 回看）或 isLive 时显示
 */
fun AppCommonHotBinding.viewHot(liveStatus: String?, hotCount: String?, isLive: Boolean) {
    // Codes other than 1, 2 and 3, null included, give no status label.
    val status = when (liveStatus) {
        "1" -> R.string.str_live_status_preview.toText()
        "2" -> R.string.str_live_status_living.toText()
        "3" -> R.string.str_live_status_end.toText()
        else -> null
    }
    // Zero, missing or non-numeric counts format to empty and are dropped. Otherwise the formatted
    // number, such as 1.2万, is filled into str_hot_count.
    val hot = hotCount.formatNumberHandle().takeIf { it.isNotEmpty() }?.let { R.string.str_hot_count.toText().format(it) }
    // A hot count alone does not show the row; the row needs isLive or a known status.
    root.isVisible = isLive || status != null
    // The present parts are joined with two spaces; when both are null, the text is empty.
    tvHot.text = listOfNotNull(status, hot).joinToString("  ")
}

/**
 * 视频的前导标记：有时长时显示；block 填写这一行的内容
 */
fun AppCommonVideoLeadingBinding.viewVideoLeading(videoLength: String?, block: AppCommonVideoLeadingBinding.() -> Unit) {
    root.isVisible = videoLength.isViewVideoTime()
    // The block runs whether or not the row was made visible.
    block()
}
