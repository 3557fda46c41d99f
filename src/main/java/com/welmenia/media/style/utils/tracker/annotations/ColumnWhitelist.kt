package com.welmenia.media.style.utils.tracker.annotations

/**
 * 天眼统计的栏目白名单：带此注解的栏目页记录访问
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ColumnWhitelist
