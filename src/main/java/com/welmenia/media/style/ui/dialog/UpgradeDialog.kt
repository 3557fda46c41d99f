/*
 * Shows a version-update dialog whose title and text come from the given UIData. The content view
 * is inflated and set in init. onCreate fills the texts and styles the commit button, and onStart
 * stretches the window to full width each time the dialog is shown. When the upgrade is forced,
 * the cancel button is removed.
 */
package com.welmenia.media.style.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.allenliu.versionchecklib.v2.builder.UIData
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogUpgradeLayoutBinding
import com.welmenia.media.style.extensions.drawableBackground

/**
 *  自定义版本更新框
 */
class UpgradeDialog(
    context: Context,
    private val versionBundle: UIData,
    private val isForcedUpgrade: Boolean
) : Dialog(context, R.style.BaseLightDialog) {

    /**
     * Assigned in init, before onCreate or onStart run, so both can read its views.
     */
    private var binding: DialogUpgradeLayoutBinding

    init {
        binding = DialogUpgradeLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Taps outside the dialog do not close it, for forced and optional upgrades alike.
        setCanceledOnTouchOutside(false)
    }

    override fun onStart() {
        super.onStart()
        val mWindow = window
        val attributes = mWindow?.attributes
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        mWindow?.decorView?.setPadding(0, 0, 0, 0)
        // Writing the attributes back to the window is what applies the new width and height;
        // changing the object alone does not.
        mWindow?.attributes = attributes
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // update title
        binding.upgradeTitle.text = versionBundle.title
        // update content
        binding.upgradeContent.text = versionBundle.content
        // style the commit button
        binding.versionchecklibVersionDialogCommit.drawableBackground()
        // GONE rather than INVISIBLE, so the cancel button takes no space and only commit remains.
        if (isForcedUpgrade) {
            // 如果强制升级，就隐藏 cancel 掉
            binding.versionchecklibVersionDialogCancel.visibility = View.GONE
        }
    }

}
