// Stand-in for AndroidAutoSize (me.jessyan.autosize, not served here): the host keeps the display's own density, so nothing is rescaled.
package me.jessyan.autosize

import android.app.Application
import android.content.Context

object AutoSize {

    /** One process on the host: there is nothing to share between processes. */
    @JvmStatic
    fun initCompatMultiProcess(context: Context) {
    }

    @JvmStatic
    fun checkAndInit(application: Application) {
    }
}
