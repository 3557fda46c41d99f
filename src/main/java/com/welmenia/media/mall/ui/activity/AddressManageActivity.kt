/*
 * Shows a paged list of delivery addresses backed by MallAddressManageViewModel, which the
 * activity drives with refresh and loadMore and observes through several LiveData streams that
 * switch the state layout and the refresh layout. A page replaces the list when its current is 1
 * and is appended otherwise. Tapping an address posts it on the choise_address LiveEventBus
 * channel and closes the page. The add button opens the address route through a result launcher,
 * and an OK result triggers a refresh.
 */
package com.welmenia.media.mall.ui.activity

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.therouter.TheRouter
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallAddressManageBinding
import com.welmenia.media.mall.model.AddressBean
import com.welmenia.media.mall.ui.adapter.AddressAdapter
import com.welmenia.media.mall.viewmodels.MallAddressManageViewModel
import com.welmenia.media.provider.mall.ROUTER_MALL_ADDRESS
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.utils.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist

/**
 * 收货地址管理页面
 */
@PageTypeWhitelist
@PageWhitelist
class AddressManageActivity : BaseActivity(R.layout.mall_address_manage) {

    private val binding by viewBinding<MallAddressManageBinding>()

    private val viewModel by viewModels<MallAddressManageViewModel>()

    /**
     * Registered as a field initializer, which registerForActivityResult requires before the
     * activity starts. The same launcher is passed to AddressAdapter, so any result it delivers
     * also comes through this callback.
     */
    private val mAddressActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.refresh()
        }
    }

    private val mAdapter by lazy {
        AddressAdapter(mAddressActivityLauncher)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleBar.showTitleBarLightCompat()
        // Starts in the loading state, and its retry callback calls refresh, the same call used
        // for pull-to-refresh.
        binding.stateLayout.onRefresh {
            viewModel.refresh()
        }.showLoading()

        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMore()
        }

        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }

        // Both finish calls run on every completion because this one event does not say whether a
        // refresh or a load-more ended.
        viewModel.refreshCompleteLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }

        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }

        // A false hasMore turns load-more off after the last page, so the list stops requesting
        // further pages.
        viewModel.pageLiveData.observe(this) { hasMore ->
            binding.refreshLayout.setEnableLoadMore(hasMore)
        }

        initViews()

        viewModel.addressLiveData.observe(this) { model ->
            binding.stateLayout.showContent()
            // For example, current 1 after a pull-to-refresh replaces the list, while current 2
            // from loadMore appends its records.
            when (model.current) {
                1 -> {
                    mAdapter.setList(model.records)
                }
                else -> {
                    mAdapter.addData(model.records)
                }
            }
        }
    }

    private fun initViews() {
        binding.btnSave.drawableBackground()

        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.recycleView.adapter = mAdapter

        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.getItemOrNull(position)?.let {
                LiveEventBus.get("choise_address", AddressBean::class.java).post(it)
                finish()
            }
        }

        binding.btnSave.throttleClick {
            mAddressActivityLauncher.launch(
                TheRouter.build(ROUTER_MALL_ADDRESS).createIntent(context)
            )
        }
    }
}
