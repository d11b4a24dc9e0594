/*
 * Exercises a list adapter with optional header and footer rows through a minimal subclass that
 * binds each string into a plain text view as "position:item". The tests call the adapter's
 * RecyclerView entry points directly. For a position they create a holder for its view type and
 * bind it, so each check sees what a list would draw. An AdapterDataObserver records range
 * insertions and removals, so footer changes and appended data can be checked against the exact
 * notifications they produce.
 */
package com.vallatix.framework.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseRecyclerViewAdapterTest {

    /**
     * Wraps an existing TextView as a ViewBinding, so no layout resource or generated binding is
     * needed; the root is the view itself.
     */
    private class TextBinding(private val view: TextView) : ViewBinding {
        override fun getRoot(): TextView = view
    }

    private class TextAdapter : BaseRecyclerViewAdapter<String, TextBinding>() {
        /**
         * Ignores viewType and gives every call a new TextView built from the parent's context,
         * not attached to the parent.
         */
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int) =
            TextBinding(TextView(parent.context))

        override fun onBindDefViewHolder(
            holder: BaseBindViewHolder<TextBinding>,
            item: String?,
            position: Int
        ) {
            // Writes the position the adapter passes in next to the item, so assertions can see
            // which index the adapter computed; data index 1 holding "b" gives "1:b".
            holder.binding.root.text = "$position:$item"
        }
    }

    /**
     * Records the adapter's notifications as "inserted@pos+count" / "removed@pos+count".
     */
    private class Recorder : RecyclerView.AdapterDataObserver() {
        /**
         * Kept in call order, so a test compares the whole sequence and any extra or missing
         * notification fails it.
         */
        val events = mutableListOf<String>()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            events.add("inserted@$positionStart+$itemCount")
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            events.add("removed@$positionStart+$itemCount")
        }
    }

    /**
     * JUnit builds a new test instance for every test, so the context and parent layout are not
     * shared between tests.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val parent = FrameLayout(context)

    /**
     * Takes the same two steps RecyclerView would: create a holder for the view type at that
     * position, then bind it there. The cast is unchecked and suits data rows, whose holders the
     * test subclass creates.
     */
    private fun bindText(adapter: TextAdapter, position: Int): CharSequence {
        @Suppress("UNCHECKED_CAST")
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
            as BaseBindViewHolder<TextBinding>
        adapter.onBindViewHolder(holder, position)
        return holder.binding.root.text
    }

    @Test
    fun headerComesFirstItemsFollowAndFooterComesLast() {
        val adapter = TextAdapter()
        adapter.setData(listOf("a", "b", "c"))
        val header = TextView(context)
        val footer = TextView(context)
        adapter.addHeaderView(header)
        adapter.addFootView(footer)

        // Three items plus one header row and one footer row: 3 + 1 + 1 = 5, with the footer at
        // the last position, 4.
        assertEquals(5, adapter.itemCount)
        assertEquals(1, adapter.headerLayoutCount)
        assertEquals(0, adapter.headerViewPosition)
        assertEquals(4, adapter.footerViewPosition)
        val headerType = BaseRecyclerViewAdapter.HEADER_VIEW
        val footerType = BaseRecyclerViewAdapter.FOOTER_VIEW
        // Data rows are expected to report view type 0, while header and footer rows use the
        // adapter's constants.
        val types = (0 until 5).map { adapter.getItemViewType(it) }
        assertEquals(listOf(headerType, 0, 0, 0, footerType), types)
        // Adapter position 2 is data index 1, and the item is bound with its data index.
        assertEquals("1:b", bindText(adapter, 2))
        assertEquals("2:c", bindText(adapter, 3))
        // The header and footer rows hold the added views.
        val headerRow = adapter.onCreateViewHolder(parent, headerType).itemView
        val footerRow = adapter.onCreateViewHolder(parent, footerType).itemView
        // The added view is expected to become a child of the row view, so the row is compared
        // with the view's parent.
        assertSame(headerRow, header.parent)
        assertSame(footerRow, footer.parent)

        adapter.removeHeaderView(header)
        assertFalse(adapter.hasHeaderView())
        // With the header gone, its position reads -1 and data index 0 moves to adapter position
        // 0.
        assertEquals(-1, adapter.headerViewPosition)
        assertEquals(4, adapter.itemCount)
        assertEquals("0:a", bindText(adapter, 0))
        // Three items and then the footer: the footer moves from 4 to 3.
        assertEquals(3, adapter.footerViewPosition)
    }

    @Test
    fun footerRowIsInsertedOnceAndStaysAfterAppendedItems() {
        val adapter = TextAdapter()
        val recorder = Recorder()
        // Registered before setData; the expected list at the end holds no range event from
        // setData, only the footer and append changes.
        adapter.registerAdapterDataObserver(recorder)
        adapter.setData(listOf("a", "b"))
        val footer = TextView(context)
        val second = TextView(context)

        // -1 and -2 as layout params are MATCH_PARENT width and WRAP_CONTENT height.
        adapter.addFootView(footer, -1, RecyclerView.LayoutParams(-1, -2))
        adapter.addFootView(second)
        // Re-adding a view already in the footer moves it, without a second row.
        adapter.addFootView(footer)
        // Two items plus a single footer row, though two views were added: all footer views share
        // one row.
        assertEquals(3, adapter.itemCount)
        assertTrue(adapter.hasFooterView())

        // Appending c and d is expected to notify inserted@2+2 and push the footer from position 2
        // to 4.
        adapter.addAll(listOf("c", "d"))
        assertEquals(5, adapter.itemCount)
        assertEquals(4, adapter.footerViewPosition)
        assertEquals(BaseRecyclerViewAdapter.FOOTER_VIEW, adapter.getItemViewType(4))
        assertEquals("3:d", bindText(adapter, 3))

        // Removing one of two footer views keeps the row; removing the last one removes it, and
        // removing second a second time must add no event.
        adapter.removeFootView(footer)
        assertTrue(adapter.hasFooterView())
        adapter.removeFootView(second)
        adapter.removeFootView(second)
        assertFalse(adapter.hasFooterView())
        assertEquals(4, adapter.itemCount)
        // inserted@2+1 is the footer row after two items, inserted@2+2 is c and d placed before
        // it, and removed@4+1 is the footer row leaving after four items.
        assertEquals(listOf("inserted@2+1", "inserted@2+2", "removed@4+1"), recorder.events)
    }

    @Test
    fun dataIsReplacedAppendedAndClearedThroughBothAccessForms() {
        val adapter = TextAdapter()
        val source = mutableListOf("a", "b")
        adapter.setData(source)
        source.add("x")
        // setData copies, so later changes to the caller's list do not leak in.
        assertEquals(listOf("a", "b"), adapter.getData())
        // Passing the adapter's own list back in must keep both items rather than emptying the
        // list it reads from.
        adapter.setData(adapter.data)
        assertEquals(listOf("a", "b"), adapter.data)
        // A null list is expected to change nothing; the count stays 2 until "c" is appended.
        adapter.addAll(null)
        adapter.addAll(listOf("c"))
        assertEquals(3, adapter.getDefItemCount())
        assertEquals("c", adapter.getItem(2))
        // An index past the end returns null rather than throwing.
        assertNull(adapter.getItem(3))
        // A null list empties the data, and with no header or footer the item count is 0.
        adapter.setData(null)
        assertEquals(0, adapter.itemCount)
        adapter.addAll(listOf("z"))
        // clear is expected to empty the data just appended.
        adapter.clear()
        assertTrue(adapter.getData().isEmpty())
    }
}
