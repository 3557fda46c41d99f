/*
 * Loads one content item's comments page by page into a RecyclerView, flattening each top comment
 * and its replies into a single row list. bindView must come before refresh or loadMore, because
 * load returns early without a content id. Each load runs in a main-thread scope: it updates page,
 * pages and the tops map, then replaces or appends rows and reports the result to the listener. A
 * successful reply from any row reloads from page one. After release the scope is cancelled, so
 * later loads do not run their request.
 */
package com.welmenia.media.style.utils

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmenia.media.adapter.BaseQuickBindingAdapter
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.databinding.AppCommonItem20Binding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.spannableViewClicked
import com.welmenia.media.style.extensions.spannableViewColor
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.ui.dialog.BottomInputDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 一条内容的评论列表：分页加载到 container，每条评论后跟着它的回复；可评论时评论可被回复。
 * 加载的结果通过 OnBindCommentListener 告诉页面
 */
class CommentManager(private val context: Context) {

    /**
     * MainScope uses the main dispatcher, so listener calls and adapter updates run on the UI
     * thread.
     */
    private val scope = MainScope()
    private val adapter = CommentAdapter()
    private var container: RecyclerView? = null
    private var listener: OnBindCommentListener? = null
    private var contentId: String? = null
    private var sourceName: String? = null
    private var commentable = true
    private var contentType = 1
    private var contentSubType = 1
    /**
     * page is the last page the server reported loading, and pages is the total. Both start at 0,
     * so loadMore before any load only reports finish.
     */
    private var page = 0
    private var pages = 0
    /**
     * Set while a request runs so that scrollChanged does not start a second one. refresh and
     * loadMore do not check it.
     */
    private var loading = false
    /** 每一行所在的评论（评论自己，或回复所属的评论） */
    private val tops = mutableMapOf<CommentList, CommentList>()

    /**
     * Binds with no source name, so replies from this list send an empty source name.
     */
    fun bindView(
        container: RecyclerView,
        contentId: String?,
        commentable: Boolean,
        contentType: Int,
        contentSubType: Int,
        canLike: Boolean = true,
    ) = bindView(container, contentId, null, commentable, contentType, contentSubType)

    fun bindView(
        container: RecyclerView,
        contentId: String?,
        sourceName: String?,
        commentable: Boolean,
        contentType: Int,
        contentSubType: Int,
    ) {
        this.container = container
        this.contentId = contentId
        this.sourceName = sourceName
        this.commentable = commentable
        this.contentType = contentType
        this.contentSubType = contentSubType
        // An existing layout manager is kept, so a caller may set its own before binding.
        if (container.layoutManager == null) container.layoutManager = LinearLayoutManager(context)
        container.adapter = adapter
    }

    fun setOnBindCommentListener(listener: OnBindCommentListener) {
        this.listener = listener
    }

    /**
     * Loads page one and replaces the whole list.
     */
    fun refresh() = load(1)

    fun loadMore() {
        // When there is no further page, the listener is told to finish without any request.
        if (page < pages) load(page + 1) else listener?.onCommentFinishRefresh()
    }

    /** 列表滚到底时加载下一页 */
    fun scrollChanged() {
        // canScrollVertically(1) is false at the bottom. A null container gives null, which also
        // fails the comparison, so nothing loads.
        if (container?.canScrollVertically(1) == false && !loading && page < pages) loadMore()
    }

    fun release() = scope.cancel()

    private fun load(target: Int) {
        // Without a content id nothing is requested, and loading is left unchanged.
        val id = contentId ?: return
        loading = true
        scope.launch {
            // For example, refresh sends current 1, size 10 and the content filters nested under
            // model.
            val body = mapOf(
                "current" to target, "size" to PAGE_SIZE,
                "model" to mapOf("contentId" to id, "contentType" to contentType, "contentSubType" to contentSubType)
            )
            DefaultApi.service.getCommentList(body)
                .generateDataFlow()
                .catch {
                    loading = false
                    listener?.onCommentFinishRefresh()
                    listener?.onCommentError(it)
                }
                .collect { result ->
                    loading = false
                    // page follows the server's current value, not target.
                    page = result.current
                    pages = result.pages
                    // Cleared only for page one, so rows from appended pages keep their mapping.
                    if (target == 1) tops.clear()
                    // For example, top A with replies a1 and a2, plus top B with none, gives the
                    // rows A, a1, a2, B. tops maps A, a1 and a2 to A, and B to B.
                    val rows = result.records.orEmpty().flatMap { top ->
                        (listOf(top) + top.replyList.orEmpty()).onEach { tops[it] = top }
                    }
                    // Page one replaces the rows; later pages are appended after them.
                    if (target == 1) adapter.submitList(rows) else adapter.addAll(rows)
                    listener?.onCommentFinishRefresh()
                    listener?.onLoadMoreEnable(page < pages)
                    // Checks the adapter's full list, so an empty later page still reports content
                    // when earlier rows exist.
                    if (adapter.items.isEmpty()) listener?.onCommentEmpty() else listener?.onCommentContentView()
                }
        }
    }

    private inner class CommentAdapter : BaseQuickBindingAdapter<CommentList, AppCommonItem20Binding>() {

        override fun onBindViewHolder(binding: AppCommonItem20Binding, position: Int, item: CommentList?) {
            item ?: return
            // A row missing from tops is treated as a top comment.
            val top = tops[item] ?: item
            // Compares references: a row counts as a reply only when it is a different object from
            // its top comment.
            val isReply = top !== item
            // Replies are indented by 52 dp. Top comments get 0, which clears an indent left on a
            // recycled view.
            binding.root.setPadding(if (isReply) 52f.dp2px().toInt() else 0, 0, 0, 0)
            binding.ivHead.loadImage(item.userHeaderImage, R.mipmap.pic_login_avatar_def, R.mipmap.pic_login_avatar_def)
            binding.commentName.text = item.userName
            binding.atlasMessage.apply {
                bind(item)
                setContent(item.content)
                spannableViewColor()
                spannableViewClicked()
                setExpandString(R.string.read_more.toText())
            }
            // For example, a formatted time with attr x shows as the time, " · ", "IP x". With a
            // null attr, only the time is shown.
            binding.tvCommentTime.text = listOfNotNull(item.createTime.formatTime(), item.attr?.let { "IP $it" })
                .joinToString(" · ")
            binding.tvApplyQuestioning.setText(R.string.txt_reply)
            // The reply button is hidden when the content does not allow comments.
            binding.tvApplyQuestioning.visibility = if (commentable) View.VISIBLE else View.GONE
            binding.tvApplyQuestioning.throttleClick {
                // If the context does not lead to a FragmentActivity, the tap does nothing.
                val activity = context.getActivity() as? FragmentActivity ?: return@throttleClick
                // Replying to a reply keeps top as the thread's comment and uses the tapped row as
                // the parent. On success the list reloads from page one.
                BottomInputDialog.reply(
                    activity, contentId, sourceName, contentType, top.commentId, item.commentId, item.userId
                ) { refresh() }
            }
        }
    }

    /**
     * 评论加载的结果。onComment* 默认转给同名的短方法，页面实现其中一组即可
     */
    interface OnBindCommentListener {
        fun onError(e: Throwable) {}
        fun onFinishRefresh() {}
        fun onEmpty() {}
        fun onContentView() {}
        fun onLoadMoreEnable(enable: Boolean) {}
        /**
         * Each onComment method forwards to its short-named one by default, so a page can override
         * either name. If a page overrides the onComment one, its short-named counterpart is no
         * longer called from here.
         */
        fun onCommentError(e: Throwable) = onError(e)
        fun onCommentFinishRefresh() = onFinishRefresh()
        fun onCommentEmpty() = onEmpty()
        fun onCommentContentView() = onContentView()
    }

    /**
     * Every method already has a default, so a subclass overrides only the callbacks it needs.
     */
    open class OnSimpleBindCommentListener : OnBindCommentListener

    private companion object {
        /**
         * The page size sent with every request.
         */
        const val PAGE_SIZE = 10
    }
}
