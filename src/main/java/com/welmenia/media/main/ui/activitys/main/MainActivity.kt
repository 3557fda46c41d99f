/*
 * Hosts the bottom-tab main screen, where a state layout shows loading until MainViewModel
 * publishes the column list, which then builds the ViewPager2 adapter and a navigation bar bound
 * to it, restores a saved tab and starts location. Startup work runs once from onCreate: a pending
 * ad jump, then an upgrade check, tracker registration, the protocol update and ad preload.
 * Selecting a tab switches the system-bar style, and reselecting one asks whatever list controller
 * is currently assigned to return to top. Back presses go to the page fragments before a two-press
 * exit, and onDestroy stops location and releases the helper singletons.
 */
package com.welmenia.media.main.ui.activitys.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.AppUtils
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.callback.IListContainer
import com.welmenia.media.callback.IListController
import com.welmenia.media.extensions.longToast
import com.welmenia.media.global.JumpContentType
import com.welmenia.media.main.R
import com.welmenia.media.main.databinding.MainActivityPageBinding
import com.welmenia.media.main.model.AdItem
import com.welmenia.media.main.ui.adapter.BottomFragmentStateAdapter
import com.welmenia.media.main.ui.tab.customBuild
import com.welmenia.media.main.viewmodels.MainViewModel
import com.welmenia.media.navigation.NavigationController
import com.welmenia.media.navigation.listener.OnTabItemSelectedListener
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.injectItemViewHeight
import com.welmenia.media.style.extensions.viewBinding
import com.welmenia.media.style.ui.dialog.LocationPermissionDialog
import com.welmenia.media.style.utils.SwitchTenantHelper
import com.welmenia.media.style.utils.SystemSettingsContent
import com.welmenia.media.style.utils.Tracker2Manager
import com.welmenia.media.style.utils.sobey.TrackerManager
import com.welmenia.media.style.utils.UpgradeCompat
import com.welmenia.media.style.utils.location.LocationChangeListener
import com.welmenia.media.style.utils.location.LocationManager
import com.welmenia.media.style.utils.tracker.StatisticsManager
import com.welmenia.media.utils.FragmentBackPressUtils
import com.welmenia.media.utils.MMKVHelper
import com.welmenia.media.utils.NavigationIndexHelper
import com.welmenia.media.utils.TenantOwner
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class MainActivity : BaseActivity(R.layout.main_activity_page), IListContainer ,LocationChangeListener {

    private val binding: MainActivityPageBinding by viewBinding()
    internal val viewModel by viewModels<MainViewModel>()

    /**
     * Assigned from outside through IListContainer; while it is null, reselecting a tab does
     * nothing.
     */
    override var controller:IListController? = null
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 means
     * the first press can never exit.
     */
    private var mBackPressed: Long = 0
    private var mNavigationController: NavigationController? = null
    private var mBottomAdapter: BottomFragmentStateAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 状态栏
        immersionBar(false)
        initViews()
        initPrepare()
    }

    private fun initViews() {
        // The refresh callback asks the view model to load skin and logo, passing a follow-up that
        // fetches the static bottom tabs; the loading state shows until one of the LiveData
        // observers below replaces it.
        binding.stateLayout.onRefresh {
            viewModel.loadSkinAndLogo { viewModel.getStaticBottomTab() }
        }.showLoading()

        // Every emission rebuilds the adapter and navigation controller from scratch; columns[0]
        // is read below, so an empty list would throw.
        viewModel.columnsLiveData.observe(this) { columns ->
            binding.stateLayout.showContent()
            mBottomAdapter = BottomFragmentStateAdapter(this, columns)
            binding.viewPager2.apply {
                // Swiping is disabled so pages change only through the navigation bar, and three
                // offscreen pages stay attached on each side.
                isUserInputEnabled = false
                offscreenPageLimit = 3
                adapter = mBottomAdapter
            }
            mNavigationController = binding.navigation.customBuild(this, columns)
            mNavigationController?.setupWithViewPager(binding.viewPager2)
            binding.navigation.setTabSelectedListener(object : OnTabItemSelectedListener {
                override fun onSelected(index: Int, old: Int) {
                    // Short-video tabs use the dark navigation bar with light icons; all other tabs
                    // use the light style.
                    if (columns[index].jumpContentType == JumpContentType.Bottom.TIKTOK) {
                        immersionBar(true)
                    } else {
                        immersionBar(false)
                    }
                }

                override fun onRepeat(index: Int) {
                    controller?.onReturnTop()
                }
            })
            // Sets the dark bar style for a first short-video tab; otherwise the light style
            // applied in onCreate stays.
            if (columns[0].jumpContentType == JumpContentType.Bottom.TIKTOK) {
                immersionBar(true)
            }
            // A stored index of -1 or less means no saved tab, so the first page stays selected.
            val id = NavigationIndexHelper.getSelected()
            if (id > -1){
                mNavigationController?.setSelect(id, true)
            }
            startLocation()
        }
        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }
        LiveEventBus.get("unread_message_count", Boolean::class.java)
            .observe(this) {
                mBottomAdapter?.toTypeFindIndex(JumpContentType.Bottom.CENTER)
            }
    }

    private fun initPrepare(){
        TenantOwner.getInstance().setInitialInstall(false)
        DefaultApiRepository.getInstance().getUserStatusInfo()
        lifecycleScope.launch {
            // The flow reads mAdItem when it is collected, so an ad item set later is not picked
            // up; a null item skips the jump, and the upgrade check below starts only after this
            // collection finishes.
            flow { emit(mAdItem) }
                .filterNotNull()
                .onEach { delay(1000) }
                .distinctUntilChanged()
                .collectLatest {
                    startDetails(this@MainActivity, it.jumpType,it.jumpContentType,it.jumpId,it.jumpUrl,it.name)
                }
            // Failures are swallowed by the empty catch and a null result is dropped; otherwise
            // the upgrade is handed to UpgradeCompat after a one-second delay.
            DefaultApiRepository.getInstance().getAppUpgrade()
                .catch { }
                .filterNotNull()
                .onEach { delay(1000) }
                .collectLatest { UpgradeCompat.getInstance().updateApk(this@MainActivity, it)}
        }
        //appForeground
        TrackerManager.getInstance().trackerForeground()
        TrackerManager.getInstance().registerAppLifeCycle()
        Tracker2Manager.getInstance().trackerForeground()
        Tracker2Manager.getInstance().registerAppLifeCycle()
        injectItemViewHeight(this)
        viewModel.getUpdateProtocol()
        viewModel.preloadAd()
    }

    private fun startLocation(){
        // With permission, location starts at once; otherwise the dialog's confirm either opens
        // system settings, if a request was already made, or starts location, which can trigger
        // the request.
        if (LocationManager.getInstance().isGrantedLocation()){
            LocationManager.getInstance().startLocation(this, this)
        }else{
            LocationPermissionDialog.show(this){
                if (LocationManager.getInstance().isAlreadyRequest()) {
                    mSettingsActivityLauncher.launch(Unit)
                }else{
                    LocationManager.getInstance().startLocation(this, this)
                }
            }
        }
    }

    override fun onLocationChange(location: AMapLocation) {
        SwitchTenantHelper.locationChange(this, location)
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts; on
     * returning from settings it retries location whatever the result.
     */
    private val mSettingsActivityLauncher = registerForActivityResult(SystemSettingsContent()){
        LocationManager.getInstance().startLocation(this, this)
    }

    /**
     * Exposed as a plain field for Java callers.
     */
    @JvmField
    var mAdItem: AdItem? = null

    /**
     * Dark mode uses the short-video navigation colour with light icons and status text; light
     * mode uses a white bar with dark icons and text, and the status bar stays transparent in
     * both.
     */
    internal fun immersionBar(isDarkMode: Boolean) {
        ImmersionBar.with(this)
            .navigationBarColor(if (isDarkMode) R.color.color_tiktok_navigation else R.color.white)
            .navigationBarDarkIcon(isDarkMode.not())
            .transparentStatusBar()
            .statusBarDarkFont(isDarkMode.not())
            .init()
    }

    /**
     * When dispatchBackPress returns true, two presses within 2000 ms exit the app: a press at 0
     * ms shows the toast, one at 1500 ms exits, and one at 2500 ms would show the toast again.
     * super.onBackPressed is never called.
     */
    override fun onBackPressed() {
        val fragments: List<Fragment> = mBottomAdapter?.getFragments() ?: emptyList()
        if (FragmentBackPressUtils.dispatchBackPress(fragments)) {
            if (mBackPressed + 2000 > System.currentTimeMillis()) {
                AppUtils.exitApp()
                return
            }
            longToast(getString(R.string.main_exit_app))
            mBackPressed = System.currentTimeMillis()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Keeps getIntent() pointing at the newest intent.
        setIntent(intent)
        intent?.run {
            // A missing extra defaults to 0, so a plain relaunch selects the first tab; negative
            // indexes and the already-shown page are ignored.
            val index = getIntExtra("main_index", 0)
            if (binding.viewPager2.currentItem != index) {
                if (index >= 0) {
                    mNavigationController?.setSelect(index, true)
                }
            }
        }
    }

    /**
     * Always returns false, so the base activity is told this screen is not in dark mode.
     */
    override fun onDarkMode(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleanup runs after super.onDestroy and stops location along with the tracker,
        // statistics, upgrade and storage helpers.
        MMKVHelper.getInstance().onExit()
        LocationManager.getInstance().stopLocation()
        TrackerManager.getInstance().release()
        Tracker2Manager.getInstance().release()
        StatisticsManager.getInstance().unregisterAppLifeCycle()
        UpgradeCompat.getInstance().release()
    }

}
