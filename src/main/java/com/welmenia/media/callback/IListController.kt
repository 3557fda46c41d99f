package com.welmenia.media.callback

/**
 * 列表页交给容器的操作
 */
interface IListController {

    /** 回到列表顶部 */
    fun onReturnTop()
}
