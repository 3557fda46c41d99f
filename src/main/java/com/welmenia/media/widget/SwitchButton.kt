package com.welmenia.media.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/** On/off switch of the forms (e.g. "anonymous"). */
class SwitchButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : SwitchCompat(context, attrs)
