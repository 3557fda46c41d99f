package com.welmenia.media.jsbridge.webkit

/**
 * 异步 JS API 的应答：complete 把结果交回页面
 */
fun interface CompletionHandler {
    /**
     * A null result reaches the page as an empty string.
     */
    fun complete(result: String?)
}
