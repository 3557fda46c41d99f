/*
 * Hosts the app's bottom-tab shell and runs the startup work around it. onCreate sets the system
 * bars and builds the views, then starts background tasks. It schedules the push tag last.
 * initViews either shows an error screen with a retry button or calls initData, which passes the
 * cached tab list to MainViewModel and checks for an upgrade. When columnsLiveData emits, the
 * ViewPager2 and navigation are built and the first tab is selected. Template and tenant changes
 * arrive through LiveEventBus or the template dialog. loadNewTemplate restarts the main screen in
 * a fresh task and rolls back the stored template id if loading fails.
 */
package com.welmenia.media.main.ui.activitys

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckedTextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.callback.IListController
import com.welmenia.media.callback.IListContainer
import com.welmenia.media.extensions.longToast
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toArrayList
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.JumpContentType
import com.welmenia.media.main.R
import com.welmenia.media.main.SwitchTenantHelper
import com.welmenia.media.main.databinding.MainActivityPageBinding
import com.welmenia.media.main.ui.adapter.BottomFragmentStateAdapter
import com.welmenia.media.main.ui.tab.customBuild
import com.welmenia.media.main.viewmodels.MainViewModel
import com.welmenia.media.main.viewmodels.loadConfigs
import com.welmenia.media.model.TemplateModel
import com.welmenia.media.model.Tenant
import com.welmenia.media.navigation.NavigationController
import com.welmenia.media.navigation.listener.OnTabItemSelectedListener
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.main.startMain
import com.welmenia.media.provider.music.startPlayMusic
import com.welmenia.media.provider.music.startRadioStation
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.injectItemViewHeight
import com.welmenia.media.style.model.BottomTabModel
import com.welmenia.media.style.music.MusicPlayerManager
import com.welmenia.media.style.music.PlayingInfoCache
import com.welmenia.media.style.router.uniappService
import com.welmenia.media.style.ui.dialog.ChooseTemplateDialog
import com.welmenia.media.style.ui.dialog.ColumnAdDialog
import com.welmenia.media.style.utils.location.LocationChangeListener
import com.welmenia.media.style.utils.location.LocationManager
import com.welmenia.media.style.utils.sdk.PushSDK
import com.welmenia.media.style.utils.sobey.TrackerManager
import com.welmenia.media.style.utils.tracker.StatisticsManager
import com.welmenia.media.style.widget.gsyvideo.manager.CustomVideoManager
import com.welmenia.media.utils.FontTypefaceUtils
import com.welmenia.media.utils.FragmentBackPressUtils
import com.welmenia.media.utils.NavigationIndexHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.launch

/**
 * As an IListContainer it holds the controller of the current list, used to scroll back to the top
 * on a repeated tab tap. As a LocationChangeListener it receives location updates once
 * startLocation has run.
 */
class MainActivity : BaseActivity(R.layout.main_activity_page), IListContainer,
    LocationChangeListener {
    private val binding: MainActivityPageBinding by viewBinding()
    private val viewModel: MainViewModel by viewModels()
    private var mNavigationController: NavigationController? = null
    private var mBottomAdapter: BottomFragmentStateAdapter? = null

    /**
     * 是否是网络异常到达的此页面
     */
    @JvmField
    var mIsNetError = false

    /**
     * 物理返回键点击时间
     */
    private var mBackPressed: Long = 0

    @JvmField
    var bottomIdChangeEnter = false

    /**
     * Read only in onRepeat; while it is null, tapping the selected tab again does nothing.
     */
    override var controller: IListController? = null

    /**
     * 是否跳转到指定tab
     */
    @JvmField
    var isAssignIndex = false

    /**
     * Used together with jumpId only when isAssignIndex is true, to resolve which tab to open
     * first.
     */
    @JvmField
    var jumpContentType: String? = null

    @JvmField
    var jumpId: String? = null

    /**
     * initViews must run before initPrepare so the LiveData and event observers exist before any
     * background work finishes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts with light bars; the tab listener switches them to dark for a short-video tab.
        immersionBar(false)
        injectItemViewHeight(this)
        initViews()
        initPrepare()
        setJPushTag()
    }

    /**
     * The error path is taken only when mIsNetError is set and no cached bottom tabs can be
     * parsed; every other case goes straight to initData.
     */
    private fun initViews() {
        if (mIsNetError) {
            val localTabs = bottomTab
            if (localTabs.isNullOrEmpty()) {
                viewModel.showError()
                // shouldShowTemplateDialog never runs on this path, so the first-install flag is
                // cleared here.
                markAppInitialInstalled()
                // Looks up the retry view 200 ms after showError; the safe cast means nothing is
                // wired if the view is missing or of another type.
                runOnUIThread(200) {
                    (findViewById<View>(R.id.custom_retry_view) as? CheckedTextView)?.apply {
                        drawableBackground()
                        throttleClick {
                            binding.stateLayout.showLoading()
                            // On success the normal initData flow resumes; on failure the message
                            // is shown and the error state returns, so the user can retry again.
                            lifecycleScope.loadConfigs({
                                initData()
                            }) {
                                toast(it.message)
                                viewModel.showError()
                            }
                        }
                    }
                }
            } else {
                initData()
            }
        } else {
            initData()
        }

        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }
        // Each emission builds a new adapter and navigation controller, replacing the previous
        // ones.
        viewModel.columnsLiveData.observe(this) {
            binding.stateLayout.showContent()
            mBottomAdapter = BottomFragmentStateAdapter(this, it)
            binding.viewPager2.run {
                // Swiping is turned off, so pages change only through the bottom navigation.
                isUserInputEnabled = false
                if (it.size > 1) {
                    // Keeps every page alive: with 5 tabs the limit is 4. It is skipped for a
                    // single tab because the limit must be at least 1.
                    offscreenPageLimit = it.size - 1
                }
                adapter = mBottomAdapter
            }
            binding.navigation.run {
                // A tap on a disabled position opens the player. With playType 2 it opens the
                // radio station for the cached radioDetailId (null if nothing is playing);
                // otherwise it opens the music player marked as opened from the bottom bar.
                setOnDisableAtPositionClickListener { _ ->
                    if (MMKVTenantOwner.playType == 2) {
                        startRadioStation {
                            val playingInfo = PlayingInfoCache.getInstance().playingInfo
                            withString("jumpId", playingInfo?.radioDetailId)
                        }
                    } else {
                        startPlayMusic {
                            withBoolean("openByBottom", true)
                        }
                    }
                }
            }
            // The navigation is bound to the ViewPager2 so that selecting a tab changes the page.
            mNavigationController = binding.navigation.customBuild(this, it)
            mNavigationController?.setupWithViewPager(binding.viewPager2)

            //设置底部点击事件
            binding.navigation.setTabSelectedListener(object : OnTabItemSelectedListener {
                override fun onSelected(index: Int, old: Int) {
                    // Short-video tabs get dark bars, and all other tabs get light bars.
                    if (it[index].jumpContentType.equals(JumpContentType.Bottom.TIKTOK)) {
                        immersionBar(true)
                    } else {
                        immersionBar(false)
                    }
                }

                override fun onRepeat(index: Int) {
                    // A second tap on the active tab asks the current list to scroll to the top.
                    controller?.onReturnTop()
                }
            })
            // it[0] assumes a non-empty column list. A short-video first tab gets dark system
            // bars.
            if (it[0].jumpContentType.equals(JumpContentType.Bottom.TIKTOK)) {
                immersionBar(true)
            }
            // The starting tab is chosen in this order: the tab resolved from jumpId and
            // jumpContentType, then a stored selection, then tab 0.
            if (isAssignIndex) {
                NavigationIndexHelper.obtainIndex(
                    jumpId,
                    jumpContentType
                ) { index ->
                    if (index < mNavigationController?.getItemCount()!!) {
                        mNavigationController?.setSelect(index, true)
                    }
                }
            } else if (NavigationIndexHelper.selected > -1) {
                val selected = NavigationIndexHelper.selected
                mNavigationController?.setSelect(selected, true)
            } else {
                mNavigationController?.setSelect(0, true)
            }

            // Location starts only after the tabs exist.
            startLocation()
        }
        // The Boolean payload is not used; the stored template JSON is parsed again. Unlike
        // shouldShowTemplateDialog, the dialog opens even when the list holds only one template.
        LiveEventBus.get("event_change_template", Boolean::class.java)
            .observe(this) { t ->
                val templateModel = t.let { MMKVTenantOwner.templateModel }
                if (templateModel != null) {
                    // Malformed JSON yields null, so no dialog appears.
                    val models = try {
                        GsonBuilder().serializeNulls()
                            .create()
                            .fromJson<List<TemplateModel>>(
                                templateModel,
                                GsonUtils.getListType(TemplateModel::class.java)
                            )
                    } catch (e: JsonSyntaxException) {
                        null
                    }
                    if (models != null) {
                        showTemplateDialog(models)
                    }
                }
            }
        LiveEventBus.get("event_switch_language", Tenant::class.java)
            .observe(this) { t ->
                SwitchTenantHelper.changeTenant(
                    this@MainActivity,
                    this@MainActivity,
                    t
                )
            }
        // The payload is a template id; it is loaded without a dialog callback.
        LiveEventBus.get("key_change_template_by_setting", String::class.java).observe(this) {
            loadNewTemplate(it)
        }
    }

    /**
     * Parses the stored preference on every access. It returns null when nothing is stored or the
     * JSON is malformed.
     */
    private val bottomTab: List<BottomTabModel>?
        get() {
            val bottom = MMKVTenantOwner.preferences_bottom
            return bottom?.let {
                try {
                    GsonBuilder().serializeNulls().create()
                        .fromJson(it, GsonUtils.getListType(BottomTabModel::class.java))
                } catch (e: JsonSyntaxException) {
                    null
                }
            }
        }

    /**
     * Without cached tabs the view model gets nothing to emit, but the upgrade check still runs.
     */
    fun initData() {
        bottomTab?.let { viewModel.sendBottomTabModel(it.toArrayList()) }
        //检测版本更新
        getVersionData()
    }

    /**
     * The dialog is skipped when this is neither a first install nor a tenant switch and the
     * stored template id matches an entry with status 1. Example: stored id "a" and models
     * [a(status 1), b] means no dialog; if a has status 0, the dialog shows because there are two
     * models. Both flags are cleared on every path.
     */
    fun shouldShowTemplateDialog() {
        val templateModel = MMKVTenantOwner.templateModel
        if (templateModel != null) {
            val models = try {
                GsonBuilder().serializeNulls()
                    .create()
                    .fromJson<List<TemplateModel>>(
                        templateModel,
                        GsonUtils.getListType(TemplateModel::class.java)
                    )
            } catch (e: JsonSyntaxException) {
                null
            }
            if (models != null) {
                if (!MMKVAppSettings.isInitialInstall && !MMKVAppSettings.isSwitchTenant) {
                    var currentItem: TemplateModel? = null
                    for (temp in models) {
                        if (temp.id == MMKVTenantOwner.bottom_navigate_id) {
                            currentItem = temp
                            break
                        }
                    }
                    if (currentItem != null && currentItem.status == 1) {
                        MMKVAppSettings.isSwitchTenant = false
                        markAppInitialInstalled()
                        return
                    }
                }
                // With a single template there is nothing to choose, so no dialog appears.
                if (models.size > 1) {
                    showTemplateDialog(models)
                }
            }
        }
        MMKVAppSettings.isSwitchTenant = false
        markAppInitialInstalled()
    }

    /**
     * 展示模板选择弹窗
     */
    private fun showTemplateDialog(models: List<TemplateModel>) {
        // Picking the template already in use only dismisses the dialog. Another pick dismisses it
        // after loading either succeeds or fails.
        ChooseTemplateDialog.show(
            this@MainActivity,
            models
        ) { template, dialog ->
            if (MMKVTenantOwner.bottom_navigate_id != template.id) {
                loadNewTemplate(template.id) { dialog.dismiss() }
            } else {
                dialog.dismiss()
            }
        }
    }

    /**
     * 切换到指定模板并重新加载配置，失败时恢复原模板
     */
    private fun loadNewTemplate(templateId: String, block: (() -> Unit)? = null) {
        // The previous id is kept so it can be restored if loading fails. The new id is written
        // before loadConfigs starts.
        val id = MMKVTenantOwner.bottom_navigate_id
        MMKVTenantOwner.bottom_navigate_id = templateId
        FontTypefaceUtils.isUserSetFont = false
        lifecycleScope.loadConfigs({
            block?.invoke()
            // Music and its notification are stopped before the main screen restarts.
            switchTemplateReleaseConfig()
            startMain {
                // CLEAR_TASK with NEW_TASK removes the current task, including this activity, so
                // the restarted screen builds its tabs from the new configuration.
                withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                withBoolean("bottom_id_change", true)
            }
        }) {
            MMKVTenantOwner.bottom_navigate_id = id
            block?.invoke()
            toast(it.message)
        }
    }

    /**
     * 获取版本更新信息
     */
    private fun getVersionData() {
        // The upgrade response itself is not used here. The template check runs on an error, on an
        // empty flow, and on each non-null emission.
        lifecycleScope.launch {
            DefaultApi.getAppUpgrade()
                .catch { shouldShowTemplateDialog() }
                .onEmpty { shouldShowTemplateDialog() }
                .filterNotNull()
                .collectLatest { shouldShowTemplateDialog() }
        }
    }

    /**
     * 初始化必备的任务
     */
    private fun initPrepare() {
        // Fetches user info and protocol updates, starts tracking, and launches prepareTask in a
        // coroutine so onCreate is not blocked.
        viewModel.getUserInfo()
        //启动前后台统计
        TrackerManager.getInstance().trackerForeground()
        //启动旅程统计
        TrackerManager.getInstance().registerAppLifeCycle()
        viewModel.getUpdateProtocol()
        lifecycleScope.launch {
            prepareTask()
        }

        // Skipped when no uni-app service is available.
        uniappService?.apply {
            receiveUniMPMessage(this@MainActivity)
            setCapsuleCloseButtonClickCallBack()
        }
    }

    /**
     * 权限允许后需要单独拉去调用定位，如果之前已经允许过，也是走改逻辑，去定位一下城市信息
     */
    private fun startLocation() {
        // Nothing starts without the location permission. The listener is registered right after
        // the start call.
        if (LocationManager.getInstance().isGrantedLocation) {
            LocationManager.getInstance().startLocation(this)
            LocationManager.getInstance().setLocationChangeListener(this)
        }
    }

    /**
     * Passes each location to SwitchTenantHelper, which may switch the tenant based on it.
     */
    override fun onLocationChange(location: AMapLocation) {
        SwitchTenantHelper.locationChange(this@MainActivity, this@MainActivity, location)
    }

    private fun markAppInitialInstalled() {
        MMKVAppSettings.isInitialInstall = false
    }

    /**
     * A dark style uses the short-video navigation colour with light icons. A light style uses a
     * white navigation bar with dark icons. The status bar is transparent in both cases.
     */
    fun immersionBar(isDark: Boolean) {
        ImmersionBar.with(this)
            .navigationBarColor(if (isDark) R.color.color_tiktok_navigation else R.color.white)
            .navigationBarDarkIcon(!isDark)
            .transparentStatusBar()
            .statusBarDarkFont(!isDark)
            .init()
    }

    /**
     * 设置JPush TAG
     */
    private fun setJPushTag() {
        lifecycleScope.launch {
            // The delay runs in lifecycleScope, so the tag is never set if the activity is
            // destroyed within 5 s.
            delay(5000)
            PushSDK.setTag(application)
        }
    }

    /**
     * The exit logic runs only when dispatchBackPress returns true. The default back action is
     * never called. Example: a press at t shows the toast; a second press at t+1500 ms exits; a
     * second press at t+2500 ms shows the toast again and restarts the 2 s window.
     */
    override fun onBackPressed() {
        val fragments = mBottomAdapter?.fragments
        if (FragmentBackPressUtils.dispatchBackPress(fragments)) {
            if (mBackPressed + 2000 > System.currentTimeMillis()) {//2s内二次回退退出应用
                StatisticsManager.getInstance().trackerStop()
                AppUtils.exitApp()
            } else {
                longToast(getString(R.string.main_exit_app))
                mBackPressed = System.currentTimeMillis()
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see the newest one.
        setIntent(intent)
        intent?.apply {
            val i = NavigationIndexHelper.selected
            binding.viewPager2.run {
                // Switches only to a valid stored index that differs from the page already shown.
                if (currentItem != i && i >= 0) {
                    mNavigationController?.setSelect(i, true)
                }
            }
        }
    }

    /**
     * Called on a successful template switch, before the main screen restarts.
     */
    fun switchTemplateReleaseConfig() {
        MusicPlayerManager.closeNotification()
        MusicPlayerManager.stopMusic()
    }

    /**
     * Stops location and tracking and clears the shared tab selection, video manager and ad column
     * ids, so a later instance does not inherit them.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocationManager.getInstance().stopLocation()
        TrackerManager.getInstance().release() //注销统计
        StatisticsManager.getInstance().unregisterAppLifeCycle()
        NavigationIndexHelper.clear()
        CustomVideoManager.clearManager()
        ColumnAdDialog.columnIds.clear()
    }
}
