package com.welmenia.media.widget.refresh

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** Sets the header and footer that every SmartRefreshLayout gets unless its layout names others. */
object RefreshLayoutCrater {

    /**
     * The creators are static and apply only to layouts built afterwards, so this must run before
     * any list screen is created.
     */
    fun create() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> RefreshTextComponent(context, false) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> RefreshTextComponent(context, true) }
    }
}
