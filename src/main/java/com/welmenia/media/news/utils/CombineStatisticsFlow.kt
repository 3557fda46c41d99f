/*
 * Turns one component model into a flow that emits it merged with remote data chosen by its
 * componentCode. Most branches combine a one-shot flow of the model with a statistics or page-data
 * flow, so the transform runs each time the data flow emits and pairs that value with the same
 * model. Each merged model gets a componentId with the current time in milliseconds appended, so
 * it differs from the input id. Content and group branches fall back to emitting the model when
 * there are no ids to query or when the combined flow fails; unknown codes emit the model
 * unchanged.
 */
package com.welmenia.media.news.utils

import com.welmenia.media.news.api.Api
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.NewsInfo
import com.welmenia.media.style.model.PropValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowCombine

/**
 * Builds a flow that emits the component model merged with the statistics
 * or page data that matches its component code.
 */
suspend fun combineStatisticsFlow(
    model: ComponentStyleModel,
    applyHandleStatus: Int,
): Flow<ComponentStyleModel> {
    // Five codes share one branch because their items carry a jumpId directly on each dataList
    // entry.
    when (model.componentCode) {
        "component_interaction_live",
        "component_finity_content",
        "component_video",
        "component_infinite_waterfall_flow",
        "component_infinity_content" -> {
            // Null jumpIds are dropped, so a null dataList or items with no jumpIds give a null or
            // empty list and the model is emitted as it is, with no request made.
            val jumpIds = model.propValue.dataList
                ?.mapNotNull { it.jumpId }
            if (jumpIds.isNullOrEmpty()) {
                return flow { emit(model) }
            }

            // The model flow emits once, so every emission of the statistics flow produces a fresh
            // copy of that same model.
            return flowCombine(
                flow {
                    emit(model)
                },
                DefaultApi.getContentStatistics(jumpIds),
            ) { style, info ->
                style.copy(
                    componentId = "${style.componentId}${System.currentTimeMillis()}",
                    propValue = style.propValue.copy(
                        dataList = style.propValue.dataList?.map {
                            // Items whose jumpId has no entry in the statistics get null
                            // statsInfo, praiseStatus and collectionStatus, which replaces any
                            // values they had before.
                            it.copy(
                                statsInfo = info[it.jumpId],
                                praiseStatus = info[it.jumpId]?.praiseStatus,
                                collectionStatus = info[it.jumpId]?.collectionStatus,
                            )
                        },
                    ),
                )
            }.catch {
                // A failure in the statistics flow or in the merge emits the untouched input model
                // instead.
                emit(model)
            }
        }

        "component_government_voice" -> {
            // Ids come from the news lists nested in each item, flattened in order: items holding
            // [a, b] and [c] give [a, b, c].
            val contentIds = model.propValue.dataList
                ?.mapNotNull { item -> item.newsList?.mapNotNull { it.jumpId } }
                ?.flatten()
            if (contentIds.isNullOrEmpty()) {
                return flow { emit(model) }
            }

            return flowCombine(
                flow { emit(model) },
                DefaultApi.getContentStatistics(contentIds),
            ) { style, info ->
                style.copy(
                    componentId = "${style.componentId}${System.currentTimeMillis()}",
                    propValue = style.propValue.copy(
                        dataList = style.propValue.dataList?.map {
                            // The outer items are copied unchanged except for their newsList,
                            // where each entry gets the statistics keyed by its own jumpId.
                            it.copy(
                                newsList = it.newsList?.map { news ->
                                    news.copy(
                                        statsInfo = info[news.jumpId],
                                        praiseStatus = info[news.jumpId]?.praiseStatus,
                                        collectionStatus = info[news.jumpId]?.collectionStatus,
                                    )
                                },
                            )
                        },
                    ),
                )
            }.catch {
                emit(model)
            }
        }

        "component_consult_governance" -> {
            // Page data is requested for page 1 with the marquee and pie chart flags from the
            // model and the caller's applyHandleStatus.
            return flowCombine(
                flow {
                    emit(model)
                },
                generateDataFlow(
                    Api.getApplyPageData(
                        model.propValue.showMarquee,
                        model.propValue.showPieChart,
                        applyHandleStatus,
                        1,
                    )
                ),
            ) { style, info ->
                style.copy(
                    componentId = "${style.componentId}${System.currentTimeMillis()}",
                    propValue = style.propValue.copy(
                        dataList = style.propValue.dataList?.map {
                            // Each item takes the appealTypeName of the first page entry with the
                            // same appealId, or null if no entry matches.
                            it.copy(
                                appealTypeName = info.content?.firstOrNull { n ->
                                    n.appealId == it.appealId
                                }?.appealTypeName,
                            )
                        },
                    ),
                )
            }
        }

        "component_social_contact" -> {
            // The social page data is requested for page 1 and is also stored whole in socialPage
            // on the merged model.
            return flowCombine(
                flow {
                    emit(model)
                },
                generateDataFlow(
                    Api.getSocialPageData(
                        model,
                        1,
                    )
                ),
            ) { style, info ->
                style.copy(
                    componentId = "${style.componentId}${System.currentTimeMillis()}",
                    propValue = style.propValue.copy(
                        showGroupPostsWfs = false,
                        dataList = style.propValue.showGroupPostsWfs?.let {
                            // When showGroupPostsWfs is null, let is skipped and dataList becomes
                            // null. Otherwise each page entry is converted with the records value
                            // as a string, and the dataLists it yields are joined into one list;
                            // showGroupPostsWfs is then reset to false.
                            info.content?.mapNotNull {
                                it.convert(style.propValue.records.toString()).styleModel?.propValue?.dataList
                            }?.flatten()
                        },
                    ),
                    socialPage = info,
                )
            }
        }

        "component_finity_recommend" -> {
            // The recommendation data flow is wrapped by combineRecommendContentStatistics before
            // it is combined with the model.
            return flowCombine(
                flow {
                    emit(model)
                },
                combineRecommendContentStatistics(
                    generateDataFlow(
                        Api.getIntelligenceRecommendData(
                            model,
                        )
                    )
                )
            ) { style, info ->
                val content = info.content?.toMutableList()?.apply {
                    // The footer tips entry is added only when infinityFootTips has text; a null
                    // or blank value leaves the content list as it came.
                    if (style.propValue.infinityFootTips.isNullOrBlank()) return@apply
                    add(NewsInfo(props = "{}", typeName = PropValue.TYPE_FOOT_TIPS))
                }
                style.copy(
                    componentId = "${style.componentId}${System.currentTimeMillis()}",
                    propValue = style.propValue.copy(
                        dataList = style.propValue.dataList?.map {
                            // Each existing item is reduced to its counters and statuses, paired
                            // with its jumpId, so those values can be carried over onto the new
                            // content.
                            NewsInfo(
                                commentCount = it.commentCount,
                                praiseStatus = it.praiseStatus,
                                collectionVO = it.collectionVO,
                                praiseVO = it.praiseVO,
                                statsInfo = it.statsInfo,
                            ) to it.jumpId
                        }
                            ?.let { v ->
                                content?.map {
                                    // Content whose firstJumpId matches no existing jumpId is kept
                                    // as it came from the data flow.
                                    if (v.none { che -> che.second == it.firstJumpId }) return@map it
                                    // With duplicate jumpIds the first existing item wins. For
                                    // example, if an item with jumpId 7 has commentCount 3, the
                                    // new entry with firstJumpId 7 gets commentCount 3.
                                    val n = v.first { f -> f.second == it.firstJumpId }.first
                                    it.copy(
                                        commentCount = n.commentCount,
                                        praiseStatus = n.praiseStatus,
                                        praiseVO = n.praiseVO,
                                        collectionVO = n.collectionVO,
                                        statsInfo = n.statsInfo,
                                    )
                                }
                            } ?: run {
                            // With no existing dataList, the fetched content, with its optional
                            // footer, becomes the dataList unchanged.
                            content
                        },
                    ),
                )
            }
        }

        "component_group" -> {
            // Only items that have a groupId are counted; with none, the model is emitted with
            // imagePics cut to at most its first picture.
            val groupIds = model.propValue.dataList?.mapNotNull { it.groupId }
            if (groupIds.isNullOrEmpty()) {
                return flow {
                    emit(
                        model.copy(
                            propValue = model.propValue.copy(
                                imagePics = model.propValue.imagePics?.take(1),
                            )
                        )
                    )
                }
            }

            // The successful merge keeps every picture in imagePics; only the fallback paths trim
            // the list.
            return flowCombine(flow {
                emit(model)
            },
                DefaultApi.getGroupStatistics(groupIds),
                transform = { style, status ->
                    style.copy(
                        componentId = "${style.componentId}${System.currentTimeMillis()}",
                        propValue = style.propValue.copy(
                            dataList = style.propValue.dataList?.map {
                                // Each item's count is looked up by its groupId, so items without
                                // a matching entry get a null count.
                                it.copy(
                                    count = status[it.groupId],
                                )
                            }
                        ),
                    )
                })
                .catch {
                    // On failure the same one-picture model as the no-id case is emitted, not the
                    // untouched input.
                    emit(
                        model.copy(
                            propValue = model.propValue.copy(
                                imagePics = model.propValue.imagePics?.take(1),
                            )
                        )
                    )
                }
        }

        else -> {
            // Component codes not listed above need no remote data and pass through as a single
            // emission.
            return flow { emit(model) }
        }
    }
}
