/*
 * Requests storage permission and passes the screenshot on to screenshotAction only once it is
 * granted, so a refusal does nothing here.
 */
package com.welmenia.media.style.share

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.welmenia.media.permission.requestPermission

/**
 * 分享界面的截图方法
 */
fun screenshotToShare(activity: FragmentActivity, bitmap: Bitmap?) {
    activity.requestPermission("storage") {
        onGranted {
            screenshotAction(activity, bitmap)
        }
    }
}
