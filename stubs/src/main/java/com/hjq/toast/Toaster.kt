// Stand-in for Toaster (com.hjq.toast, not served here): keeps the application its toasts are shown from.
package com.hjq.toast

import android.app.Application

object Toaster {

    private var application: Application? = null

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }
}
