package com.welmenia.media.center

/**
 * Complaint channel codes; the values are fixed integers, so do not renumber them.
 */
object ComplainType {
    //电话
    const val PHONE = 1

    //网站
    const val WEB = 2

    //邮箱
    const val MAILBOX = 3
}
