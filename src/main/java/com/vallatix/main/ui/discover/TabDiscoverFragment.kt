/*
 * Builds the discover tab from the view model's category list, with one pager page and one custom
 * tab per category. The selected tab is bold in text_first and the others are plain in
 * text_second. onResume() fetches the list only while it is still empty. Each non-null LiveData
 * emission runs initTabLayout(), which widens the pager's touch slop, sets the adapter, attaches
 * the tab mediator and registers the page callback. Time on screen is measured between visibility
 * changes and sent as a page-duration event.
 */
package com.vallatix.main.ui.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import com.vallatix.framework.ext.click
import androidx.viewpager2.widget.ViewPager2
import androidx.recyclerview.widget.RecyclerView

import com.vallatix.common.model.SubTopicCategory
import com.vallatix.eventtrack.EventTrack
import com.vallatix.framework.base.BaseMvvmFragment
import com.vallatix.main.MainActivity
import com.vallatix.main.R
import com.vallatix.main.databinding.FragmentTabDiscoverBinding
import com.vallatix.main.viewmodel.TabDiscoverViewModel
import com.google.android.material.tabs.TabLayoutMediator

class TabDiscoverFragment : BaseMvvmFragment<FragmentTabDiscoverBinding, TabDiscoverViewModel>() {

    /**
     * Stays 0 until the fragment first becomes visible, so a hidden event before any visible one
     * sends no duration.
     */
    private var lastVisiableTime = 0L
    
    private var subTopicCategoryList: List<SubTopicCategory> = emptyList()

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mViewModel.topicCategoryListLiveData.observe(viewLifecycleOwner) {
            it?.let {
                subTopicCategoryList = it
                initTabLayout()
            }
        }
        mBinding?.openDrawer?.click {
            (activity as MainActivity).openDrawerLayout()
        }
    }

    override fun onResume() {
        super.onResume()
        // Once categories have arrived, no refetch happens on later resumes. An empty result leads
        // to another fetch on each resume.
        if (subTopicCategoryList.isEmpty()) {
            mViewModel.getTopicCategory()
        }
    }

    private fun initTabLayout() {
        changeViewPagerSlopDistance(mBinding?.viewPager)
        // Keeps every category page alive. ViewPager2 accepts only a value of at least 1 here, so
        // an empty list still sets 1.
        mBinding?.viewPager?.offscreenPageLimit = subTopicCategoryList.size.coerceAtLeast(1)
        mBinding?.viewPager?.adapter = DiscoverPagerAdapter(this, subTopicCategoryList)

        mBinding?.mainTopTab?.let {
            // Each tab title is read from the same list the adapter received, so the tab and the
            // page at each position match.
            TabLayoutMediator(it, mBinding!!.viewPager) { tab, position ->
                val inflater = LayoutInflater.from(context)
                val customView = inflater.inflate(R.layout.custom_tab_item, null)
                val textView = customView.findViewById<TextView>(R.id.tab_text)
                textView.text = subTopicCategoryList[position].name // 设置标题
                tab.customView = customView
            }.attach()
        }

        // 添加页面切换监听器，更新标签样式
        mBinding?.viewPager?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Restyles every tab on each page change, so only the tab at the new position
                // stays bold.
                updateTabStyles(position)
            }
        })

        // Moves to the first page without animation after each rebuild.
        mBinding?.viewPager?.setCurrentItem(0, false)

    }

    private fun updateTabStyles(selectedPosition: Int) {
        // Walks all tabs instead of just the old and new ones, so the styling needs no record of
        // the previous selection.
        for (i in 0 until mBinding?.mainTopTab?.tabCount!!) {
            val tab = mBinding?.mainTopTab?.getTabAt(i)
            val customView = tab?.customView

            customView?.let {
                val textView = it.findViewById<TextView>(R.id.tab_text)
                if (i == selectedPosition) {
                    // 选中标签样式
                    textView.paint.isFakeBoldText = true
                    textView.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            com.vallatix.common.R.color.text_first
                        )
                    )

                } else {
                    // 未选中标签样式
                    textView.paint.isFakeBoldText = false
                    textView.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            com.vallatix.common.R.color.text_second
                        )
                    )
                }

                val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
                // Negative side margins of 8 pixels let each custom tab view reach 8 pixels past
                // both edges of its tab cell. requestLayout() below applies the change.
                layoutParams.setMargins(-8, 0, -8, 0)
                it.layoutParams = layoutParams
                textView.invalidate()
                textView.requestLayout()
            }
        }
    }

    private fun changeViewPagerSlopDistance(vp: ViewPager2?) {
        try {
            // 通过反射将内部 RecyclerView 的 mTouchSlop 放大为三倍，降低滑动灵敏度
            val recyclerView = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            recyclerView.isAccessible = true // private -> public
            val rv = recyclerView[vp]
            val touchSlop = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlop.isAccessible = true // private -> public
            val slop = touchSlop[rv]
            val slopInt = Integer.parseInt(slop.toString())
            // Example: a slop of 8 becomes 24, so a drag must travel three times as far before the
            // pager takes it as a page swipe.
            touchSlop[rv] = 3 * slopInt
        } catch (e: Exception) {
        }
    }

    override fun onFragmentVisible(isVisibleToUser: Boolean) {
        super.onFragmentVisible(isVisibleToUser)
        if (isVisibleToUser) {
            lastVisiableTime = System.currentTimeMillis()
        } else {
            if (lastVisiableTime != 0L) {
                // Example: visible at 1,000 ms and hidden at 61,000 ms sends a duration of 60,000
                // ms under the page name explore.
                val time = System.currentTimeMillis() - lastVisiableTime
                EventTrack.getInstance().track(
                    "App_Page_Duration",
                    mapOf(
                        "page_name" to "explore",
                        "duration" to time
                    )
                )
            }
        }
    }

}
