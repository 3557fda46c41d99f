package com.welmenia.media.center.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityTestBinding
import com.welmenia.media.center.ui.adapter.HelpCenterPagingAdapter
import com.welmenia.media.center.viewmodels.viewmodel.HelpViewModel
import com.welmenia.media.extensions.toast
import com.welmenia.media.provider.center.startHelpDetail
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.endOfRefreshBackTop
import com.welmenia.media.style.extensions.error
import com.welmenia.media.style.extensions.loadMoreState
import com.welmenia.media.style.extensions.refreshState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode

/**
 * @desc : Paging3试验性使用、包括通用适配器和页面状态
 */
@Deprecated(level = DeprecationLevel.WARNING, message = "Paging3试验性使用、包括通用适配器和页面状态")
class HelpCenterPagingActivity : BaseActivity(R.layout.center_activity_test) {

    // 绑定内容视图的第一个子视图
    private val binding: CenterActivityTestBinding by lazy(LazyThreadSafetyMode.NONE) {
        // The binding is first read after super.onCreate, so the layout must already be attached
        // under the content frame by then; if that frame has no child yet, this throws instead of
        // binding to nothing.
        val view: View = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            ?: throw IllegalStateException("Call setContentView or Use Activity's secondary constructor passing layout res id.")
        CenterActivityTestBinding.bind(view)
    }

    /**
     * viewModels() scopes the ViewModel to this activity, so the paging flow survives
     * configuration changes.
     */
    private val viewModel : HelpViewModel by viewModels()
    private val adapter: HelpCenterPagingAdapter by lazy { HelpCenterPagingAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before any access to binding, because the lazy binding reads the current
        // content view.
        super.onCreate(savedInstanceState)
        //显示黑色标题栏
        showTitleBarLightCompat(binding.titleBar)

        // 绑定适配器
        binding.recycleView.adapter = adapter
        // The state layout's retry and the pull-down refresh both call adapter.refresh(), so there
        // is one reload path for both.
        binding.stateLayout.onRefresh { adapter.refresh() }
        binding.refreshLayout.setOnRefreshListener { adapter.refresh() }

        // 收集数据
        lifecycleScope.launch { viewModel.helpListPaging.collectLatest { adapter.submitData(it) } }

        // 添加页数据监听
        lifecycleScope.endOfRefreshBackTop(adapter)

        // 提供了便捷监听刷新状态的扩展函数
        adapter.refreshState(binding.refreshLayout, binding.stateLayout)
        // Load-more state drives the same refresh layout that handles pull-down refresh, so both
        // indicators follow the adapter's paging state.
        adapter.loadMoreState(binding.refreshLayout)
        // Errors reported by the adapter are shown as a toast with the exception message.
        adapter.error { toast(it.message) }

        // 条目点击事件
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItemOrNull(position)
            // getItemOrNull can return null for a stale position, so model, title and id may all
            // be passed as null extras.
            startHelpDetail {
                withParcelable("model", item)
                withString("jumpTitle", item?.question)
                withString("jumpId", item?.id)
            }
        }

    }

}
