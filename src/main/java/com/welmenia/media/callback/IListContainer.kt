/*
 * The current list registers itself here; the value is null when no list is registered.
 */
package com.welmenia.media.callback

/**
 * 承载列表页的容器（如主页），当前列表把自己登记为 controller，容器借此操作列表
 */
interface IListContainer {

    var controller: IListController?
}
