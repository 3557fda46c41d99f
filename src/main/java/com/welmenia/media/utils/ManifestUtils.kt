/*
 * Reads string values from the application's manifest meta-data by fixed keys through
 * MetaDataUtils, and reads the packaging channel through ChannelReaderUtil. Most getters return
 * the raw value. Three of them reshape it: one strips a prefix, one wraps the value or gives null,
 * and one falls back to a default.
 */
package com.welmenia.media.utils

import com.blankj.utilcode.util.MetaDataUtils
import com.blankj.utilcode.util.Utils
import com.tencent.vasdolly.helper.ChannelReaderUtil

object ManifestUtils {
    private const val AMAP_APP_KEY = "com.amap.api.v2.apikey"
    private const val AUTO_TRACKER_APP_ID = "fc_auto_tracker_app_id"
    private const val BUGLY_APP_ID = "bugly_app_id"
    private const val KEY_XFYUN_VOICE_ID = "cn.xfyun.voiceid"
    private const val KJ_APP_ID = "kj_app_id"
    private const val TRACKER_CODE = "tracker_code"
    private const val UNIAPP_APPKEY = "dcloud_appkey"
    private const val YOUZAN_APP_KEY = "youzan_app_key"
    private const val YOUZAN_CLIENT_ID = "youzan_client_id"

  fun getUniAppKey() : String{
      return MetaDataUtils.getMetaDataInApp(UNIAPP_APPKEY)
  }
    fun getBuglyAppId() : String{
        return MetaDataUtils.getMetaDataInApp(BUGLY_APP_ID)
    }

    @JvmStatic
    fun getTrackerAppId() : String{
        return MetaDataUtils.getMetaDataInApp(AUTO_TRACKER_APP_ID)
    }

    @JvmStatic
    fun getTrackerCode() : String{
        // Every "trackercode=" occurrence is removed, so "trackercode=abc" yields "abc"; an empty
        // value stays "".
        var metaData=MetaDataUtils.getMetaDataInApp(TRACKER_CODE)
        if(metaData.isNotEmpty()){
            metaData=metaData.replace("trackercode=","")
        }else{
            metaData=""
        }
        return metaData
    }

    fun getMapAppKey() : String{
        return MetaDataUtils.getMetaDataInApp(AMAP_APP_KEY)
    }

    fun getKJTrackerAppId() : String{
        return MetaDataUtils.getMetaDataInApp(KJ_APP_ID)
    }

    fun getYouZanAppKey() : String{
        return MetaDataUtils.getMetaDataInApp(YOUZAN_APP_KEY)
    }

    fun getYouZanClientId() : String{
        return MetaDataUtils.getMetaDataInApp(YOUZAN_CLIENT_ID)
    }

    @JvmStatic
    fun getVoiceId():String?{
        val id = MetaDataUtils.getMetaDataInApp(KEY_XFYUN_VOICE_ID)
        // For example, "123" becomes "appid=123", while a null or empty value gives null.
        return if (id.isNullOrEmpty()) null else "appid=$id"
    }

    @JvmStatic
    fun getChannelName(): String {
        // A null or empty channel becomes "default", so callers always get a non-empty name.
        return   ChannelReaderUtil.getChannel(Utils.getApp().applicationContext)
          .takeIf { !it.isNullOrEmpty() }?:
            "default"
    }
}
