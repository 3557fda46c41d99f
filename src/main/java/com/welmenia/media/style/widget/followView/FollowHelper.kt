/*
 * Drives a follow button for one group. The constructor sets the starting state, withId sets the
 * group, build wires the click, and observeStatusChange keeps the button in step with FollowEvents
 * posted on the bus. A click, after login, sends the flipped state to the server. When the
 * response flow emits, the view is updated, the listener is called and a FollowEvent is posted, so
 * other helpers for the same group update too.
 */
package com.welmenia.media.style.widget.followView

import androidx.lifecycle.LifecycleOwner
import com.drake.net.utils.scopeNetLife
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.ui.popup.withLogin

/**
 * 关注、取消关注一个融媒号：点击时（登录后）提交，成功后更新按钮并发出 "follow_status"，
 * 同一融媒号的其他按钮随之更新
 */
class FollowHelper(private val view: FollowView, isFans: Boolean) {

    private var groupId: String? = null

    init {
        view.followState = isFans
    }

    fun withId(groupId: String?) = apply { this.groupId = groupId }

    fun observeStatusChange(owner: LifecycleOwner, action: (Boolean) -> Unit) = apply {
        LiveEventBus.get(EVENT, FollowEvent::class.java).observe(owner) {
            // Events for other groups are skipped. So are events that already match the view,
            // including this helper's own post, because the state is set before posting. action
            // therefore runs only on a real change.
            if (it.groupId == groupId && it.isFans != view.followState) {
                view.followState = it.isFans
                action(it.isFans)
            }
        }
    }

    fun build(followListener: (Boolean) -> Unit = {}) {
        view.throttleClick {
            context.withLogin {
                // The state is read when the click happens. The view flips only when the request's
                // flow emits.
                val isFans = !view.followState
                scopeNetLife {
                    DefaultApi.service.updateFans(mapOf("groupId" to groupId, "isFans" to isFans))
                        .generateDataFlow()
                        .collect {
                            view.followState = isFans
                            followListener(isFans)
                            LiveEventBus.get(EVENT, FollowEvent::class.java).post(FollowEvent(groupId, isFans))
                        }
                }
            }
        }
    }

    /** "follow_status" 事件：融媒号与关注状态 */
    data class FollowEvent(val groupId: String?, val isFans: Boolean)

    private companion object {
        const val EVENT = "follow_status"
    }
}
