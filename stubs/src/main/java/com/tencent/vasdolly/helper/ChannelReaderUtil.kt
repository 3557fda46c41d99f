// Stand-in for VasDolly's ChannelReaderUtil (com.tencent.vasdolly, not served here): builds here carry no channel.
package com.tencent.vasdolly.helper

import android.content.Context

object ChannelReaderUtil {

    /** Null: no channel is written into this build. */
    @JvmStatic
    fun getChannel(context: Context): String? = null
}
