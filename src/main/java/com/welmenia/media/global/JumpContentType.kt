package com.welmenia.media.global

/**
 * Jump type codes are Strings, not Ints, so comparisons must use string equality; each nested
 * object is its own code space, and the same value means different targets in different objects.
 */
object JumpContentType {

    /**
     * 栏目区
     */
    object Column {
        /**
         * Column codes are contiguous from 1 to 12.
         */
        const val NEWS = "1"            // 跳转至新闻详情
        const val VIDEO = "2"           // 跳转至视频详情
        const val LIVING = "3"          // 跳转至直播详情
        const val TV = "4"              // 跳转至频道直播
        const val COURSE_VIDEO = "5"    // 跳转至课程视频
        const val NAVIGATION = "6"      // 跳转至二级栏目
        const val H5 = "7"              // 跳转至H5页面
        const val APPLY = "8"           // 发布申请
        const val REPORT = "9"          // 发布报料
        const val SERVICE = "10"        // 政务列表
        /**
         * The shared-H5 target is taken from the url field.
         */
        const val H5_SHARE = "11"       // 新的h5 分享(url 字段)
        const val MEDIA_MY_FOCUS = "12"         //我的订阅
    }

    /**
     * 跳转内容详情
     */
    object Details{
        /**
         * Details codes have gaps (6 to 14, 16 to 22, 30, 31), so a range check does not validate
         * a code.
         */
        const val NEWS = "1"            // 跳转至新闻详情
        const val VIDEO = "2"           // 跳转至视频详情
        const val LIVING = "3"          // 跳转至直播详情
        const val ATLAS = "4"           // 跳转至图集详情
        /**
         * Differs from Column.H5 ("7") and Bottom.H5 ("6"), so H5 codes cannot be shared across
         * contexts.
         */
        const val H5 = "5"              // 跳转至H5页面
        const val TOPIC = "15"          // 跳转至专题
        const val HEADLINES = "23"      //跳转头条
        const val MEDIA = "24"          //跳转媒体号
        const val APPLY = "25"          //跳转发布
        const val REPORT = "26"          //跳转报料
        const val COMMENT = "27"          //跳转话题点赞，评论
        const val CONTACT = "28"          //跳转联系人
        const val SOCIAL = "29"          //跳转社会号
        const val MUSIC = "32"          //跳转背景音乐
        const val BROADCAST = "33"          //跳转电台节目
        const val ALBUM  = "34"          //有声专辑
    }

    /**
     * 底部导航
     */
    object Bottom {
        /**
         * Bottom navigation codes are contiguous from 1 to 9; APPLY and REPORT differ from their
         * Column counterparts ("8", "9").
         */
        const val NEWS_COLUMN = "1"    // 跳转至栏目
        const val CENTER = "2"         // 跳转至个人中心
        const val TIKTOK = "3"         // 跳转至短视频
        const val PLATFORM = "4"       // 跳转至融媒平台
        const val SERVICE = "5"        // 跳转至政务服务
        const val H5 = "6"             // 跳转至H5页面
        const val APPLY = "7"          // 发布申请
        const val REPORT = "8"         // 发布报料
        const val MEDIA_MY_FOCUS = "9" // 媒体平台跳转到我的订阅
    }

    /**
     * 原生页面
     */
    object NativePage {
        /**
         * Native page codes are contiguous from 1 to 10.
         */
        const val PUBLISH_APPLY = "1"              //首页底部导航  发布申请
        const val PUBLISH_REPORT = "2"              //首页底部导航 发布报料
        const val PUBLISH_SOCIAL = "3"              //首页底部导航 发布社会号
        const val SKIP_MEDIA = "4"          //跳转我的媒体号
        const val SKIP_PERSONAL_CENTER = "5"          //跳转个人中心
        const val SKIP_INTEGRAL = "6"             //跳转积分
        const val SKIP_INTEGRAL_RULE = "7"             //跳转积分规则
        const val SKIP_INVITATION_CODE = "8"          //跳转邀请码
        const val SKIP_SIGN  = "9"          //跳转签到
        const val SKIP_RECORD_OF_SIGN  = "10"          //跳转签到记录
    }

    /**
     * 第三方
     */
    object ThirdParty {
        const val SDK_YOU_ZAN = "1"     // 有赞
    }

    /**
     * H5打开方式
     */
    object H5 {
        /**
         * Opening modes for H5 content, contiguous from 1 to 10.
         */
        const val H5_INNER = "1"                 // 内部
        const val H5_OUTER = "2"                 // 外部
        const val H5_WITH_TOKEN = "3"            // 内部可带分享
        const val H5_DOUYIN = "4"                // 抖音内部
        const val H5_KUAISHOU = "5"              // 快手内部
        const val H5_WEIBO = "6"                 // 微博内部
        const val H5_TOUTIAO = "7"               // 头条内部
        const val H5_MINI_PROGRAM = "8"          // 微信小程序
        const val H5_ALIPAY = "9"                // 支付宝内部
        const val H5_UNI_APP = "10"              // mp API 跳转
    }
}
