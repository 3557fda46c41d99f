package com.welmenia.media.style.utils.sobey.annotations

/**
 * 数据平台统计的页面白名单：带此注解的页面记录访问
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class PageTypeWhitelist
