/*
 * Shows a two-pane contact screen: the left list holds groups from ServiceContactModel, and the
 * right list holds entries from its item list, grouped under letter head rows and sorted. The
 * state layout starts in loading, then switches to error, empty or content as the view model's
 * LiveData fires, and a refresh calls getContacts again. Choosing a left row marks it and passes
 * the whole left list to viewModel.selectedItem. Tapping a right row that has a phone opens a
 * bottom dialog, and the letter index scrolls the right list.
 */
package com.welmenia.media.service.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.service.R
import com.welmenia.media.service.createHead
import com.welmenia.media.service.createServiceCNPinyinList
import com.welmenia.media.service.databinding.ServiceContactBinding
import com.welmenia.media.service.model.ServiceDataModel
import com.welmenia.media.service.ui.adapter.ServiceContactRightAdapter
import com.welmenia.media.service.ui.adapter.ServiceSearchLeftAdapter
import com.welmenia.media.service.viewmodels.ServiceContactModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.widget.text.CharIndexView

class ServiceContactsActivity : BaseActivity(R.layout.service_contact) {

  private val binding: ServiceContactBinding by viewBinding()
  private val viewModel by viewModels<ServiceContactModel>()
  private val mLeftAdapter: ServiceSearchLeftAdapter by lazy { ServiceSearchLeftAdapter() }
  private val mRightAdapter: ServiceContactRightAdapter by lazy { ServiceContactRightAdapter() }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    showTitleBarLightCompat(binding.titleRoot)
    binding.ivBack.throttleClick { finish() }
    binding.stateLayout
      .onRefresh {
        viewModel.getContacts()
      }
      .showLoading()
    viewModel.errorLiveData.observe(this) { binding.stateLayout.showError() }
    viewModel.emptyLiveData.observe(this) { binding.stateLayout.showEmpty() }
    // 初始化左列表
    binding.recycleViewTvLeft.layoutManager = LinearLayoutManager(this)
    // 初始化右列表
    binding.recycleViewTvRight.layoutManager = LinearLayoutManager(this)
    // 设置适配器
    binding.recycleViewTvLeft.adapter = mLeftAdapter
    binding.recycleViewTvRight.adapter = mRightAdapter
    // 左边列表数据
    viewModel.contactsLiveData.observe(this) {
      binding.stateLayout.showContent()
      val list = mutableListOf<ServiceDataModel>()
      // Only the first row is flagged, so three groups get choose values true, false, false; the
      // received models themselves are changed.
      it.forEachIndexed { index, dataModel -> list += dataModel.apply { choose = index == 0 } }
      mLeftAdapter.setList(list)
      viewModel.selectedItem = list
    }
    // 右边列表数据
    viewModel.itemListLiveData.observe(this) { models ->
      val cnPinyinList = createServiceCNPinyinList(models)
      // When createServiceCNPinyinList returns null, no heads are built and the right adapter is
      // given null.
      val head = cnPinyinList?.let { createHead(it) } ?: emptyList()
      cnPinyinList?.addAll(head)
      // 列表排序
      val sortedList = cnPinyinList?.let { createServiceCNPinyinList(it) }.apply { this?.sort() }
      mRightAdapter.setList(sortedList)
    }
    // Every flag is rewritten so that exactly one row stays chosen, whatever was chosen before.
    mLeftAdapter.setOnItemClickListener { _, _, position ->
      mLeftAdapter.data.forEachIndexed { index, serviceDataModel ->
        serviceDataModel.choose = position == index
      }
      // A full refresh is used because both the old and the new chosen rows need redrawing.
      mLeftAdapter.notifyDataSetChanged()
      viewModel.selectedItem = mLeftAdapter.data
    }
    mRightAdapter.setOnItemClickListener { _, _, position ->
      mRightAdapter.getItemOrNull(position)?.let {
        if (!it.phone.isNullOrEmpty()) {
          // The phone is the dialog's only option, and the selection callback does nothing.
          DialogManager.showBottomDialog(this, arrayOf(it.phone ?: ""), SkinTheme.colorPrimary()) { _, _ -> }
        }
      }
    }
    binding.indexView.setOnCharIndexChangedListener(object : CharIndexView.OnCharIndexChangedListener {
      override fun onCharIndexChanged(currentIndex: Char) {
        val data = mRightAdapter.data
        // Scrolls to the first entry of the letter (its head row).
        val index = data.indexOfFirst { it.firstChar == currentIndex }
        // A letter with no matching row gives -1, so the list stays where it is.
        if (index >= 0) {
          (binding.recycleViewTvRight.layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(index, 0)
        }
      }

      override fun onCharIndexSelected(currentIndex: String) {

      }
    })
  }

}
