package com.welmenia.media.style.utils.sobey.annotations

/**
 * 数据平台统计的详情页白名单：带此注解的详情页记录浏览
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class DetailsWhitelist
