/*
 * Turns a page's component style models into a flat list of row models for a list, where each
 * row's componentType chooses how it is drawn. The other helpers find the component that drives
 * paging, the floating layer, the layout type and the loading placeholder. filterPageList expands
 * each component through flatMap into zero or more copies, usually one per dataList child, and may
 * add header, footer, label, marquee, chart or tab rows around them. The social and consult
 * branches write jump and share fields straight onto the child DataListModel objects, so the
 * caller's input items change too. transformStyle builds rows for newly loaded items, intro opens
 * a detail screen for one item, and setApplySpan renders an application post into an expandable
 * text view.
 */
package com.welmenia.media.news.ui

import android.content.Context
import com.blankj.utilcode.util.SpanUtils
import com.welmenia.media.expandabletextview.SpannableTextView
import com.welmenia.media.extensions.toText
import com.welmenia.media.global.JumpContentType
import com.welmenia.media.provider.platform.startPlatformApplyDetail
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.style.R
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.spannableViewClicked
import com.welmenia.media.style.extensions.spannableViewColor
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.theme.SkinTheme

/**
 * Walks the list from the end and returns the last component whose code is one of the six
 * continuously loading kinds, or null if none match. For example, [component_video,
 * component_infinity_content] returns the infinity content component.
 */
fun List<ComponentStyleModel>.hasPagedComponent(): ComponentStyleModel? {
    // Starting the iterator at size puts it past the last element, so each previous() call moves
    // one step toward the front.
    val iterator = listIterator(size)
    while (iterator.hasPrevious()) {
        val componentStyleModel = iterator.previous()
        when (componentStyleModel.componentCode) {
            "component_infinity_content",
            "component_video",
            "component_interaction_live",
            "component_social_contact",
            "component_consult_governance",
            "component_infinite_waterfall_flow" ->
                return componentStyleModel
        }
    }
    return null
}

/**
 * Returns the first floating layer component, or null. filterPageList drops these components from
 * the rows, so callers must look them up here instead.
 */
fun List<ComponentStyleModel>.hasLayerComponent(): ComponentStyleModel? {
    for (componentStyleModel in this) {
        if (componentStyleModel.componentCode == "component_suspended_layer") {
            return componentStyleModel
        }
    }
    return null
}

// 布局类型：1 单列，2 多列，3 瀑布流
fun List<ComponentStyleModel>.layoutType(): Int {
    // Only the first video component and the first waterfall component are checked. A video
    // component takes priority, so a waterfall component is ignored whenever a video exists, even
    // if the video does not give 1 or 3. For example, a video with styleType "2" plus a waterfall
    // with items returns 2. A video with styleType "1" and an empty dataList also returns 2.
    val componentVideo:ComponentStyleModel? = firstOrNull {
        it.componentCode == "component_video"
    }
    val componentWaterFall:ComponentStyleModel? = firstOrNull {
        it.componentCode == "component_infinite_waterfall_flow"
    }
    if (componentVideo!=null){
        if (componentVideo.propValue.styleType=="1"){
            val dataList = componentVideo.propValue.dataList
            if (!dataList.isNullOrEmpty()) return 1
        }
        if (componentVideo.propValue.styleType=="3"){
            val dataList = componentVideo.propValue.dataList
            if (!dataList.isNullOrEmpty()) return 3
        }
    }else if (componentWaterFall!=null){
        val dataList = componentWaterFall.propValue.dataList
        if (!dataList.isNullOrEmpty()) return 3
    }
    return 2
}

// 过滤Page集合
fun List<ComponentStyleModel>.filterPageList(pageFlags: Boolean = false): List<ComponentStyleModel> {
    // Each branch yields a list of rows, which flatMap joins in the input order. An explicit
    // return@flatMap and a plain final expression give the same result.
    return flatMap {
        when (it.componentCode) {
            "component_carousel_background" -> {
                listOf(
                    it.copy(componentType = it.componentCode)
                )
            }
            /**
             * 浮层组件单独处理，不参与列表
             */
            "component_suspended_layer" -> {
                return@flatMap emptyList<ComponentStyleModel>()
            }
            /**
             * 金刚位组件
             */
            "component_king_kong_site" -> {
                // A king kong component with no data produces no row. Otherwise isSlide picks the
                // horizontal or vertical row type.
                if (it.propValue.dataList.isNullOrEmpty()) {
                    return@flatMap emptyList<ComponentStyleModel>()
                }
                return@flatMap listOf(
                    if (it.propValue.isSlide) {
                        it.copy(
                            componentType = "component_king_kong_site_horizontal"
                        )
                    } else {
                        it.copy(
                            componentType = "component_king_kong_site_vertical"
                        )
                    }
                )
            }
            /**
             * 多类型推荐
             */
            "component_finity_recommend" -> {
                // Gives one row per child, with the type taken from that child's styleType. A
                // child with styleType "2" becomes "component_list_item_2" and carries a propValue
                // whose dataList holds only that child. A null dataList gives no item rows.
                val collectionList =
                    it.propValue.dataList?.map { child ->
                        it.copy(
                            componentType = "component_list_item_${child.styleType}",
                            propValue = it.propValue.copy(
                                dataList = listOf(
                                    child
                                )
                            )
                        )
                    } ?: mutableListOf()
                return@flatMap collectionList.toMutableList().apply {
                    // The header is added even when there are no items. It is built with no
                    // dataList and no background colors, so it shows neither items nor the
                    // gradient.
                    if (it.propValue.showListTitle == true) {
                        add(0,
                            it.copy(
                                componentCode = it.componentCode,
                                propValue = it.propValue.copy(
                                    dataList = null,
                                    backgroundStartColor = null,
                                    backgroundEndColor = null
                                ),
                                componentType = "component_header"
                            )
                        )
                        // With a header, only the last row is flagged and the first item gets no
                        // firstItem. If the list holds only the header, the header itself gets
                        // lastItem.
                        lastOrNull()?.lastItem = true
                    } else {
                        // With no header, the first and last rows are flagged. A single row gets
                        // both flags, and an empty list gets neither.
                        firstOrNull()?.firstItem = true
                        lastOrNull()?.lastItem = true
                    }
                }.toList()
            }
            /**
             * 互动直播
             */
            "component_interaction_live" -> {
                // Gives one row per live item, typed by the component code itself, with no first
                // or last flags. A null dataList yields nothing.
                val transformList =
                    it.propValue.dataList?.map { child ->
                        it.copy(
                            componentType = it.componentCode,
                            propValue = it.propValue.copy(
                                dataList = listOf(
                                    child
                                )
                            )
                        )
                    }
                transformList ?: emptyList<ComponentStyleModel>()
            }

            /**
             * 有限内容列表
             */
            "component_finity_content" -> {
                val collectionList =
                    it.propValue.dataList?.map { child ->
                        return@map it.copy(
                            componentType = "component_list_item_${child.styleType}",
                            propValue = it.propValue.copy(
                                dataList = listOf(
                                    child
                                )
                            )
                        )
                    } ?: mutableListOf()
                return@flatMap collectionList.toMutableList().apply {
                    // Unlike the recommend branch, the header needs at least one item. An empty
                    // content list therefore produces no rows at all.
                    if (isNotEmpty() && it.propValue.showListTitle == true) {
                        add(0,
                            it.copy(
                                componentCode = it.componentCode,
                                propValue = it.propValue.copy(
                                    dataList = null,
                                    backgroundStartColor = null,
                                    backgroundEndColor = null
                                ),
                                componentType = "component_header"
                            )
                        )
                        // total and limits arrive as strings. A null or non-numeric value counts
                        // as 0.
                        val total: Int = it.propValue.total?.toIntOrNull() ?: 0
                        val limits: Int = it.propValue.limits?.toIntOrNull() ?: 0
                        // A footer is added when more items exist than are shown. With total "12"
                        // and limits "5", a footer is appended and no row gets lastItem. With
                        // total "5" and limits "5", the last item gets lastItem instead.
                        if (total > limits) {
                            add(
                                it.copy(
                                    componentCode = it.componentCode,
                                    propValue = it.propValue.copy(
                                        dataList = null,
                                        backgroundStartColor = null,
                                        backgroundEndColor = null
                                    ),
                                    componentType = "component_footer"
                                )
                            )
                        } else {
                            lastOrNull()?.lastItem = true
                        }
                    } else {
                        firstOrNull()?.firstItem = true
                        lastOrNull()?.lastItem = true
                    }
                }.toList()
            }

            /**
             * 无限滚动内容列表
             */
            "component_infinity_content" -> {
                // Rows copy firstItem and lastItem from each child rather than working them out
                // from position. The list gets no header or footer.
                val collectionList =
                    it.propValue.dataList?.map { child ->
                        return@map it.copy(
                            componentType = "component_list_item_${child.styleType}",
                            propValue = it.propValue.copy(
                                dataList = listOf(
                                    child
                                )
                            ),
                            firstItem = child.firstItem,
                            lastItem = child.lastItem,
                        )
                    } ?: mutableListOf()
                return@flatMap collectionList
            }
            /**
             * 社交联系
             */
            "component_social_contact" -> {
                // Each child is changed in place. It gets jumpType "2" and the social detail type,
                // and its share fields are copied up from shareInfo. A null shareInfo sets all
                // four share fields to null.
                val collectionList =
                    it.propValue.dataList?.map { child ->
                        child.jumpType = "2"
                        child.jumpContentType = JumpContentType.Details.SOCIAL
                        child.shareDescription = child.shareInfo?.shareDescription
                        child.shareImageUrl = child.shareInfo?.shareImageUrl
                        child.shareTitle = child.shareInfo?.shareTitle
                        child.shareUrl = child.shareInfo?.shareUrl
                        // Item rows carry no hotLabelList, so only the label row added below holds
                        // the labels.
                        return@map it.copy(
                            componentType = it.componentCode,
                            propValue = it.propValue.copy(
                                dataList = listOf(
                                    child
                                ),
                                hotLabelList = null
                            )
                        )
                    } ?: mutableListOf()
                return@flatMap collectionList.toMutableList().apply {
                    // The label row goes first only when pageFlags is false, at least one item
                    // exists and there are hot labels.
                    if (!pageFlags &&
                        this.isNotEmpty() &&
                        !it.propValue.hotLabelList.isNullOrEmpty()
                    ) {
                        add(
                            0,
                            it.copy(
                                componentCode = "component_social_label",
                                propValue = it.propValue.copy(
                                    dataList = null,
                                    hotLabelList = it.propValue.hotLabelList
                                ),
                                componentType = "component_social_label"
                            )
                        )
                    }
                }.toList()
            }
            /**
             * 政务问政
             */
            "component_government_voice" -> {
                // Government voice always becomes a single row, whether or not it has data.
                listOf(
                    it.copy(componentType = it.componentCode)
                )
            }

            /**
             * 问政专区列表
             */
            "component_consult_governance" -> {
                // Children are changed in place to jumpType "2" with the apply detail type.
                // Marquee and chart data are removed from item rows, so they appear only in their
                // own rows.
                val collectionList =
                    it.propValue.dataList?.map { child ->
                        child.jumpType = "2"
                        child.jumpContentType = JumpContentType.Details.APPLY
                        return@map it.copy(
                            componentType = it.componentCode,
                            propValue = it.propValue.copy(
                                dataList = listOf(
                                    child
                                ),
                                applyMarquees = null,
                                applyCharts = null
                            )
                        )
                    } ?: mutableListOf()
                return@flatMap collectionList.toMutableList().apply {
                    // When pageFlags is false, the rows above the items are, in order: a marquee
                    // row if showMarquee is set and marquees exist, and a chart row if
                    // showPieChart is set. A tab row is always added, even when there are no
                    // items.
                    if (!pageFlags) {
                        val componentList:MutableList<ComponentStyleModel> = mutableListOf()
                        if (it.propValue.showMarquee && !it.propValue.applyMarquees.isNullOrEmpty()){
                            componentList += it.copy(
                                componentCode = "component_apply_marquee",
                                propValue = it.propValue.copy(
                                    dataList = null,
                                    applyMarquees = it.propValue.applyMarquees,
                                    applyCharts = null
                                ),
                                componentType = "component_apply_marquee"
                            )
                        }
                        // The chart row depends only on showPieChart, so it is added even when
                        // applyCharts is null or empty.
                        if (it.propValue.showPieChart) {
                            componentList += it.copy(
                                componentCode = "component_apply_chart",
                                propValue = it.propValue.copy(
                                    dataList = null,
                                    applyMarquees = null,
                                    applyCharts = it.propValue.applyCharts
                                ),
                                componentType = "component_apply_chart"
                            )
                        }
                        componentList += it.copy(
                            componentCode = "component_apply_tab",
                            propValue = it.propValue.copy(
                                dataList = null,
                                applyMarquees = null,
                                applyCharts = null
                            ),
                            componentType = "component_apply_tab"
                        )
                        // Inserting the whole group at index 0 keeps marquee, chart and tab in
                        // that order above the items.
                        addAll(0,componentList)
                    }
                }.toList()
            }

            /**
             * 视频
             */
            "component_video" -> {
                // The row type adds the component's styleType to the code, so styleType "3" gives
                // "component_video_3". layoutType reads the same styleType.
                val collectionList =
                    it.propValue.dataList?.map { child ->
                        it.copy(
                            componentType = "${it.componentCode}_${it.propValue.styleType}",
                            propValue = it.propValue.copy(
                                dataList = listOf(
                                    child
                                )
                            )
                        )
                    } ?: mutableListOf()
                return@flatMap collectionList
            }
            /**
             * 热门视频
             */
            "component_hot_video" -> {
                listOf(
                    it.copy(componentType = it.componentCode)
                )
            }
            /**
             * 瀑布流
             */
            "component_infinite_waterfall_flow" -> {
                // Each waterfall child becomes its own row, typed by the component code.
                val collectionList =
                    it.propValue.dataList?.map { child ->
                        return@map it.copy(
                            componentType = it.componentCode,
                            propValue = it.propValue.copy(
                                dataList = listOf(
                                    child
                                )
                            )
                        )
                    } ?: mutableListOf()
                return@flatMap collectionList.toMutableList().apply {
                    // The header needs pageFlags false, showListTitle true and a non-empty
                    // listTitle. It is marked isPageItem and is added even when there are no
                    // items.
                    if (!pageFlags &&
                        it.propValue.showListTitle == true &&
                        !it.propValue.listTitle.isNullOrEmpty()
                    ) {
                        add(
                            0,
                            it.copy(
                                componentCode = it.componentCode,
                                propValue = it.propValue.copy(
                                    dataList = null,
                                    backgroundStartColor = null,
                                    backgroundEndColor = null
                                ),
                                componentType = "component_infinite_waterfall_flow_header",
                                isPageItem = true
                            )
                        )
                    }
                }.toList()
            }
            /**
             * 头条新闻
             */
            "component_headline_news" -> {
                listOf(
                    it.copy(componentType = it.componentCode)
                )
            }

            /**
             * 热点新闻
             * 通栏广告
             * 腰封广告
             */
            "component_top_news",
            "component_waist_seal",
            "component_banner",
            -> {
                // The ?: true makes a null dataList count as empty, so these three kinds produce a
                // row only when they have data.
                if (it.propValue.dataList?.isNullOrEmpty() ?: true) {
                    emptyList<ComponentStyleModel>()
                } else {
                    listOf(
                        it.copy(componentType = it.componentCode)
                    )
                }
            }
            /**
             * 默认组件
             */
            else -> {
                // Any other code becomes a single row typed by its own code, with its data
                // unchanged.
                listOf(
                    it.copy(componentType = it.componentCode)
                )
            }
        }
    }
}

/**
 * Column type "2" and column type "3" pick the two video loading layouts. Any other value,
 * including null, shows the news list placeholder.
 */
fun loadingType(columnType: String?) = when (columnType) {
    "2" -> R.layout.state_loading_video_s
    "3" -> R.layout.state_loading_video_b
    else -> R.layout.state_loading_new_list
}

/**
 * Each item becomes a row shaped like the finite list rows: it is typed by the item's styleType
 * and holds only that item. It is marked isPageItem, and no first or last flags are set.
 */
fun List<DataListModel>.transformStyle(component: ComponentStyleModel): List<ComponentStyleModel> {
    return this.map {
        return@map component.copy(
            componentType = "component_list_item_${it.styleType}",
            propValue = component.propValue.copy(
                dataList = listOf(
                    it
                )
            ),
            isPageItem = true
        )
    }.toList()
}

/**
 * Passes the item's jump fields to startDetails. A null receiver passes null for every item field.
 * isTitleVisible uses isGraphic, and a null value counts as false.
 */
fun DataListModel?.intro(
    context: Context,
    columnId: String? = null,
    columnName: String? = null,
    isSingleTikTok: Boolean = false
) {
    context.startDetails(
        this?.jumpType,
        this?.jumpContentType,
        this?.jumpId,
        this?.jumpUrl,
        this?.title,
        columnId = columnId,
        columnName = columnName,
        advertisementType = this?.advertisementType,
        isAdvertisement = this?.isAdvertisement,
        mediaUrl = this?.mediaUrl,
        isTitleVisible = this?.isGraphic ?: false,
        batchCode = this?.batchCode,
        isSingleTikTok = isSingleTikTok
    )
}

/**
 * 申请详情列表上，添加SpanUtils
 */
fun SpannableTextView.setApplySpan(item: ComponentStyleModel) {
    // The text is built in order. A clickable "#label#" in the theme's primary color opens the
    // label screen with the label as "label". A bold "【title】" follows, then the content. Label
    // and title are skipped when null or empty.
    val singleModel = item.singleModel
    SpanUtils().run {
        if (!singleModel?.label.isNullOrEmpty()) {
            append("#${singleModel?.label}#")
            setClickSpan(SkinTheme.colorPrimary(), false) {
                startPlatformLabel {
                    withString("label", singleModel?.label)
                }
            }
        }
        if (!singleModel?.title.isNullOrEmpty()) {
            append("【${singleModel?.title}】")
            setBold()
        }
        // Content is always added, and a null content adds an empty string, so the builder can
        // hold only the label and title parts.
        append(singleModel?.content ?: "")
        val spannableStringBuilder = create()
        // The built text is bound to this view together with the item. Tapping the expand or
        // contract control opens the apply detail screen with jumpId passed as "id", not expanding
        // in place.
        this@setApplySpan.run {
            bind(item)
            setContent(spannableStringBuilder)
            spannableViewColor()
            spannableViewClicked()
            setExpandString(toText(R.string.all_content))
            setExpandOrContractClickListener({
                startPlatformApplyDetail {
                    withString("id", singleModel?.jumpId)
                }
            }, false)
        }
    }
}
