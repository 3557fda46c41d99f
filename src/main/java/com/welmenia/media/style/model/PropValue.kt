package com.welmenia.media.style.model

/**
 * 组件的配置与数据
 */
data class PropValue(
    val styleType: String? = null,
    val dataList: List<DataListModel>? = null,
    val styleList: List<String>? = null,
    val isSlide: Boolean = false,
    val limits: String? = null,
    val total: String? = null,
    val listTitle: String? = null,
    val showListTitle: Boolean? = null,
    val showComponentTitle: Boolean? = null,
    val nickName: String? = null,
    val showMore: Boolean? = null,
    val showItemTitle: Boolean? = null,
    val itemTitlePosition: String? = null,
    val jumpType: String? = null,
    val jumpContentType: String? = null,
    val jumpId: String? = null,
    val batchCode: String? = null,
    val backgroundStartColor: String? = null,
    val backgroundEndColor: String? = null,
    val hotLabelList: List<LabelModel>? = null,
    val labelList: List<LabelModel>? = null,
    val isTopic: Boolean? = null,
    val recommendTypes: List<String>? = null,
    val showMarquee: Boolean = false,
    val showPieChart: Boolean = false,
    val applyMarquees: List<ApplyMarqueeModel>? = null,
    val applyCharts: List<DataListModel>? = null,
) {
    /** 样式编号；没有或不是数字时为 def */
    fun styleType(def: Int = 1): Int = styleType?.toIntOrNull() ?: def
}
