/*
 * Shows the service page, which has a weather header over a refreshable list of service sections
 * loaded by the view model. lazyInit routes both the state layout's retry and pull-to-refresh to
 * viewModel.refresh, and turns the view model's LiveData into loading, error, empty and content
 * states. It also handles "ADD_SERVICE_RECORD" events: it stores the entry through ServiceHelper,
 * then either refreshes the existing recent-use section or inserts one at the top. Weather is
 * drawn from the cached value first and then from LocationManager's live data.
 */
package com.welmenia.media.service.ui.fragment

import android.graphics.Color
import androidx.fragment.app.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.model.WeatherLiveModel
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.service.R
import com.welmenia.media.service.ServiceHelper
import com.welmenia.media.service.databinding.ServiceMainFragmentBinding
import com.welmenia.media.service.model.ServiceDataModel
import com.welmenia.media.service.model.ServiceItemModel
import com.welmenia.media.service.ui.adapter.ServiceAdapter
import com.welmenia.media.service.viewmodels.ServiceMainViewModel
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.utils.location.LocationManager
import com.welmenia.media.style.utils.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.tracker.annotations.ColumnWhitelist
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.RefreshLayoutMediator

@PageTypeWhitelist
@ColumnWhitelist
class ServiceFragment : BaseLazyFragment(R.layout.service_main_fragment) {
    private val binding: ServiceMainFragmentBinding by viewBinding()
    private val viewModel: ServiceMainViewModel by viewModels()

    /**
     * A value of 1 turns on the transparent title bar, the system padding, and toolbar and title
     * fading in stretching; any other value skips them.
     */
    @JvmField
    var mPageOrigin : Int = 1

    override fun lazyInit() {
        if (mPageOrigin == 1) {
//            只有首页显示
            showTitleBarTransparentCompat(binding.toolbar, true)
            binding.rootView.setSystemPadding()
        }
        // The page starts in the loading state until the error, empty or list observers below
        // switch it.
        binding.stateLayout.onRefresh {
            viewModel.refresh()
        }.showLoading()
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { binding.stateLayout.showError() }
        viewModel.emptyLiveData.observe(viewLifecycleOwner) { binding.stateLayout.showEmpty() }
        viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) { binding.refreshLayout.finishRefresh() }
        binding.recyclerView.divider { }
        binding.recyclerView.adapter = mAdapter
        // setList replaces the whole list, so a recent-use section added locally survives only if
        // the new list also contains it.
        viewModel.serviceListLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showContent()
            mAdapter.setList(it)
        }

        LiveEventBus
            .get("ADD_SERVICE_RECORD", ServiceItemModel::class.java)
            .observe(viewLifecycleOwner) {
                // The record is stored first, so serviceRecord read just below already includes
                // the tapped entry.
                ServiceHelper.putServiceRecord(it)
                // When a recent-use section exists, every flagged section gets the updated list,
                // and only position 0 is redrawn, the index the else branch inserts at.
                if (mAdapter.data.any { it.isRecord }) {
                    mAdapter.data.forEach { data ->
                        if (data.isRecord) data.serviceEntityList =
                            ServiceHelper.serviceRecord
                    }
                    mAdapter.notifyItemChanged(0)
                } else {
                    // The inserted section is flagged isRecord, so ServiceAdapter does not post
                    // taps made inside it.
                    mAdapter.addData(
                        0, ServiceDataModel(
                            toText(R.string.txt_recent_use),
                            serviceEntityList = ServiceHelper.serviceRecord,
                            isRecord = true
                        )
                    )
                }
            }

        // The cached weather fills the header at once, before any live update arrives.
        val weather = MMKVAppSettings.weather
        if (weather != null) {
            viewWeather(weather)
        }
        LocationManager.getInstance().liveWeather.observe(viewLifecycleOwner) {
            viewWeather(it)
        }
        // The tap only starts location when permission is not yet granted; otherwise it does
        // nothing.
        binding.weatherRoot.throttleClick {
            if (!LocationManager.getInstance().isGrantedLocation) {
                LocationManager.getInstance().startLocation(this@ServiceFragment)
            }
        }
        stretching()
    }

    /**
     * Each text group changes only when its key field is non-empty, so partial data keeps earlier
     * text. For example, city "A" with district "B" shows "A-B", and with an empty district it
     * shows "A".
     */
    private fun viewWeather(data: WeatherLiveModel) {
        if (!data.city.isNullOrEmpty()) {
            // The district follows the city after a dash when there is one.
            binding.tvLocation.text =
                if (data.district.isNullOrEmpty()) data.city else "${data.city}-${data.district}"
        }
        // Wind power and humidity are formatted as they are, even when empty, once a wind
        // direction exists.
        if (!data.windDirection.isNullOrEmpty()) {
            binding.tvWeatherInfo.text =
                String.format(
                    toText(R.string.service_str_weather_detail),
                    data.windDirection,
                    data.windPower,
                    data.humidity
                )
        }
        // Temperature and weather texts are set without checks, even when null.
        binding.tvDegree.text = data.temperature
        binding.tvWeather.text = data.weather
        // The title changes only when both values are non-empty. For example, "20" and "Sunny"
        // fill the two slots of service_str_weather_temperature.
        if (data.temperature?.isEmpty() == false && data.weather?.isEmpty() == false) {
            binding.titleView.text = String.format(
                toText(R.string.service_str_weather_temperature),
                data.temperature,
                data.weather
            )
        }
    }

    /**
     * Applies the skin's header image and text color, and picks a dark or white location icon from
     * the background mode. It then attaches the stretch mediator, which gets the toolbar and title
     * only on origin 1.
     */
    private fun stretching() {
        SkinTheme.setServiceTopBackground(binding.ivHeader)
        val color = SkinTheme.serviceFontColor()
        binding.tvDegree.setTextColor(color)
        binding.tvUnit.setTextColor(color)
        binding.tvWeather.setTextColor(color)
        binding.tvLocation.setTextColor(color)
        binding.tvWeatherInfo.setTextColor(color)
        binding.locationIcon.setImageResource(
            if (SkinTheme.isServiceBackgroundDarkMode) R.mipmap.icon_com_position_facet_black_24 else R.mipmap.icon_com_position_white_24
        )
        RefreshLayoutMediator(
            binding.refreshLayout,
            binding.scrollView,
            header = binding.ivHeader,
            toolbar = if (mPageOrigin == 1) binding.toolbar else null,
            titleView = if (mPageOrigin == 1) binding.titleView else null,
            defaultColor = R.color.white.toColorInt(),
        ).stretching { }
        //初始化标题为透明、StatusBar
        binding.titleView.alpha = 0f
        binding.toolbar.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Setup happens entirely in lazyInit.
     */
    override fun init() {}

    /**
     * The adapter is created once per fragment, so the list observer and the record observer share
     * the same data.
     */
    private val mAdapter by lazy { ServiceAdapter() }
}
