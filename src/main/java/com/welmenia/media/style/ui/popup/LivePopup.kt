/*
 * An attached menu with a collect toggle and a share item. On create it shows the local state,
 * then asks the server for the real one. Tapping collect toggles it through the repository, from
 * inside withLogin's block. On dismiss the popup passes itself to onDismissWith, which can read
 * collected and isShareClicked.
 */
package com.welmenia.media.style.ui.popup

import android.content.Context
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.lxj.xpopup.core.AttachPopupView
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultApiRepository

/**
 * 直播详情的“更多”：收藏（登录后，按服务端的收藏状态）与分享；关闭后把结果交给 onDismissWith
 */
class LivePopup(
    context: Context,
    private val contentId: String,
    private val title: String,
    private val onDismissWith: (LivePopup) -> Unit,
) : AttachPopupView(context) {

    /** 在弹窗里改过的收藏状态，没改过为 null */
    var collected: Boolean? = null
        private set

    var isShareClicked = false
        private set

    /**
     * This is the state shown in the label. It starts false until the status request answers.
     */
    private var isCollect = false

    override fun getImplLayoutId(): Int = R.layout.popup_live_more

    override fun onCreate() {
        val collect = findViewById<TextView>(R.id.tv_live_collect)
        val show = { collect.setText(if (isCollect) R.string.news_str_living_detail_collected else R.string.news_str_living_detail_collect) }
        show()
        (context as? LifecycleOwner)?.let { owner ->
            DefaultApiRepository.instance.getInteractionStatus(owner, contentId) { isCollect = it.status.isCollect; show() }
        }
        collect.throttleClick {
            context.withLogin {
                // The current state is sent with the request. The callback's value becomes both
                // the shown state and collected, so the caller learns of the change after dismiss.
                DefaultApiRepository.instance.updateCollectStatus(context, contentId, title, 3, isCollect) {
                    isCollect = it
                    collected = it
                    show()
                }
            }
        }
        findViewById<TextView>(R.id.tv_live_share).throttleClick {
            // The flag is set before dismiss so that onDismissWith sees it.
            isShareClicked = true
            dismiss()
        }
    }

    override fun onDismiss() = onDismissWith(this)
}
