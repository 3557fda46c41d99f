/*
 * Binds each service section card with a bold title, a "more" link and a four-column grid of that
 * section's entries, which a nested adapter renders. The "more" link opens the more-services
 * screen and passes it the whole section model. Tapping an entry opens its details through
 * startDetails. For sections not flagged as records, the tap also posts the entry on the
 * "ADD_SERVICE_RECORD" channel, which the service fragment listens to in order to rebuild its
 * recent-use section.
 */
package com.welmenia.media.service.ui.adapter

import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.setShadow
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.service.R
import com.welmenia.media.service.databinding.ServiceItemBinding
import com.welmenia.media.service.model.ServiceDataModel
import com.welmenia.media.service.model.ServiceItemModel
import com.welmenia.media.style.common.startDetails

class ServiceAdapter : BaseQuickAdapter<ServiceDataModel, BaseViewHolder>(R.layout.service_item) {
    override fun convert(holder: BaseViewHolder, item: ServiceDataModel) =
        ServiceItemBinding.bind(holder.itemView).run {
            setShadow(root, 16f, .2f)
            tvOutTitle.text = item.name
            // Re-applies the view's current typeface with the bold style.
            tvOutTitle.typeface.also {
                tvOutTitle.setTypeface(it, Typeface.BOLD)
            }
            // The link shows only above eight entries: nine gives VISIBLE, while eight, an empty
            // list or null give GONE.
            tvMore.visibility =
                if (item.serviceEntityList.isNullOrEmpty()) View.GONE
                else if (item.serviceEntityList!!.size > 8) View.VISIBLE else View.GONE

            tvMore.throttleClick {
                context.startNativeActivityShadow(
                    destination = ActivityConstants.ACTIVITY_SERVICE_MORE,
                    MORE_SERVICES_MODEL to item
                )
            }
            // A fresh grid adapter is built on every bind, so a recycled card never keeps the
            // previous section's entries.
            val integratedServiceAdapter = ServiceItemAdapter()
            recyclerViewItem.layoutManager = GridLayoutManager(context, 4)
            recyclerViewItem.adapter = integratedServiceAdapter
            integratedServiceAdapter.setList(item.serviceEntityList)
            integratedServiceAdapter.setOnItemClickListener { _, _, position: Int ->
                val data = integratedServiceAdapter.getItemOrNull(position)
                // Taps inside the recent-use section are not posted, so using an entry there does
                // not record it again.
                if (!item.isRecord) data.apply {
                    LiveEventBus.get("ADD_SERVICE_RECORD", ServiceItemModel::class.java).post(data)
                }

                context.startDetails(
                    data?.jumpType,
                    data?.jumpContentType,
                    data?.jumpId,
                    data?.jumpUrl,
                    data?.name,
                    batchCode = data?.batchCode
                )
            }
        }
}
