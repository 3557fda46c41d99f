package com.welmenia.media.news.ui.fragment

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.global.Configuration
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentLiveDescreptionBinding
import com.welmenia.media.news.ui.adapter.LiveRoomAdapter
import com.welmenia.media.news.viewmodels.LiveRoomViewModel
import com.welmenia.media.style.base.video.BaseVideoFullActivity

/**
 * 直播间：直播简介与图文消息；打开消息里的视频时暂停直播
 */
class LiveRoomFragment : BaseLazyFragment(R.layout.news_fragment_live_descreption) {
    private val binding: NewsFragmentLiveDescreptionBinding by viewBinding()
    private val viewModel: LiveRoomViewModel by viewModels()

    companion object {
        private const val LIVE_ID = "liveId"
        private const val DESCRIPTION = "description"

        fun create(id: String, description: String?): LiveRoomFragment = LiveRoomFragment().apply {
            arguments = bundleOf(LIVE_ID to id, DESCRIPTION to description)
        }
    }

    override fun init() {
        viewModel.liveId = arguments?.getString(LIVE_ID)
        binding.tvDescribe.text = arguments?.getString(DESCRIPTION)
        // The description heading is hidden when there is no description text.
        binding.tvDes.isVisible = !binding.tvDescribe.text.isNullOrEmpty()
        // Each configuration text is shown only when present; if it is null, the view keeps its
        // layout visibility.
        Configuration.instance.copyrightNotice?.let {
            binding.tvCopyrightNotice.text = it
            binding.tvCopyrightNotice.isVisible = true
        }
        Configuration.instance.disclaimer?.let {
            binding.tvResponsibility.text = it
            binding.tvResponsibility.isVisible = true
        }
        // playing true pauses the host's video player and false resumes it. If the activity is not
        // a BaseVideoFullActivity, the player is null and nothing happens.
        val adapter = LiveRoomAdapter { playing ->
            val player = (activity as? BaseVideoFullActivity<*>)?.getGSYVideoPlayer()
            if (playing) player?.onVideoPause() else player?.onVideoResume(false)
        }
        binding.recycleView.adapter = adapter
        // Only refresh is offered; all messages arrive in one list.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.stateLayout.onRefresh { viewModel.refresh() }
        // Any error shows the error page, even if content was already shown.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { binding.stateLayout.showError() }
        viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) { binding.refreshLayout.finishRefresh() }
        viewModel.graphicsLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showContent()
            // Replaces the whole list with each result.
            adapter.setList(it)
        }
    }

    override fun lazyInit() = binding.stateLayout.showLoading()
}
