/*
 * Shows a live chat room with the newest messages at the top. Pull to refresh gets newer messages
 * and load more gets older ones. Both paths drop messages whose id is already shown. While this
 * live's socket is open, each incoming text is parsed as one ChatRoomModel and prepended. The
 * socket opens and closes on open_socket and close_socket events carrying this liveId, and also
 * closes when the view is destroyed.
 */
package com.welmenia.media.news.ui.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentLiveListBinding
import com.welmenia.media.news.model.ChatRoomModel
import com.welmenia.media.news.ui.adapter.ChatRoomAdapter
import com.welmenia.media.news.utils.chatKey
import com.welmenia.media.news.utils.createWebSocket
import com.welmenia.media.news.utils.getChatRoomBaseWsUrl
import com.welmenia.media.news.viewmodels.ChatRoomViewModel
import com.welmenia.websocket.WebSocketHandler

/**
 * 直播聊天室：新消息在上，下拉取更新的、上拉取更早的；页面可见时（open_socket 到 close_socket 之间）
 * 经 WebSocket 收到的新消息插到最上面
 */
class ChatRoomFragment : BaseLazyFragment(R.layout.news_fragment_live_list) {
    private val binding: NewsFragmentLiveListBinding by viewBinding()
    private val viewModel: ChatRoomViewModel by viewModels()
    private val adapter = ChatRoomAdapter()
    /**
     * Parses each socket message as a single ChatRoomModel with a new Gson, then prepends it
     * through the same id check as refresh results.
     */
    private val onMessage: (String) -> Unit = { prepend(listOf(Gson().fromJson(it, ChatRoomModel::class.java))) }

    /**
     * Read from the arguments on every access; empty when there is no id.
     */
    private val liveId: String
        get() = arguments?.getString(LIVE_ID).orEmpty()

    companion object {
        private const val LIVE_ID = "liveId"
        private const val TITLE = "title"

        // Stores the id and title in the arguments so they outlive fragment recreation.
        fun create(id: String, title: String?): ChatRoomFragment = ChatRoomFragment().apply {
            arguments = bundleOf(LIVE_ID to id, TITLE to title)
        }
    }

    override fun init() {
        // The view model needs the live id before the first refresh can run.
        viewModel.mLiveId = liveId
        binding.recycleView.adapter = adapter
        // 第一次（或还没有消息时）取最新的一页，之后取比最上面一条更新的
        binding.refreshLayout.setOnRefreshListener { viewModel.isFirstLoad = adapter.items.isEmpty(); viewModel.refresh() }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        // Retry from the error or empty page always asks for the latest page.
        binding.stateLayout.onRefresh { viewModel.isFirstLoad = true; viewModel.refresh() }
        // Ends both indicators whichever request failed. The error page is shown only when there
        // is nothing to keep on screen.
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (adapter.items.isEmpty()) binding.stateLayout.showError()
        }
        // Newer messages from refresh go to the top. The empty page is shown only when the list is
        // still empty afterward.
        viewModel.result.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            prepend(it)
            if (adapter.items.isEmpty()) binding.stateLayout.showEmpty()
        }
        // Older messages are appended at the bottom, skipping any whose id is already listed.
        viewModel.resultMore.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishLoadMore()
            adapter.addAll(it.filter { record -> adapter.items.none { shown -> shown.id == record.id } })
        }
        // Sticky, so an open signal sent before this view was created still opens the socket once
        // it observes. Close is not sticky and only reacts to later events. Both ignore other
        // lives' ids.
        LiveEventBus.get("open_socket", String::class.java).observeSticky(viewLifecycleOwner) { if (it == liveId) openSocket() }
        LiveEventBus.get("close_socket", String::class.java).observe(viewLifecycleOwner) { if (it == liveId) closeSocket() }
    }

    /**
     * Shows the loading page when the fragment is first shown.
     */
    override fun lazyInit() = binding.stateLayout.showLoading()

    /** 更新的消息放到最上面；已显示的不重复 */
    private fun prepend(records: List<ChatRoomModel>) {
        // Keeps only records whose id is not yet in the adapter. The check scans all shown items
        // for each record.
        val news = records.filter { record -> adapter.items.none { it.id == record.id } }
        // Nothing new means no insert, no state change and no scroll.
        if (news.isEmpty()) return
        // Inserts the whole batch at index 0 in its given order, so the batch's first record ends
        // up on top.
        adapter.addAll(0, news)
        binding.stateLayout.showContent()
        // Keeps the newest message in view after each insert.
        binding.recycleView.scrollToPosition(0)
    }

    /** 同一直播只留一条连接：新打开的页面接过它 */
    private fun openSocket() = requireContext().createWebSocket(liveId, getChatRoomBaseWsUrl()).addListener(onMessage)

    /**
     * Removes the socket registered under this live's chat key.
     */
    private fun closeSocket() = WebSocketHandler.removeWebSocket(liveId.chatKey())

    override fun onDestroyView() {
        // Closes the socket before the view goes away, so onMessage stops touching the destroyed
        // binding.
        closeSocket()
        super.onDestroyView()
    }
}
