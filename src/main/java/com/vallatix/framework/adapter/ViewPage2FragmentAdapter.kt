/*
 * Serves ViewPager2 pages from a SparseArray of fragments. The page count is the array size, and
 * each position is looked up as a key, so every key from 0 to size - 1 must be present.
 */
package com.vallatix.framework.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPage2FragmentAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    var fragments: SparseArray<Fragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount() = fragments.size()
    
    override fun createFragment(position: Int): Fragment = fragments[position]

    /**
     * Only swaps the array reference; the count and page lookups read the new array the next time
     * the adapter is asked.
     */
    fun setData(fragments: SparseArray<Fragment>) {
        this.fragments = fragments
    }
}
