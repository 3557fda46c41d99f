/*
 * Builds the JSON URLs for page configuration, list pages and detail pages under one root made
 * from the configured static base URL and the decoded tenant. Every member reads rootUrl afresh,
 * so each URL uses the GlobalConfig values current at the call.
 */
package com.welmenia.media.style.common

import com.welmenia.media.global.GlobalConfig

object StaticUrlRoot {

    /**
     * Rebuilt on every read, so a change to the base URL or tenant in GlobalConfig shows up in the
     * next URL built.
     */
    private val rootUrl:String
        get(){
            // baseStaticUrl is joined to "static/" with no separator added, so it needs a trailing
            // slash for the path to stay well formed.
            return GlobalConfig.instance.baseStaticUrl + "static/${GlobalConfig.getTenantDecode()}"
        }

    val centerUrl:String
        get(){
            return "$rootUrl/personal_center.json"
        }

    val bottomTabUrl:String
        get(){
            return "$rootUrl/bottom_menu.json"
        }

    fun getColumnUrl(nodeId:String):String{
        return "$rootUrl/list/$nodeId.json"
    }

    fun getLayoutUrl(nodeId:String):String{
        return "$rootUrl/list/$nodeId.json"
    }

    /**
     * Paged list file: componentCode c, nodeId n1, pagedComponentId p and page 2 give
     * list/c/n1_p_2.json under the root.
     */
    fun getLayoutPageUrl(componentCode:String,nodeId:String,pagedComponentId:String,page:Int):String{
        return "$rootUrl/list/${componentCode}/${nodeId}_${pagedComponentId}_${page}.json"
    }

    fun getDetailLiveUrl(liveId:String):String{
        return "$rootUrl/detail/live/$liveId.json"
    }

    fun getDetailNewsUrl(newsId:String):String{
        return "$rootUrl/detail/news/$newsId.json"
    }

    fun getDetailVideoUrlAsync(videoId:String):String{
        return "$rootUrl/detail/video/$videoId.json"
    }

    fun getDetailSubjectUrl(subjectId:String,page:Int):String{
        return "$rootUrl/detail/subject/${subjectId}_${page}.json"
    }

    fun getDetailGroupUrl(groupId:String):String{
        return "$rootUrl/detail/groupclient/${groupId}.json"
    }

    /**
     * Uses the same folder as getDetailGroupUrl and adds the page after an underscore, so groupId
     * g and page 3 give g_3.json.
     */
    fun getDetailGroupListUrl(groupId:String,page:Int):String{
        return "$rootUrl/detail/groupclient/${groupId}_${page}.json"
    }

    fun getDetailImageSet(jumpId:String):String{
        return "$rootUrl/detail/images/${jumpId}.json"
    }

    val shareConfig:String
        get(){
            return "$rootUrl/conf/share.json"
        }
}
