/*
 * Sends a like change to the server and spreads the result. commit opens a network scope on the
 * given view and calls DefaultViewModel.updateLike. Its callback posts an EventLikeModel on the
 * "like_done" bus, calls the optional action, and adds like points when the state is liked.
 * Nothing is sent unless both contentId and view are present.
 */
package com.welmenia.media.style.widget.superLike

import android.content.Context
import android.view.View
import com.drake.net.utils.scopeNetLife
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.style.api.DefaultViewModel
import com.welmenia.media.style.model.EventLikeModel
import com.welmenia.media.style.utils.IntegralManager

/**
 *@Description:点赞网络回调处理
 */
class LikeUpdateHelper(
    private val context: Context?,
    private val contentId: String?,
    private val sourceName: String?,
    private val contentType: Int,
    private val action: ((Boolean) -> Unit)? = null
) {
    /**
     * Created lazily on the first commit.
     */
    private val viewModel by lazy { DefaultViewModel() }

    fun commit(
        virtualLike:Int? = null,
        likeCount:Int,
        isLike:Boolean?= false,
        isRepeat:Boolean?= true,
        view:View?=null,
    ){
        if (contentId != null && view != null) {
            // Exceptions raised in this scope are caught by the empty catch and ignored.
            view.scopeNetLife {
                // A null isLike is sent as false; virtualLike is null for single taps and holds
                // the tick total after a long press.
                viewModel.updateLike(contentId ?: "" , sourceName = sourceName ?:"",contentType = contentType,isLike = isLike ?:false,isRepeat = isRepeat,virtualLike = virtualLike
                ) { _, _ ->
                    LiveEventBus.get("like_done" , EventLikeModel::class.java).post(
                        EventLikeModel(
                            contentId= contentId,
                            isLike= isLike,
                            likeCount = likeCount.toString()
                        )
                    )
                    // Receives false when isLike is null.
                    action?.invoke(
                        isLike ?:false
                    )
                    // Points are added only for likes, never for unlikes.
                    if(isLike == true){
                        context?.let { IntegralManager.addIntegralLike(it, contentId ?: "") }
                    }
                }
            }.`catch` { }
        }
    }

}
