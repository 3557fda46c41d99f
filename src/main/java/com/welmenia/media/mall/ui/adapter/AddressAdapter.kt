/*
 * Binds each shipping address row with name, phone, area joined to the detail address, and a
 * default tag that shows only for the default address. The edit button opens the address edit page
 * through the launcher the page passes in, so the result comes back to that page.
 */
package com.welmenia.media.mall.ui.adapter

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.therouter.TheRouter
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.mall.R
import com.welmenia.media.mall.model.AddressBean
import com.welmenia.media.provider.mall.ROUTER_MALL_ADDRESS

/**
 * 收货地址的一行；"编辑" 用页面的 launcher 打开地址编辑页，带上地址的 id
 */
class AddressAdapter(private val launcher: ActivityResultLauncher<Intent>) :
    BaseQuickAdapter<AddressBean, BaseViewHolder>(R.layout.mall_item_address) {

    override fun convert(holder: BaseViewHolder, item: AddressBean) {
        // A null area or address becomes empty text, so "null" never appears; area X with address
        // Y shows as XY.
        holder.setText(R.id.tvAddressName, item.name)
            .setText(R.id.tvAddressPhone, item.phone)
            .setText(R.id.tvAddressDetail, "${item.area.orEmpty()}${item.address.orEmpty()}")
            .setGone(R.id.tvAddressDefault, !item.isDefault)
        holder.getView<View>(R.id.tvAddressEdit).throttleClick {
            // The address id is passed as it stands, even when it is null.
            launcher.launch(TheRouter.build(ROUTER_MALL_ADDRESS).withString("id", item.id).createIntent(context))
        }
    }
}
