package com.welmenia.media.extensions

import com.blankj.utilcode.util.Utils
import com.tornerex.qianfeng.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StringKtTest {

    @Test
    fun resourceTextAndDurations() {
        Utils.init(RuntimeEnvironment.getApplication())
        assertEquals("千峰", R.string.app_name.toText())
        assertEquals("1:02:05", 3_725_000L.formatTimeString())
        assertEquals("01:05", 65_000L.formatTimeString())
    }
}
