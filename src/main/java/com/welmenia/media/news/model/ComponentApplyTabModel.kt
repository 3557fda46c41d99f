/*
 * Supplies a CustomTabEntity tab title from a string resource id, resolving it through toText each
 * time tabTitle is read instead of storing the text.
 */
package com.welmenia.media.news.model

import androidx.annotation.StringRes
import com.welmenia.media.extensions.toText
import com.welmenia.media.widget.tablayout.listener.CustomTabEntity

/**
 * 办理页的一个标签（已办结、办理中）
 */
class ComponentApplyTabModel(@StringRes private val title: Int) : CustomTabEntity {
    override val tabTitle: String
        get() = title.toText()
}
