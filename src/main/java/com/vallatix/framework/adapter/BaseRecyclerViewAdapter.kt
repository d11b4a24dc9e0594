package com.vallatix.framework.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * 列表适配器，数据项由ViewBinding绑定，可带一个头部与一个尾部
 *
 * Adapter positions run: the header (position 0, when it has views), then the items, then the
 * footer (when it has views). The header and the footer are each one row, a vertical LinearLayout
 * holding the views added to it. The position passed to onBindDefViewHolder, getItem and the item
 * click listener is the item's index in data.
 */
abstract class BaseRecyclerViewAdapter<T, VB : ViewBinding> :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val HEADER_VIEW = 0x10000111
        const val FOOTER_VIEW = 0x10000333
    }

    /**
     * 数据. Read as adapter.data or adapter.getData(); changed through setData, addAll and clear,
     * or in place followed by a notify call.
     */
    @get:JvmName("data")
    val data: MutableList<T> = mutableListOf()

    fun getData(): MutableList<T> = data

    /**
     * Gets the clicked view and the item's index in data.
     */
    var onItemClickListener: ((view: View, position: Int) -> Unit)? = null
        private set

    fun setOnItemClickListener(listener: (view: View, position: Int) -> Unit) {
        onItemClickListener = listener
    }

    private var mHeaderLayout: LinearLayout? = null
    private var mFooterLayout: LinearLayout? = null

    /**
     * 创建数据项的ViewBinding
     */
    abstract fun getViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): VB

    /**
     * 绑定数据项; item is null when position has no item in data.
     */
    abstract fun onBindDefViewHolder(holder: BaseBindViewHolder<VB>, item: T?, position: Int)

    /**
     * Partial rebind for notifyItemChanged(position, payload); payloads is never empty here. By
     * default the whole item is bound again.
     */
    open fun onBindDefViewHolderWithPayloads(
        holder: BaseBindViewHolder<VB>,
        item: T?,
        position: Int,
        payloads: List<Any>
    ) {
        onBindDefViewHolder(holder, item, position)
    }

    /**
     * 数据项数量, without the header and the footer.
     */
    open fun getDefItemCount(): Int = data.size

    override fun getItemCount(): Int = headerLayoutCount + getDefItemCount() + footerLayoutCount

    override fun getItemViewType(position: Int): Int {
        if (hasHeaderView() && position == headerViewPosition) return HEADER_VIEW
        if (hasFooterView() && position == footerViewPosition) return FOOTER_VIEW
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER_VIEW -> LayoutViewHolder(detach(mHeaderLayout!!))
            FOOTER_VIEW -> LayoutViewHolder(detach(mFooterLayout!!))
            else -> BaseBindViewHolder(
                getViewBinding(LayoutInflater.from(parent.context), parent, viewType)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder, position, mutableListOf())
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (holder !is BaseBindViewHolder<*>) return
        val bindHolder = holder as BaseBindViewHolder<VB>
        val itemPosition = position - headerLayoutCount
        // Set before the subclass binds, so a click listener the subclass puts on the item view
        // replaces this one. The position is read at click time.
        onItemClickListener?.let {
            holder.itemView.setOnClickListener { view ->
                val adapterPosition = holder.bindingAdapterPosition
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener?.invoke(view, adapterPosition - headerLayoutCount)
                }
            }
        }
        if (payloads.isEmpty()) {
            onBindDefViewHolder(bindHolder, getItem(itemPosition), itemPosition)
        } else {
            onBindDefViewHolderWithPayloads(
                bindHolder, getItem(itemPosition), itemPosition, payloads
            )
        }
    }

    /**
     * 获取数据项, or null when position is outside data.
     */
    fun getItem(position: Int): T? = data.getOrNull(position)

    /**
     * 设置数据, replacing what data held. A null list empties it.
     */
    fun setData(list: List<T>?) {
        val newList = list?.toList() ?: emptyList()
        data.clear()
        data.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * 追加数据 after the last item, before the footer.
     */
    fun addAll(list: List<T>?) {
        if (list.isNullOrEmpty()) return
        val start = headerLayoutCount + data.size
        data.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun clear() {
        data.clear()
        notifyDataSetChanged()
    }

    fun hasHeaderView(): Boolean = (mHeaderLayout?.childCount ?: 0) > 0

    fun hasFooterView(): Boolean = (mFooterLayout?.childCount ?: 0) > 0

    /**
     * 1 when the header row is shown, else 0: the offset from an adapter position to an index in
     * data.
     */
    val headerLayoutCount: Int
        get() = if (hasHeaderView()) 1 else 0

    val footerLayoutCount: Int
        get() = if (hasFooterView()) 1 else 0

    /**
     * Adapter position of the header row, or -1 without one.
     */
    val headerViewPosition: Int
        get() = if (hasHeaderView()) 0 else -1

    /**
     * Adapter position of the footer row, or -1 without one.
     */
    val footerViewPosition: Int
        get() = if (hasFooterView()) headerLayoutCount + getDefItemCount() else -1

    /**
     * 添加头部View at index in the header (-1 appends). layoutParams, when given, are set on the
     * header row itself while it is not in a list, e.g. StaggeredGridLayoutManager.LayoutParams
     * with isFullSpan.
     */
    fun addHeaderView(view: View, index: Int = -1, layoutParams: ViewGroup.LayoutParams? = null) {
        val layout = mHeaderLayout ?: createLayout(view).also { mHeaderLayout = it }
        layoutParams?.let { if (layout.parent == null) layout.layoutParams = it }
        val wasShown = hasHeaderView()
        addToLayout(layout, view, index)
        if (!wasShown) notifyItemInserted(0)
    }

    fun removeHeaderView(view: View) {
        val layout = mHeaderLayout ?: return
        if (view.parent !== layout) return
        layout.removeView(view)
        if (!hasHeaderView()) notifyItemRemoved(0)
    }

    /**
     * 添加尾部View at index in the footer (-1 appends). A view already in some parent is moved.
     * layoutParams, when given, are set on the footer row itself while it is not in a list (the
     * list keeps its row holder in the params of an attached row).
     */
    fun addFootView(view: View, index: Int = -1, layoutParams: ViewGroup.LayoutParams? = null) {
        val layout = mFooterLayout ?: createLayout(view).also { mFooterLayout = it }
        layoutParams?.let { if (layout.parent == null) layout.layoutParams = it }
        val wasShown = hasFooterView()
        addToLayout(layout, view, index)
        if (!wasShown) notifyItemInserted(footerViewPosition)
    }

    /**
     * 移除尾部View; nothing happens if view is not in the footer.
     */
    fun removeFootView(view: View) {
        val layout = mFooterLayout ?: return
        if (view.parent !== layout) return
        val position = footerViewPosition
        layout.removeView(view)
        if (!hasFooterView()) notifyItemRemoved(position)
    }

    private fun createLayout(view: View): LinearLayout {
        return LinearLayout(view.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    private fun addToLayout(layout: LinearLayout, view: View, index: Int) {
        (view.parent as? ViewGroup)?.removeView(view)
        val childCount = layout.childCount
        layout.addView(view, if (index < 0 || index > childCount) childCount else index)
    }

    /**
     * A header or footer row keeps one LinearLayout; a new holder takes it from its old parent.
     */
    private fun detach(layout: LinearLayout): View {
        (layout.parent as? ViewGroup)?.removeView(layout)
        return layout
    }

    private class LayoutViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
