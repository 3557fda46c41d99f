/*
 * Runs the launch sequence and then opens the main screen. The launcher GIF plays once, or fails
 * to load, and then the privacy check runs: a first-install agreement dialog, or a dialog for an
 * updated protocol. After that come the optional guide pages, then an optional ad banner with a
 * skip countdown, and finally jumpMain. The steps pass control to each other through callbacks and
 * lifecycleScope coroutines. They share the TenantOwner flags isAgreement, guideState and
 * isInitialInstall. A process-wide lifecycle observer uses shouldStartMain and isForeground to
 * repeat the jump when the app returns from the background.
 */
package com.welmenia.media.main.ui.activitys.launcher

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.StringUtils
import com.drake.net.time.Interval
import com.welmenia.media.callback.SimpleOnPageChangeListener
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.global.GlobalLifecycleObserver
import com.welmenia.media.main.R
import com.welmenia.media.main.databinding.MainActivityLauncherBinding
import com.welmenia.media.main.model.AdItem
import com.welmenia.media.main.ui.adapter.AdvertisementAdapter
import com.welmenia.media.main.ui.adapter.GuideAdapter
import com.welmenia.media.main.viewmodels.LauncherViewModel
import com.welmenia.media.provider.main.startMain
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.ui.dialog.agreement.AgreementAgainDialog
import com.welmenia.media.style.ui.dialog.agreement.AgreementDialog
import com.welmenia.media.style.utils.Protocol
import com.welmenia.media.utils.MMKVHelper
import com.welmenia.media.utils.ResourcesCompat
import com.welmenia.media.utils.TenantOwner
import com.welmenia.media.widget.FadePageTransformer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import me.jessyan.autosize.internal.CancelAdapt
import pl.droidsonroids.gif.AnimationListener
import pl.droidsonroids.gif.GifDrawable

/**启动页（Activity）
 */
internal class LauncherActivity : BaseActivity(
    R.layout.main_activity_launcher,
), CancelAdapt, AnimationListener {

    /**倒计时取消订阅*/
    private var interval: Interval? = null

    /**解析的gif对象*/
    private var gifDrawable: GifDrawable? = null

    /**
     * Set to true only inside jumpMain's token callback, just before startMain, so the observer
     * never jumps before a first attempt.
     */
    private var shouldStartMain = false

    /**
     * The root view is the first child of the content frame, which exists only after BaseActivity
     * has set the layout. NONE skips locking, so the first access must come from one thread;
     * onCreate and lifecycleScope coroutines both run on the main thread.
     */
    private val binding: MainActivityLauncherBinding by lazy(LazyThreadSafetyMode.NONE) {
        // 绑定到 setContentView 设置的根视图
        val view = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            ?: throw IllegalStateException("Call setContentView or Use Activity's secondary constructor passing layout res id.")
        MainActivityLauncherBinding.bind(view)
    }

    /**启动页面VM*/
    private val viewModel: LauncherViewModel by viewModels()

    /**
     * Starts true and becomes false in onBackground, so onForeground acts only after a real
     * background-to-foreground switch.
     */
    private var isForeground = true

    /**生命周期观察者*/
    private val observer = object: GlobalLifecycleObserver() {
        override fun onForeground() {
            // This needs both a past background switch and a jump that was already tried. The flag
            // is reset first, so another foreground event does not start a second jump.
            if (!isForeground && shouldStartMain) {
                isForeground = true
                jumpMain()
            }
        }

        override fun onBackground() {
            isForeground = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.countRoot.setSystemPadding()

        //必须Catch，不然陷入永久的启动页面
        try {
            // If building the GIF throws, the catch calls showPrivacySentry directly; otherwise
            // onAnimationCompleted would never fire and the screen would stay stuck.
            gifDrawable = GifDrawable(resources, ResourcesCompat.getLauncherGifDrawableId())
                ?: throw IllegalStateException("GifDrawable is null.")
            binding.gifImageView.setImageDrawable(gifDrawable)
            // One loop means onAnimationCompleted fires once and drives the rest of the flow.
            gifDrawable?.loopCount = 1
            gifDrawable?.addAnimationListener(this)
        } catch (e: Exception) {
            showPrivacySentry()
        }

        // The observer is registered at process level, so it must be removed in onDestroy or it
        // keeps this activity reachable.
        ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
    }

    override fun onAnimationCompleted(loopNumber: Int) {
        showPrivacySentry()
        // The listener is removed after the first completion, so the privacy flow cannot start
        // twice.
        gifDrawable?.removeAnimationListener(this)
    }

    /**
     * Routes by agreement state. A user who has not agreed gets the first-install dialog. An
     * agreed user is asked again only when the view model reports needUpgrade. Accepting records
     * the protocol version and goes to the ads, without the guide. Declining clears the flag and
     * exits.
     */
    private fun showPrivacySentry() {
        //安装弹窗
        if (!TenantOwner.instance.isAgreement) {
            showInstallPrivacy()
        } else {
            lifecycleScope.launch {
                viewModel.protocolUpdate().apply {
                    if (needUpgrade) {
                        AgreementDialog.show(
                            activity = this@LauncherActivity,
                            url = protocol?.url ?: "",
                            title = protocol?.name ?: "",
                        ) { isConfirm ->
                            if (isConfirm) {
                                TenantOwner.instance.isAgreement = true
                                MMKVHelper.getInstance().setAgreementVersion(protocol?.version!!)
                                showAdvertisement()
                            } else {
                                TenantOwner.instance.isAgreement = false
                                exitApp()
                            }
                        }
                    } else {
                        showAdvertisement()
                    }
                }
            }
        }
    }

    /**
     * 隐私弹窗。首次引导
     * */
    private fun showInstallPrivacy() {
        // Uses protocol type 4 with a welcome title. Declining opens a second-chance dialog: yes
        // shows this dialog again, as often as needed, and no exits. Accepting sets the agreement,
        // updates the privacy state and moves on to the guide.
        AgreementDialog.show(
            activity = this,
            url = Protocol.getUrlByType(4),
            title = "${R.string.txt_welcome.toText()}${AppUtils.getAppName()}"
        ) { isConfirm ->
            if (isConfirm) {
                TenantOwner.instance.isAgreement = true
                //更新隐私状态
                updatePrivacyShow()
                //显示首次安装引导页
                showGuideAdapter()
            } else {
                AgreementAgainDialog.show(this) { isYes ->
                    if (isYes) {
                        showInstallPrivacy()
                    } else {
                        TenantOwner.instance.isAgreement = false
                        exitApp()
                    }
                }
            }
        }
    }

    /**
     * 显示安装后引导
     * */
    private fun showGuideAdapter() {

        val guideList = ResourcesCompat.getLauncherGuideList()

        // The guide is skipped when it was already finished or when there are no guide images.
        if (TenantOwner.instance.guideState || guideList.isEmpty()) {
            // 显示广告
            showAdvertisement()
            return
        }

        binding.banner.run {
            visibility = View.VISIBLE
            //不循环
            isAutoLoop(false)
            setAdapter(GuideAdapter(guideList), false)
            setUserInputEnabled(true)

            // Only a tap on the last page ends the guide; swiping to it is not enough. With 3
            // pages, lastIndex is 2, so a click at position 2 sets guideState and shows the ads.
            setOnBannerListener { _, position ->
                if (position == guideList.lastIndex) {
                    //改变显示状态
                    TenantOwner.instance.guideState = true
                    //显示广告
                    showAdvertisement()
                }
            }
        }
    }

    /**
     * 显示广告
     * */
    private fun showAdvertisement() {

        // When isInitialInstall is set, the ads are skipped completely.
        if (TenantOwner.instance.isInitialInstall) {
            //直接进入app
            jumpMain()
            return
        }

        lifecycleScope.launch {
            //获取广告
            val adModel = viewModel.getAdvertisementList()

            // A null result from the view model means there are no ads, so the main screen opens
            // right away.
            if (adModel == null) {
                //直接进入app
                jumpMain()
                return@launch
            }

            binding.countRoot.visibility = View.VISIBLE

            val adAdapter: AdvertisementAdapter = AdvertisementAdapter(this@LauncherActivity, adModel.voList!!)

            binding.banner.run {
                visibility = View.VISIBLE
                //循环播放
                isAutoLoop(true)
                //禁止滑动
                setUserInputEnabled(false)
                //播放间隔
                setLoopTime(adModel.intervalTime().toLong())

                //统一的切换方式
                addPageTransformer(FadePageTransformer())

                setAdapter(adAdapter)

                addOnPageChangeListener(object: SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        // Looping stops on the last ad, so the ads play once. With 3 ads, reaching
                        // index 2 stops the loop, and that ad stays until the countdown ends.
                        if (position == adModel.voList!!.lastIndex) {
                            isAutoLoop(false)
                        }
                    }
                })

                // The tapped item is passed on to the main screen as "ad_model"; a non-AdItem
                // value becomes null.
                setOnBannerListener { data, _ ->
                    // The countdown stops, so its finish does not enter main a second time.
                    interval?.stop()
                    jumpMain(data as? AdItem)
                }

                start()
            }

            //显示倒计时
            binding.countView.text = StringUtils.getString(R.string.main_skip_ad, "${adModel.countTime()}")

            // Ticks once per second from countTime() down toward 0, updating the skip label on
            // each tick; finish enters the main screen. life() ties the timer to this activity's
            // lifecycle.
            interval = Interval(
                0,
                1,
                TimeUnit.SECONDS,
                adModel.countTime(),
            ).life(this@LauncherActivity)
                .subscribe {
                    binding.countView.text = StringUtils.getString(R.string.main_skip_ad, "$it")
                }
                .finish {
                    jumpMain()
                }
                .start()

            // The skip view reacts to taps only when the model allows skipping.
            if (adModel.isSkipAd) {
                //设置跳过广告可点击
                binding.countRoot.throttleClick {
                    // 停止计数
                    interval?.stop()
                    // The countdown is stopped first, so its finish callback does not call
                    // jumpMain again.
                    jumpMain()
                }
            }
        }
    }

    /**
     * 跳转主页面。
     * */
    private fun jumpMain(ad: AdItem? = null) {

        // Any path that reaches this point without agreement goes back through the privacy check
        // instead of opening the main screen.
        if (TenantOwner.instance.isAgreement == false) {
            showPrivacySentry()
            return
        }

        // Navigation happens only inside the token refresh callback.
        TokenTask().refreshToken {
            // Set before finish() so the foreground observer can redo the jump if
            // startMain ran while the app was in the background.
            shouldStartMain = true
            startMain {
                withParcelable("ad_model", ad)
            }
            // The launcher closes after starting the main screen, and its exit uses a fade-out
            // with no enter animation.
            finish()
            //退出应用动画
            overridePendingTransition(0, R.anim.fade_out)
        }
    }

    /**
     * 更新隐私的显示状态
     */
    private fun updatePrivacyShow() {
        LazyInitializer.updatePrivacyShow(this)
    }

    /**
     * 退出程序
     * */
    private fun exitApp() {
        // The process exits after a 500 ms delay on the UI thread.
        runOnUIThread(500) {
            AppUtils.exitApp()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(observer)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            // Back is consumed, so the launcher cannot be left with the back key; only the exit
            // and jump paths leave it.
            KeyEvent.KEYCODE_BACK -> true
            else -> super.onKeyDown(keyCode, event)
        }
    }
}
