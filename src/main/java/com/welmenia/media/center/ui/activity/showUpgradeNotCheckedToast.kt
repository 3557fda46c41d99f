/*
 * Shows a long toast with the upgrade-not-checked text unless the model flags an Android update.
 */
package com.welmenia.media.center.ui.activity

import com.welmenia.media.center.R
import com.welmenia.media.extensions.longToast
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.model.UpgradeModel

suspend fun showUpgradeNotCheckedToast(upgradeModel: UpgradeModel) {
    // A null flag counts like false, so the toast still shows.
    if (upgradeModel.isAndroidToUpdate == true) return
    longToast(R.string.str_upgrade_not_check_info.toText())
}
