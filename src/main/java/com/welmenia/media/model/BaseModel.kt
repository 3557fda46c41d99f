package com.welmenia.media.model

/**
 * 描述：接口返回的统一结构。code 为 0 且 isSuccess 时 data 有效，否则 msg 说明原因
 */
class BaseModel<T> {
    var code: Int = 0
    var msg: String? = null
    /**
     * The defaults read as not valid: code 0, but isSuccess false until set.
     */
    var isSuccess: Boolean = false
    var tenantDomainName: String? = null
    var data: T? = null
}
