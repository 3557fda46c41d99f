// Stand-in for the YouZan store SDK's log switch (com.youzan.androidsdk, store service, not served here): it keeps no log of its own.
package com.youzan.androidsdk

object YouzanLog {

    @JvmStatic
    fun isDebug(debug: Boolean) {
    }
}
