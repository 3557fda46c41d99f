/*
 * Shows a bottom sheet with the comment list for one piece of content, built with XPopup around a
 * custom BottomPopupView. When the popup is created, it binds its layout and makes a
 * CommentManager that loads the list into the RecyclerView. The manager's callbacks drive the
 * state layout and the refresh layout. Pull-to-refresh and load-more are routed back into that
 * manager. The input row either opens a comment dialog or, when commenting is not allowed, shows a
 * toast.
 */
package com.welmenia.media.style.ui.dialog

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.VideoDialogCommentLayoutBinding
import com.welmenia.media.style.utils.CommentManager
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.widget.recycleview.VerticalScrollRecyclerView

object BottomCommentListDialog {
    @JvmStatic
    fun show(
        activity: FragmentActivity,
        contentId: String?,
        content: String,
        canComment: Boolean,
        contentType: Int
    ) {
        // A null contentId shows nothing, so build only ever receives a non-null id.
        contentId ?: return
        build(activity, contentId, content, canComment, contentType)
    }

    private fun build(
        activity: FragmentActivity,
        contentId: String,
        content: String,
        canComment: Boolean,
        contentType: Int
    ) {
        // The keyboard does not push the sheet up and dragging is off. The popup is destroyed on
        // dismiss, so every show() builds a fresh view and a fresh CommentManager.
        XPopup.Builder(activity)
            .moveUpToKeyboard(false)
            .isViewMode(true)
            .enableDrag(false)
            .isDestroyOnDismiss(true)
            .asCustom(object : BottomPopupView(activity) {
                override fun getImplLayoutId(): Int {
                    return R.layout.video_dialog_comment_layout
                }

                override fun onCreate() {
                    val binding = VideoDialogCommentLayoutBinding.bind(popupImplView)
                    val commentManager = CommentManager(activity)

                    binding.close.onClick {
                        dismiss()
                    }
                    // The input text uses app_main_text_color_90 when commenting is allowed and
                    // app_main_text_color_20 otherwise. The row stays clickable in both cases, and
                    // the click either opens the comment dialog or explains that commenting is not
                    // possible.
                    binding.tvInputComment.setTextColor(if (canComment) R.color.app_main_text_color_90.toColorInt() else R.color.app_main_text_color_20.toColorInt())
                    binding.inputRoot.throttleClick {
                        if (canComment) {
                            BottomInputDialog.commentStyleLight(
                                activity,
                                contentId,
                                content,
                                contentType
                            ) {
                                ToastUtils.showShort(R.string.txt_comment_success)
                                IntegralManager.addIntegralComment(activity, contentId)
                            }
                        } else {
                            toast(toText(R.string.txt_canot_comment))
                        }
                    }
                    //评论列表滚动监听
                    binding.comment.setScrollListener(object :
                        VerticalScrollRecyclerView.ScrollListener {
                        // Scroll changes of the list are forwarded to the manager, which owns the
                        // paging and loading logic for this list.
                        override fun scrollChanged() {
                            commentManager.scrollChanged()
                        }
                    })
                    // The manager receives the list view, the content id and the flags first. The
                    // bind listener is set before the first refresh() call, so that load's outcome
                    // can reach the state layout.
                    commentManager.bindView(binding.comment, contentId, null, canComment, contentType, 1)
                    //评论绑定回调
                    commentManager.setOnBindCommentListener(object :
                        CommentManager.OnSimpleBindCommentListener() {
                        // The default handling runs first, then the list area switches to its
                        // error state.
                        override fun onError(e: Throwable) {
                            super.onError(e)
                            binding.stateLayoutDiscuss.showError()
                        }

                        // One callback closes both the refresh and the load-more indicators, so
                        // whichever gesture started the request is ended.
                        override fun onFinishRefresh() {
                            binding.refreshLayout.finishLoadMore()
                            binding.refreshLayout.finishRefresh()
                        }

                        override fun onEmpty() {
                            binding.stateLayoutDiscuss.showEmpty()
                        }

                        override fun onLoadMoreEnable(enable: Boolean) {
                            binding.refreshLayout.setEnableLoadMore(enable)
                        }

                        override fun onContentView() {
                            binding.stateLayoutDiscuss.showContent()
                        }
                    })
                    commentManager.refresh()
                    // Pull-to-refresh and load-more both delegate to the same manager. Its
                    // callbacks above then end the indicator and switch the state view.
                    binding.refreshLayout.setOnRefreshListener {
                        commentManager.refresh()
                    }
                    binding.refreshLayout.setOnLoadMoreListener {
                        commentManager.loadMore()
                    }
                }
            })
            .show()
    }
}
