/*
 * Gives ViewPager2 one DiscoverSubFragment per category, built from that entry's category and
 * name. It records each fragment it creates by position so getFragment() can return it later.
 */
package com.vallatix.main.ui.discover

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.vallatix.common.model.SubTopicCategory

class DiscoverPagerAdapter(fragment: Fragment, list: List<SubTopicCategory>) :
    FragmentStateAdapter(fragment){

    private val fragmentList = mutableMapOf<Int, Fragment>()
    private var subTopicCategoryList: List<SubTopicCategory> = list

    override fun getItemCount(): Int = subTopicCategoryList.size

    override fun createFragment(position: Int): Fragment {
        val subFragment = DiscoverSubFragment.newInstance(
            subTopicCategoryList[position].category, subTopicCategoryList[position].name
        )
        // Recreating a position replaces its entry, and getFragment() returns null for positions
        // never created.
        fragmentList[position] = subFragment
        return subFragment
    }

    fun getFragment(position: Int): Fragment? = fragmentList[position]
}
