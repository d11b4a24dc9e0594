/*
 * Switches a horizontal RecyclerView between a one-row linear layout and a multi-row staggered
 * grid, based on an estimate of how wide all items would be laid end to end. setup must run first:
 * it installs the linear manager and its spacing, attaches the adapter, and registers an observer.
 * From then on, every adapter change clears the width cache and re-runs the check. The check is
 * posted to the view, estimates the width by measuring each item off screen, and switches layouts
 * only when the wanted mode differs from the current one. Each switch swaps both the layout
 * manager and the matching spacing decoration, and keeps roughly the same first visible item.
 */
package com.vallatix.main.ui.home

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.vallatix.framework.manager.AppManager
import com.vallatix.main.adapter.TopicCommonAdapter

/**
 * Holds one RecyclerView and one adapter at a time; calling setup again replaces them but leaves
 * the earlier observer registered on the old adapter.
 */
class SmartLayoutManager(
    private val context: Context,
    private val spanCount: Int = 2
) {

    /**
     * Null until setup runs, so every private helper returns early before then.
     */
    private var recyclerView: RecyclerView? = null
    private var adapter: TopicCommonAdapter? = null

    /**
     * Both managers are built once and reused on each switch, so the row count of the grid is
     * fixed at construction.
     */
    private val linearLayoutManager =
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    private val staggeredLayoutManager =
        StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.HORIZONTAL)

    var isStaggeredMode = false
        private set

    private var linearItemDecoration: RecyclerView.ItemDecoration? = null
    private var staggeredItemDecoration: RecyclerView.ItemDecoration? = null

    /**
     * First visible adapter position saved just before a switch; RecyclerView.NO_POSITION (-1)
     * means nothing was visible.
     */
    private var lastScrollPosition = 0

    /**
     * Width cache keyed by item count; zero in either field means no valid cache.
     */
    private var cachedTotalWidth = 0
    private var lastItemCount = 0

    fun setup(recyclerView: RecyclerView, adapter: TopicCommonAdapter) {
        this.recyclerView = recyclerView
        this.adapter = adapter

        // Decorations must exist before the next addItemDecoration call, which silently skips a
        // null decoration.
        setupItemDecorations()
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = adapter
        addItemDecoration(linearItemDecoration)

        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                clearCache()
                checkAndSwitchLayout()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                clearCache()
                checkAndSwitchLayout()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                clearCache()
                checkAndSwitchLayout()
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                clearCache()
                checkAndSwitchLayout()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                super.onItemRangeChanged(positionStart, itemCount)
                clearCache()
                checkAndSwitchLayout()
            }
        })

    }

    private fun setupItemDecorations() {
        linearItemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                val totalCount = parent.adapter?.itemCount ?: 0
                // The last item gets no right gap, so no trailing space appears after the list;
                // every item gets a 12dp bottom gap.
                if (position < totalCount - 1) {
                    outRect.right = dpToPx(12)
                }
                outRect.bottom = dpToPx(12)
            }
        }

        staggeredItemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                val totalCount = parent.adapter?.itemCount ?: 0
                if (position < totalCount - 1) {
                    outRect.right = dpToPx(10)
                }
                outRect.bottom = dpToPx(12)
            }
        }
    }

    private fun checkAndSwitchLayout() {
        val rv = recyclerView ?: return
        adapter ?: return

        // Deferred to the view's queue so measuring and any layout swap happen after the adapter
        // notification has returned, not inside it.
        rv.post {
            val totalWidth = calculateTotalContentWidth()

            // 内容总宽度超过两屏时使用交错网格布局
            val screenWidth = AppManager.getScreenWidthPx()
            // Example: on a 1080px screen, a content width of 2200px exceeds 2160px and selects
            // the grid, while 2100px keeps the single row.
            val shouldUseStaggered = totalWidth > screenWidth * 2

            if (shouldUseStaggered != isStaggeredMode) {
                switchLayout(shouldUseStaggered)
            }
        }
    }

    private fun calculateTotalContentWidth(): Int {
        val count = adapter?.itemCount ?: 0
        if (count == 0) return 0

        // A width of 0 is never served from the cache, so a failed measurement is retried next
        // time.
        if (count == lastItemCount && cachedTotalWidth > 0) {
            return cachedTotalWidth
        }

        var totalWidth = 0

        // 逐项创建并测量 ViewHolder，累加得到内容总宽度
        adapter?.let { adpt ->
            val rv = recyclerView ?: return 0
            for (i in 0 until count) {
                try {
                    val viewType = adpt.getItemViewType(i)
                    // Holders made here are throwaway views that are never attached, so each item
                    // is created and bound once more just for measuring.
                    val holder = adpt.onCreateViewHolder(rv, viewType)
                    adpt.onBindViewHolder(holder, i)

                    val itemView = holder.itemView
                    // Measuring needs layout params; views inflated without them get WRAP_CONTENT
                    // in both directions.
                    itemView.layoutParams = itemView.layoutParams ?: RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.WRAP_CONTENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )

                    // UNSPECIFIED in both directions lets each item report its natural size,
                    // unconstrained by the parent.
                    itemView.measure(
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    totalWidth += itemView.measuredWidth
                } catch (e: Exception) {
                }
            }
        }

        if (totalWidth == 0) {
            // Fallback estimate of 136dp per item, e.g. 10 items at density 3.0 give 10 × 408 =
            // 4080px.
            totalWidth = count * dpToPx(136)
        }

        cachedTotalWidth = totalWidth
        lastItemCount = count

        return totalWidth
    }

    private fun switchLayout(useStaggered: Boolean) {
        val rv = recyclerView ?: return

        // Must run before the layout manager is replaced, because it reads the position from the
        // manager still in use.
        saveScrollPosition()
        // Removes every decoration on the view, not only the one this class added.
        removeCurrentItemDecoration()

        if (useStaggered) {
            rv.layoutManager = staggeredLayoutManager
            addItemDecoration(staggeredItemDecoration)
            isStaggeredMode = true

        } else {
            rv.layoutManager = linearLayoutManager
            addItemDecoration(linearItemDecoration)
            isStaggeredMode = false
        }

        restoreScrollPosition()
    }

    private fun saveScrollPosition() {
        val rv = recyclerView ?: return
        val lm = rv.layoutManager

        lastScrollPosition = when (lm) {
            is LinearLayoutManager -> lm.findFirstVisibleItemPosition()
            is StaggeredGridLayoutManager -> lm.findFirstVisibleItemPositions(null).minOrNull() ?: 0
            else -> 0
        }
    }

    private fun restoreScrollPosition() {
        val rv = recyclerView ?: return
        if (lastScrollPosition >= 0) {
            rv.scrollToPosition(lastScrollPosition)
        }
    }

    private fun removeCurrentItemDecoration() {
        val rv = recyclerView ?: return
        // Removing from the highest index down keeps the remaining indices valid during the loop.
        for (i in rv.itemDecorationCount - 1 downTo 0) {
            rv.removeItemDecorationAt(i)
        }
    }

    private fun addItemDecoration(itemDecoration: RecyclerView.ItemDecoration?) {
        itemDecoration?.let { recyclerView?.addItemDecoration(it) }
    }

    /**
     * A manual toggle lasts only until the next adapter change, which re-runs the width check and
     * may switch back.
     */
    fun toggleLayout() {
        switchLayout(!isStaggeredMode)
    }

    fun forceRecalculate() {
        clearCache()
        checkAndSwitchLayout()
    }

    private fun clearCache() {
        cachedTotalWidth = 0
        lastItemCount = 0
    }

    private fun dpToPx(dp: Int): Int {
        // Result is truncated toward zero, e.g. 12dp at density 2.75 gives 33px.
        return (dp * context.resources.displayMetrics.density).toInt()
    }
}
