/*
 * Shows a service search screen with a vertical list of entries on the left and a three-column
 * grid of items on the right. The view model supplies both lists through LiveData, and the state
 * layout switches between loading, error, empty and content. Each left entry carries a choose
 * flag. The activity keeps one entry chosen and hands the flagged list back to the view model
 * through selectedItem. Tapping a grid item opens its details.
 */
package com.welmenia.media.service.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.service.R
import com.welmenia.media.service.databinding.ServiceSearchBinding
import com.welmenia.media.service.model.ServiceDataModel
import com.welmenia.media.service.ui.adapter.ServiceSearchLeftAdapter
import com.welmenia.media.service.ui.adapter.ServiceSearchRightAdapter
import com.welmenia.media.service.viewmodels.SearchViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.common.startDetails

class ServiceSearchActivity : BaseActivity(R.layout.service_search) {
    private val binding by viewBinding<ServiceSearchBinding>()

    private val mLeftAdapter by lazy { ServiceSearchLeftAdapter() }

    private val mRightAdapter by lazy { ServiceSearchRightAdapter() }

    private val viewModel by viewModels<SearchViewModel>()

    /**
     * Id of the entry to preselect, read from the launching intent; null or empty means the first
     * entry is chosen.
     */
    private var mItemId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showTitleBarLightCompat(binding.titleRoot)

        mItemId = intent.getStringExtra("intent_data")

        binding.titleBar.ivBack.throttleClick {
            finish()
        }

        // The refresh callback is the only place this screen requests the search data.
        binding.stateLayout.onRefresh {
            viewModel.getServiceSearch()
        }.showLoading()

        viewModel.errorLiveData.observe(this){
            binding.stateLayout.showError()
        }

        viewModel.emptyLiveData.observe(this){
            binding.stateLayout.showEmpty()
        }

        binding.recycleViewTvLeft.layoutManager = LinearLayoutManager(this)
        binding.recycleViewTvRight.layoutManager = GridLayoutManager(this, 3)

        binding.recycleViewTvLeft.adapter = mLeftAdapter
        binding.recycleViewTvRight.adapter = mRightAdapter

        viewModel.serviceListLiveData.observe(this@ServiceSearchActivity) {
            binding.stateLayout.showContent()
            // Without a preselected id the first entry is chosen, otherwise the matching one
            val data: List<ServiceDataModel> = if (mItemId.isNullOrEmpty()) {
                // With three entries and no id, the flags come out as true, false, false.
                it.mapIndexed { index, model ->
                    model.apply {
                        choose = index == 0
                    }
                }
            } else {
                it.mapIndexed { index, model ->
                    model.apply {
                        // If no id matches, nothing is chosen; if several entries share the id,
                        // all of them are chosen.
                        choose = id == mItemId
                    }
                }
            }

            mLeftAdapter.setList(data)
            viewModel.selectedItem=data
        }

        viewModel.itemListLiveData.observe(this@ServiceSearchActivity) {
            mRightAdapter.setList(it)
        }

        mLeftAdapter.setOnItemClickListener { _, _, position ->
            mLeftAdapter.data.forEachIndexed { index, item ->
               item.choose=  (position==index)
            }
            // A full refresh is needed because both the old and the new chosen rows change.
            mLeftAdapter.notifyDataSetChanged()
            viewModel.selectedItem = mLeftAdapter.data
        }

        mRightAdapter.setOnItemClickListener { adapter, view, position ->
            val item=mRightAdapter.getItemOrNull(position)
            val jumpType=item?.jumpType
            val jumpContentType=item?.jumpContentType
            val jumpId=item?.jumpId
            val jumpUrl=item?.jumpUrl
            val title=item?.name
            startDetails(
                this@ServiceSearchActivity, jumpType, jumpContentType,
                jumpId, jumpUrl, title)
        }
    }
}
