package com.welmenia.media.navigation.item

import android.content.Context
import android.widget.FrameLayout

/** One tab of the bottom navigation; it draws its own checked and unchecked look. */
abstract class BaseTabItem(context: Context) : FrameLayout(context) {

    /**
     * BaseTabItem keeps no checked flag; each subclass stores and draws its own.
     */
    abstract fun setChecked(checked: Boolean)
}
