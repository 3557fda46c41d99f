package com.welmenia.media.style.utils.tracker.annotations

/**
 * 天眼统计的白名单：带此注解的页面记录访问
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class PageWhitelist
