/*
 * Holds the personal center's bundle keys and event names, plus lookups from item codes to icons
 * and labels.
 */
package com.welmenia.media.center

import com.blankj.utilcode.util.Utils
import com.welmenia.media.extensions.toText
import com.welmenia.media.global.GlobalConfigCreater

//底部Fragment类型
const val FRAGMENT_TYPE = "fragment_type"

//Fragment数据
const val FRAGMENT_DATA = "fragment_data"

//预约
const val APPOINTMENT_TYPE_LIVING = 1

const val BUNDLE_HELP_MODEL = "model"

/**
 * Maps the twelve item codes PF01 to PF12 to their mipmap icons. A code that is not listed returns
 * null from get.
 */
val iconMap: Map<String,Int> = mapOf(
    "PF01" to R.mipmap.icon_mine_reservation,
    "PF02" to R.mipmap.icon_mine_favorites,
    "PF03" to R.mipmap.icon_mine_comment,
    "PF04" to R.mipmap.icon_mine_history,
    "PF05" to R.mipmap.icon_mine_appeal,
    "PF06" to R.mipmap.icon_mine_code,
    "PF07" to R.mipmap.icon_mine_live,
    "PF08" to R.mipmap.icon_mine_phone,
    "PF09" to R.mipmap.icon_mine_help,
    "PF10" to R.mipmap.icon_mine_feedback,
    "PF11" to R.mipmap.icon_mine_shield,
    "PF12" to R.mipmap.icon_mine_follow,
)

/**
 * Only PF05 to PF12 have labels. PF01 to PF04 and unknown codes fall to the else branch and give
 * an empty string, for example "PF03".textByCenterType yields "".
 */
val String.textByCenterType
    get() = when(this){
        "PF05" -> R.string.center_my_appeal.toText()
        "PF06" -> R.string.center_code_home.toText()
        "PF07" -> R.string.center_live_home.toText()
        "PF08" -> {
            // Reads the global config on every access. With no customer service phone the generic
            // phone label is used, otherwise the contact us label.
            if (GlobalConfigCreater.globalConfig(Utils.getApp().applicationContext).customerServiceTelephone.isNullOrEmpty()) {
                R.string.center_phone_home.toText()
            } else {
                R.string.center_contact_us.toText()
            }
        }
        "PF09" -> R.string.center_help_home.toText()
        "PF10" -> R.string.center_complains.toText()
        "PF11" -> R.string.center_integral_home.toText()
        "PF12" -> R.string.center_my_focus.toText()
        else -> ""
    }


//个人中心事件
const val EVENT_CLEAR_ALL = "message_clear"
const val EVENT_MESSAGE_READ_ALL = "message_read_all"
