/*
 * Turns an integer task type into a navigation call, sending some types straight to a screen and
 * others through context.withLogin first.
 */
package com.welmenia.media.mall

import android.content.Context
import com.welmenia.media.provider.center.startCenterInvitationCode
import com.welmenia.media.provider.main.startMain
import com.welmenia.media.provider.mall.startSignIn
import com.welmenia.media.style.ui.popup.withLogin

object TaskDispatch {

    fun dispatch(context: Context, type: Int) {
        // Unlisted values such as 0 or 8 match no branch and do nothing.
        when (type) {
            1 -> startSignIn {}
            2,
            3,
            6,
            7 -> startMain {}
            4 -> context.withLogin {
                startCenterInvitationCode {  }
            }
            5 -> context.withLogin {
                startCenterInvitationCode {  }
            }
        }
    }
}
