/*
 * Asks the server for a column's popup ad at most once per id, and shows it in an XPopup only when
 * data comes back.
 */
package com.welmenia.media.style.ui.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.base.generateBaseDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * 栏目专属广告：每个栏目在主页存续期间只请求并弹出一次（主页销毁时清空 columnIds）
 */
object ColumnAdDialog {

    val columnIds = mutableSetOf<String>()

    fun show(fragment: Fragment, id: String) {
        // add returns false for an id already in the set, so repeat calls stop here. The id stays
        // marked even when the request fails or returns no data.
        if (!columnIds.add(id)) return
        fragment.lifecycleScope.launch {
            DefaultApi.service.getColumnPopup(id)
                .generateBaseDataFlow(false)
                .catch { }
                .collect { result ->
                    val model = result.data ?: return@collect
                    // The fragment may have detached while the request ran; in that case nothing
                    // is shown.
                    val context = fragment.context ?: return@collect
                    XPopup.Builder(context).isDestroyOnDismiss(true).asCustom(ColumnAdPopup(context, model)).show()
                }
        }
    }
}
