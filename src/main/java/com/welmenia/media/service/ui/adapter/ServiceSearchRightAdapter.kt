package com.welmenia.media.service.ui.adapter

/** 右侧：选中分组的服务，与一组服务中的项相同 */
typealias ServiceSearchRightAdapter = ServiceItemAdapter
