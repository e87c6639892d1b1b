/*
 * Generic data-binding RecyclerView adapter that lays out positions as headers first, then data
 * items, then footers. Header and footer views sit in SparseArrays keyed by their view type, so
 * onCreateViewHolder can tell from the type alone whether to wrap a stored view or inflate a
 * layout. onBindViewHolder maps the adapter position back to a data index and sets the item into
 * the binding variable named by getBR. Item roots route clicks to the adapter, which finds the
 * holder through a view tag and passes the event on to the optional callbacks.
 */
package com.melritix.common.widgets.recycler

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.melritix.common.R

/**
 * @param Data 单独项数据类型
 */
abstract class BaseRecyclerAdapter<Data> : RecyclerView.Adapter<BindingViewHolder>(),
    View.OnClickListener, View.OnLongClickListener {

    companion object {
        /**
         * ViewType Header View 类型常量
         */
        const val TYPE_HEADER = 100

        /**
         * ViewType Footer View 常量
         */
        const val TYPE_FOOTER = 10000
    }

    /**
     * ViewType Header View 池
     */
    private val headerViews = SparseArray<View>()

    /**
     * ViewType Footer View 池
     */
    private val footerViews = SparseArray<View>()

    /**
     * 数据源
     */
    private var mDataList: MutableList<Data>? = null

    fun addHeaderView(view: View) {
        // The key is the base plus the current count, so headers get types 100, 101 and so on. The
        // SparseArray keeps its keys sorted, so keyAt(index) returns them in the order they were
        // added.
        headerViews.put(headerViews.size() + TYPE_HEADER, view)
    }

    fun addFootView(view: View) {
        // Footers are numbered the same way from 10000: the first is 10000, the second 10001.
        footerViews.put(footerViews.size() + TYPE_FOOTER, view)
    }

    /**
     * 移除所有Footer
     */
    fun removeAllFooter() {
        // Footers are removed without any notify call, so the caller must refresh the list.
        footerViews.clear()
    }

    /**
     * 注意：被复写后会影响本类中的辅助方法
     */
    override fun getItemCount(): Int {
        // For example, 2 headers, 5 items and 1 footer give 8 positions.
        return (mDataList?.size ?: 0) + getHeaderCount() + footerViews.size()
    }

    /**
     * 获取ItemViewType
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            // Headers occupy positions 0 to size-1, so the position is also the index into
            // headerViews.
            isHeaderViewPosition(position) -> headerViews.keyAt(position)
            // With 2 headers and 5 items, position 7 becomes footer index 0, which is type 10000.
            isFooterViewPosition(position) -> footerViews.keyAt(position - getHeaderCount() - getItemRealCount())
            else -> {
                val realPosition = getItemRealPosition(position)
                // The subclass must return a layout ID here because onCreateViewHolder inflates
                // whatever type it receives.
                getItemViewType(realPosition, getItem(realPosition))
            }
        }
    }

    /**
     * 将Adapter的 Position换算为数据源 Position
     */
    private fun getItemRealPosition(position: Int): Int {
        return position - getHeaderCount()
    }

    /**
     * 获取实际数据集合的数量
     */
    private fun getItemRealCount(): Int {
        return mDataList?.size ?: 0
    }

    /**
     * 判断当前的 Position 是否是Header
     */
    fun isHeaderViewPosition(position: Int): Boolean {
        return position < headerViews.size()
    }

    /**
     * 判断当前的 Position 是否是Footer
     */
    fun isFooterViewPosition(position: Int): Boolean {
        // Every position at or past headers plus items counts as a footer, including positions
        // beyond getItemCount.
        return position >= getHeaderCount() + getItemRealCount()
    }

    /**
     * 获取Header的数量
     */
    fun getHeaderCount(): Int {
        return headerViews.size()
    }

    /**
     * 当ViewHolder被创建时触发
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // Types found in the header or footer pool reuse the stored view, and any other type is
        // inflated as a layout resource ID.
        return if (headerViews.get(viewType) != null) {
            // 返回HeaderViewHolder
            return BindingViewHolder(headerViews.get(viewType), viewType)

        } else if (footerViews.get(viewType) != null) {
            // 返回FooterViewHolder
            return BindingViewHolder(footerViews.get(viewType), viewType)

        } else {
            val inflater = LayoutInflater.from(parent.context)
            // attachToParent is false because RecyclerView adds the item view itself.
            val binding: ViewDataBinding = DataBindingUtil.inflate(
                inflater,
                viewType,
                parent, false
            )
            // 返回真实布局ViewHolder
            val holder = BindingViewHolder(binding, viewType)
            // 获取根布局
            val itemView = binding.root
            itemView.apply {
                // 记录当前的 ViewHolder
                setTag(R.id.tag_recycler_holder, holder)
                // 设置点击事件
                setOnClickListener(this@BaseRecyclerAdapter)
                // 长按点击
                setOnLongClickListener(this@BaseRecyclerAdapter)
            }
            holder
        }

    }

    /**
     * 绑定ViewHolder，内部完成，无需处理
     */
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // Headers and footers carry no data, so they are left unbound.
        if (!isHeaderViewPosition(position) && !isFooterViewPosition(position)) {
            // 通知刷新
            val t = getItem(getItemRealPosition(position))
            val binding = holder.binding

            // binding is nullable, so a holder without one is skipped. executePendingBindings
            // applies the new values immediately instead of on the next frame.
            binding?.run {
                // 绑定数据
                binding.setVariable(getBR(), t)
                binding.executePendingBindings()
            }
        }
    }

    /**
     * 获取 BR ID
     */
    abstract fun getBR(): Int

    /**
     * 动态获取ViewType
     * 注意：在多类型返回中
     * 你需要自己写判断，强制要求返回实际的 layout xml 的布局ID
     */
    abstract fun getItemViewType(position: Int, data: Data?): Int

    /**
     * 用于进行添加数据
     */
    fun add(data: List<Data>?) {
        // The list is created lazily, so a null argument still leaves an empty list but triggers
        // no refresh.
        if (mDataList == null) {
            mDataList = ArrayList()
        }
        if (data!= null && mDataList != null) {
            mDataList!!.addAll(data)
            notifyDataSetChanged()
        }
    }

    fun clearData() {
        // replace already calls notifyDataSetChanged, and the footers are cleared after that call.
        replace(ArrayList())
        removeAllFooter()
    }

    /**
     * 用于替换所有数据
     */
    fun replace(data: List<Data>?) {
        // The caller's list itself is kept, not a copy, so later add or clear calls change that
        // list and only work if it supports mutation.
        mDataList = data as MutableList<Data>?
        if (mDataList == null) {
            mDataList = ArrayList()
        }
        notifyDataSetChanged()
    }

    /**
     * An index outside the list (past the end, or negative while a holder has no position)
     * returns null instead of throwing.
     */
    fun getItem(postion: Int): Data? = if (postion in 0 until (mDataList?.size ?: 0)) mDataList?.get(postion) else null

    /**
     * 获取集合数据
     */
    fun getData(): MutableList<Data>? = mDataList

    /**
     * 判断集合是否为空
     */
    fun isDataEmpty() = mDataList == null || mDataList?.size == 0

    /**
     * 清空数据集
     */
    fun clear() {
        // This call does not notify, unlike clearListAndNotify.
        mDataList?.clear()
    }

    /**
     * 直接清空集合数据
     * 并且刷新dataSetChange
     */
    fun clearListAndNotify() {
        mDataList?.clear()
        notifyDataSetChanged()
    }

    var onItemClick: ((data: Data?, position: Int) -> Unit)? = null
        /**
         * The custom JVM name stops the generated setter from clashing with setOnItemClick, which
         * has the same name and parameter type.
         */
        @JvmName("assignOnItemClick") set

    fun setOnItemClick(listener: (data: Data?, position: Int) -> Unit) {
        onItemClick = listener
    }
    var onItemClickWithView: ((view: View, data: Data?, position: Int) -> Unit)? = null

    // 长按事件
    var onItemLongClick: ((data: Data?, position: Int) -> Unit)? = null
    var onItemLongClickWithView: ((view: View, data: Data?, position: Int) -> Unit)? = null

    override fun onClick(v: View?) {
        v?.run {
            val holder:RecyclerView.ViewHolder = getTag(R.id.tag_recycler_holder) as RecyclerView.ViewHolder
            // Subtracting the header count turns the adapter position into a data index.
            // NO_POSITION (-1) gives a negative index, which getItem turns into null.
            val position = getItemRealPosition(holder.adapterPosition)
            val data = getItem(position)
            // Both callbacks fire when both are set, even when data is null.
            if (null != onItemClick) {
                onItemClick?.invoke(data, position)
            }
            if (null != onItemClickWithView) {
                onItemClickWithView?.invoke(holder.itemView, data, position)
            }
        }
    }

    override fun onLongClick(v: View?): Boolean {
        v?.run {
            val holder:RecyclerView.ViewHolder = getTag(R.id.tag_recycler_holder) as RecyclerView.ViewHolder
            val position = getItemRealPosition(holder.adapterPosition)
            val item = getItem(position)
            // Unlike clicks, long-press callbacks fire only when an item exists at that index.
            if (null != item) {
                if (null != onItemLongClick) {
                    onItemLongClick?.invoke(item, position)
                }
                if (null != onItemLongClickWithView) {
                    onItemLongClickWithView?.invoke(holder.itemView, item, position)
                }
            }
        }
        // Returning true consumes the long press, so no click follows it.
        return true
    }
}
