package com.melritix.common.widgets.recycler

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of BaseRecyclerAdapter rows: a data-binding row (binding set) or a plain header/footer
 * view (binding null). viewType is the row's view type.
 */
class BindingViewHolder : RecyclerView.ViewHolder {

    val binding: ViewDataBinding?

    val viewType: Int

    constructor(itemView: View, viewType: Int) : super(itemView) {
        this.binding = null
        this.viewType = viewType
    }

    constructor(binding: ViewDataBinding, viewType: Int) : super(binding.root) {
        this.binding = binding
        this.viewType = viewType
    }
}
