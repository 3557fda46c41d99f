// Stand-in for the YouZan store SDK (com.youzan.androidsdk, store service, not served here): ready once initialised; it keeps no user session.
package com.youzan.androidsdk

import android.content.Context

object YouzanSDK {

    private var ready = false

    @JvmStatic
    fun init(context: Context, clientId: String, appKey: String, adapter: YouzanSDKAdapter) {
        ready = true
    }

    @JvmStatic
    fun isReady(): Boolean = ready

    /** No store user is logged in here, so there is nothing to end. */
    @JvmStatic
    fun userLogout(context: Context) {
    }
}
