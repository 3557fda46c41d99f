/*
 * Shows paged help-center records as question-and-answer rows built from the center_help_item
 * layout. The diff callback tells the paging base adapter which rows match and whether their
 * content changed, and convert binds each row's two text views from its record.
 */
package com.welmenia.media.center.ui.adapter

import androidx.recyclerview.widget.DiffUtil

import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterHelpItemBinding
import com.welmenia.media.center.model.HelpCenterModel

import me.garvomex.component.paging_adapter_library.BasePagingQuickAdapter
import me.garvomex.component.paging_adapter_library.viewholder.BasePagingViewHolder

class HelpCenterPagingAdapter : BasePagingQuickAdapter<HelpCenterModel.Record,BasePagingViewHolder>(R.layout.center_help_item, object : DiffUtil.ItemCallback<HelpCenterModel.Record>(){
    override fun areItemsTheSame(
        oldItem: HelpCenterModel.Record,
        newItem: HelpCenterModel.Record
    ): Boolean {
        // Identity rests on id alone, so a record whose text changed is still treated as the same
        // row and gets redrawn in place rather than removed and re-added.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: HelpCenterModel.Record,
        newItem: HelpCenterModel.Record
    ): Boolean {
        return oldItem == newItem;
    }
}){
    override fun convert(holder: BasePagingViewHolder, item: HelpCenterModel.Record?) {
        val binding = CenterHelpItemBinding.bind(holder.itemView)
        // The item may be null, and then both text views receive null text.
        binding.tvQuestion.text = item?.question
        binding.tvAnswer.text = item?.answer
    }
}
