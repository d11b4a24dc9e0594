/*
 * Reports each list item once per key when a large enough share of its view is on screen,
 * optionally only after it stays there for a delay. Scroll callbacks, a one-time pre-draw callback
 * and manual calls all run checkExposure. That method asks the layout manager for candidate
 * positions, measures each item view's visible area, and either calls onExpose at once or posts a
 * delayed recheck on the main-thread handler. exposedSet keeps reported keys until reset, and
 * pendingMap holds at most one scheduled recheck per key. destroy runs on window detach, on
 * ON_DESTROY, or when the weakly held view is gone.
 */
package com.vallatix.common.view.exposure

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import java.lang.ref.WeakReference

/**
 * RecyclerView 曝光埋点（支持 LinearLayoutManager + StaggeredGridLayoutManager）。
 *
 * 使用方法：
 * ```kotlin
 * val tracker = RecyclerViewExposureTracker<String>(
 *     recyclerView = rv,
 *     getItemKey = { pos -> adapter.getItem(pos).id },
 *     onExpose = { key, pos -> Log.d("Expose", "item $key at $pos") },
 *     config = RecyclerViewExposureTracker.Config(minVisiblePercent = 50, minStayTimeMs = 300)
 * )
 * // 在 onDetachedFromRecyclerView 或 Activity/Fragment onDestroy 中调用（或传入 lifecycleOwner 自动释放）
 * tracker.destroy()
 * ```
 *
 * 说明：
 * - key 必须保证唯一且 hashCode/equals 正确（String, Long 等皆可）。
 * - 若需要短暂停留才算曝光，可设置 minStayTimeMs > 0。
 */
class RecyclerViewExposureTracker<K>(
    recyclerView: RecyclerView,
    private val getItemKey: (position: Int) -> K,
    private val onExpose: (key: K, position: Int) -> Unit,
    private val config: Config = Config(),
    lifecycleOwner: LifecycleOwner? = null
) {
    /**
     * minVisiblePercent is compared against a 0 to 100 area percentage, and minStayTimeMs of zero
     * or less means exposure is reported without delay.
     */
    data class Config(
        val minVisiblePercent: Int = 50,
        val minStayTimeMs: Long = 0
    )

    /**
     * Held weakly so the tracker does not keep the view alive, and every use re-reads it and
     * handles null.
     */
    private val recyclerRef = WeakReference(recyclerView)
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Keys already passed to onExpose, so a key is reported again only after reset clears this
     * set.
     */
    private val exposedSet = mutableSetOf<K>()
    /**
     * Scheduled rechecks keyed by item key; the stored position is the one the delayed runnable
     * looks up, and the runnable is kept so it can be removed from the handler.
     */
    private val pendingMap = mutableMapOf<K, Pending>()

    private data class Pending(val pos: Int, val runnable: Runnable)

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(rv, dx, dy)
            checkExposure()
        }

        /**
         * onScrolled fires during movement, and the idle check also measures the final resting
         * position once scrolling stops.
         */
        override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
            super.onScrollStateChanged(rv, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                checkExposure()
            }
        }
    }

    private val attachStateListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}
        // After this destroy, listeners are not added back, because the attach callback is empty
        // and reattaching the view does not restart tracking.
        override fun onViewDetachedFromWindow(v: View) {
            destroy()
        }
    }

    private var lifecycleObserver: LifecycleEventObserver? = null
    private val lifecycleOwnerRef = lifecycleOwner?.let { WeakReference(it) }

    init {
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.addOnAttachStateChangeListener(attachStateListener)
        // Measures items already on screen before any scroll happens, then unregisters itself so
        // it runs only on the first pre-draw.
        recyclerView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                recyclerRef.get()?.viewTreeObserver?.removeOnPreDrawListener(this)
                checkExposure()
                return true
            }
        })

        // The observer is saved so destroy can remove it, and the owner is only held weakly.
        lifecycleOwner?.let {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    destroy()
                }
            }
            it.lifecycle.addObserver(observer)
            lifecycleObserver = observer
        }
    }

    /** 手动触发曝光检查 */
    fun checkExposure() {
        val rv = recyclerRef.get()
        if (rv == null) {
            // A collected view cannot be measured again, so tracking is torn down instead of left
            // half active.
            destroy()
            return
        }
        val lm = rv.layoutManager ?: return

        val visible = getVisibleItemPositions(lm)

        // 如果没有可见 item，取消所有 pending
        if (visible.isEmpty()) {
            // With nothing visible, no scheduled recheck can succeed, so all are dropped.
            cancelAllPending()
            return
        }

        // 取消那些不再可见的 pending
        val keysToRemove = pendingMap.filterValues { it.pos !in visible }.keys.toList()
        for (k in keysToRemove) {
            cancelPending(k)
        }

        // 对可见的 pos 计算 visiblePercent，并处理 pending / 已曝光逻辑
        for (pos in visible) {
            val itemView = lm.findViewByPosition(pos) ?: continue
            // getItemKey is called for every visible position on every check, so it must accept
            // any position the layout manager reports.
            val key = getItemKey(pos)

            // 已曝光过则跳过
            if (exposedSet.contains(key)) {
                // 若有 pending 则取消
                cancelPending(key)
                continue
            }

            // Example: a 200 by 100 item with a 200 by 60 visible part gives 12000 times 100 over
            // 20000, which is 60 and passes the default 50.
            val percent = calcVisiblePercent(itemView, rv)
            if (percent >= config.minVisiblePercent) {
                if (config.minStayTimeMs <= 0) {
                    // 立即曝光
                    exposedSet.add(key)
                    cancelPending(key)
                    onExpose(key, pos)
                } else {
                    // 若已有 pending，跳过（避免重复）
                    if (pendingMap.containsKey(key)) continue
                    // At fire time the runnable reads the view, layout manager and item view
                    // again, and each early exit drops its map entry so the key can be scheduled
                    // again later.
                    val run = Runnable {
                        val rvInner = recyclerRef.get() ?: run {
                            pendingMap.remove(key)
                            return@Runnable
                        }
                        val lmInner = rvInner.layoutManager ?: run {
                            pendingMap.remove(key)
                            return@Runnable
                        }
                        val vInner = lmInner.findViewByPosition(pos) ?: run {
                            pendingMap.remove(key)
                            return@Runnable
                        }
                        val percentAfter = calcVisiblePercent(vInner, rvInner)
                        // Example with minStayTimeMs 300: an item at 60 percent is scheduled, and
                        // if a later check sees it below the threshold the entry is cancelled;
                        // otherwise after 300 ms it is measured again and reported only if it
                        // still qualifies.
                        if (percentAfter >= config.minVisiblePercent && !exposedSet.contains(key)) {
                            exposedSet.add(key)
                            pendingMap.remove(key)
                            onExpose(key, pos)
                        } else {
                            pendingMap.remove(key)
                        }
                    }
                    handler.postDelayed(run, config.minStayTimeMs)
                    pendingMap[key] = Pending(pos, run)
                }
            } else {
                // 不满足可见比率，取消 pending
                cancelPending(key)
            }
        }
    }

    /** 获取可见的 position 列表，支持 Linear / StaggeredGrid / fallback */
    private fun getVisibleItemPositions(lm: RecyclerView.LayoutManager): List<Int> {
        return when (lm) {
            is LinearLayoutManager -> {
                val first = lm.findFirstVisibleItemPosition()
                val last = lm.findLastVisibleItemPosition()
                // The inclusive range also holds partly visible items, such as 3..7 giving five
                // positions, and the percentage check filters them.
                if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) emptyList()
                else (first..last).toList()
            }
            is StaggeredGridLayoutManager -> {
                // Passing null makes the layout manager allocate one result per span; the lowest
                // first and highest last together cover every span.
                val firsts = lm.findFirstVisibleItemPositions(null)
                val lasts = lm.findLastVisibleItemPositions(null)
                val min = firsts.minOrNull() ?: RecyclerView.NO_POSITION
                val max = lasts.maxOrNull() ?: RecyclerView.NO_POSITION
                if (min == RecyclerView.NO_POSITION || max == RecyclerView.NO_POSITION) emptyList()
                else (min..max).toList()
            }
            else -> {
                // Generic managers are read from their attached children, so positions follow
                // child order and skip children with no adapter position.
                val rv = recyclerRef.get() ?: return emptyList()
                val rvLm = rv.layoutManager ?: return emptyList()
                val childCount = rvLm.childCount
                val positions = mutableListOf<Int>()
                for (i in 0 until childCount) {
                    val child = rvLm.getChildAt(i) ?: continue
                    val pos = rv.getChildAdapterPosition(child)
                    if (pos != RecyclerView.NO_POSITION) positions.add(pos)
                }
                positions
            }
        }
    }

    /** 计算 item view 在 recyclerView 坐标系中可见面积占比 */
    private fun calcVisiblePercent(itemView: View, recyclerView: RecyclerView): Int {
        val rvRect = Rect()
        // The item rect is clipped to this rect below, so parts hidden outside the list bounds do
        // not count.
        recyclerView.getGlobalVisibleRect(rvRect)

        val itemRect = Rect()
        val visible = itemView.getGlobalVisibleRect(itemRect)
        if (!visible) return 0

        // intersect changes itemRect in place into the overlapping part.
        if (!itemRect.intersect(rvRect)) return 0

        val itemVisibleArea = itemRect.width().toLong() * itemRect.height().toLong()
        // Areas are Long so that multiplying by 100 cannot overflow Int for large views; a view
        // with zero size counts as 0 percent.
        val itemArea = itemView.width.toLong() * itemView.height.toLong()
        if (itemArea == 0L) return 0
        val percent = ((itemVisibleArea * 100) / itemArea).toInt()
        return percent
    }

    /**
     * Both the map entry and the queued runnable are removed, and a key with no entry is ignored.
     */
    private fun cancelPending(key: K) {
        val pending = pendingMap.remove(key)
        if (pending != null) {
            handler.removeCallbacks(pending.runnable)
        }
    }

    private fun cancelAllPending() {
        val keys = pendingMap.keys.toList()
        for (k in keys) cancelPending(k)
        pendingMap.clear()
    }

    /** 重置已曝光记录（例如全量刷新数据） */
    fun reset() {
        // Already reported keys can be reported again on later checks, while listeners stay
        // registered.
        exposedSet.clear()
        cancelAllPending()
    }

    /** 释放资源并移除监听 */
    fun destroy() {
        // The pre-draw listener is not removed here; it removes itself on the first pre-draw.
        recyclerRef.get()?.removeOnScrollListener(scrollListener)
        recyclerRef.get()?.removeOnAttachStateChangeListener(attachStateListener)
        cancelAllPending()
        // exposedSet is left as is, so a destroyed tracker keeps its record of reported keys.
        lifecycleOwnerRef?.get()?.let { owner ->
            lifecycleObserver?.let { owner.lifecycle.removeObserver(it) }
        }
        lifecycleObserver = null
    }
}
