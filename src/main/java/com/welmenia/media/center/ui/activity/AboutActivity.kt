package com.welmenia.media.center.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityAboutBinding
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.global.GlobalConfigCreater
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.common.startNativeContainer
import com.welmenia.media.style.utils.Protocol
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.ResourcesCompat

class AboutActivity : BaseActivity(R.layout.center_activity_about){

    // Binds to the layout that BaseActivity sets as content view
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // getChildAt(0) expects the inflated layout to be the content view's first child; reading
        // binding before the content view exists would find no child.
        CenterActivityAboutBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    /**
     * Counts icon taps; it is reset to 0 on the third tap and in onPause.
     */
    private var timesClickDebug = 0

    @Suppress("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, R.string.center_about)
        SkinTheme.loadAboutLogo(binding.iconView)
        binding.tvName.text = AppUtils.getAppName()
        // For example, version name 1.2.0 with code 12 shows "1.2.0(12)".
        binding.tvVersion.text = "${AppUtils.getAppVersionName()}(${AppUtils.getAppVersionCode()})"
        val appName = R.string.copyright.toText().ifEmpty { AppUtils.getAppName()}
        binding.company.text = "$appName ${R.string.center_copyright_reserved.toText()}"

        binding.agreementRoot.onClick {
            Protocol.getProtocolUser { model ->
                model?.let { startNativeContainer(it.url, it.name) }
            }
        }

        binding.privacyPolicyRoot.onClick {
            Protocol.getProtocolPrivacy { model ->
                model?.let { startNativeContainer(it.url, it.name) }
            }
        }

        // The report row's label and click handler are set only inside the callback, so until it
        // returns the visible row does nothing on tap.
        if (GlobalConfig.isShowPolitically) {
            binding.applyReportAgreementRoot.isVisible = true
            Protocol.getProtocolApplyReport { model ->
                binding.tvReport.text = model?.name
                binding.applyReportAgreementRoot.throttleClick {
                    // Opens only when both the model and its url are non-null.
                    model?.url?.let { url -> startNativeContainer(url, model.name) }
                }
            }
        } else {
            binding.applyReportAgreementRoot.isVisible = false
        }


        // Hides the attribution image when no logo drawable is available.
        ResourcesCompat.getAttrLogoDrawable()?.let {
            binding.ivLogoAttribution.isVisible = true
            binding.ivLogoAttribution.setImageDrawable(it)
        } ?: kotlin.run {
            binding.ivLogoAttribution.isVisible = false
        }




        with(binding.licenseNumber) {
            // An empty or null number makes the row invisible, so it keeps its layout space
            // instead of collapsing.
            if (!GlobalConfigCreater.globalConfig(this@AboutActivity).licenseNumber.isNullOrEmpty()) {
                binding.licenseNumber.text = "${getString(R.string.center_license_number)}${GlobalConfigCreater.globalConfig(this@AboutActivity).licenseNumber}"
                isVisible = true
            } else {
                isInvisible = true
            }
        }
        with(binding.programLicenseNumber){
            if (!GlobalConfigCreater.globalConfig(this@AboutActivity).programLicenseNumber.isNullOrEmpty()) {
                binding.programLicenseNumber.text = "${getString(R.string.center_program_license_number)}${GlobalConfigCreater.globalConfig(this@AboutActivity).programLicenseNumber}"
                isVisible = true
            } else {
                isInvisible = true
            }
        }


        // Opens the debug screen on the third tap of the icon
        binding.iconRoot.setOnClickListener {
            // Taps one and two raise the count to 1 and 2; tap three sees 2, resets it and tries
            // the launch.
            if (timesClickDebug >= 2) {
                timesClickDebug = 0
                // The debug screen's class is not in this project: like a route with no class, it opens nothing.
                "com.welmenia.media.center.ui.activity.DebugActivity".takeIf { ActivityUtils.isActivityExists(packageName, it) }
                    ?.let { ActivityUtils.startActivity(packageName, it) }
            } else {
                timesClickDebug++
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops taps made before a pause from counting toward the three.
        timesClickDebug = 0
    }
}
