/*
 * Shows a two-page swiper, "mine" first and "recommend" second, under a top tab bar whose tabs use
 * a custom layout, plus a button that opens the host's side drawer. initData builds everything in
 * one pass: it raises the swipe threshold, pairs titles with page fragments by index, links tabs
 * to pages, and picks the starting page. Each page change restyles the tabs and logs a tab event.
 * The host activity is assumed to be MainActivity.
 */
package com.vallatix.main.ui.home

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.vallatix.eventtrack.EventTrack
import com.vallatix.framework.base.BaseMvvmFragment
import com.vallatix.framework.ext.click
import com.vallatix.main.MainActivity
import com.vallatix.main.R
import com.vallatix.main.databinding.FragmentHomeBinding
import com.vallatix.main.viewmodel.TrackViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class HomeFragment : BaseMvvmFragment<FragmentHomeBinding, TrackViewModel>() {

    private lateinit var mTitles: Array<String>
    /**
     * The adapter returns these same instances, so a page's position is its index here and in
     * mTitles.
     */
    val mFragments = ArrayList<Fragment>()

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // 侧边栏
        mBinding?.openDrawer?.click {
            (activity as? MainActivity)?.openDrawerLayout()
        }
    }

    override fun initData() {
        initTabLayout()
    }

    private fun initTabLayout(){
        changeViewPagerSlopDistance(mBinding?.viewPager)
        // The order must match mFragments: index 0 is the mine page and index 1 the recommend
        // page.
        mTitles = arrayOf(getString(R.string.tab_mine), getString(R.string.home_tab_title))
        mFragments.add(MineHomeFragment())
        mFragments.add(RecommendHomeFragment())
        mBinding?.viewPager?.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = mFragments.size
            override fun createFragment(position: Int): Fragment = mFragments[position]
        }
        // With only two pages, a limit of 2 keeps both page fragments created while the other is
        // shown.
        mBinding?.viewPager?.offscreenPageLimit = 2
        mBinding?.mainTopTab?.run {
            mBinding?.viewPager?.let { viewPager ->
                TabLayoutMediator(this, viewPager) { tab, position ->
                    val tabView = LayoutInflater.from(this@HomeFragment.context).inflate(R.layout.home_top_tab_item, null)
                    val tabText = tabView.findViewById<TextView>(R.id.tab_text)
                    tabText.text = mTitles[position]
                    tab.customView = tabView
                }.attach()
            }
        }
        mBinding?.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateTabStyles(position)
                // 埋点
                val trackProperties = mutableMapOf<String, String>()
                // Position 0 logs "mine" and every other position logs "recommend".
                trackProperties["tab"] = if (position == 0) "mine" else "recommend"
                EventTrack.getInstance().track("App_Home_TopTab_Click", trackProperties)
            }
        })
        // When arriving from the guide, a user with subscriptions starts on the mine page (count 3
        // gives 0) and one without starts on recommend (count 0 gives 1); any other arrival starts
        // on mine.
        val index: Int
        if ((activity as MainActivity).isFromGuide()) {
            val subscribeCount = (activity as MainActivity).getSubscribeCount()
            index = if (subscribeCount > 0) 0 else 1
            mBinding?.viewPager?.setCurrentItem(index, false)
        } else {
            index = 0
            mBinding?.viewPager?.setCurrentItem(index, false)
        }
        // Styles the starting tab directly rather than depending on the page callback.
        updateTabStyles(index)
    }

    /**
     * The selected tab gets bold 18sp text in the primary color and the rest get regular 16sp text
     * in the secondary color; every custom tab view also gets -10 px side margins.
     */
    private fun updateTabStyles(selectedPosition: Int) {
        for (i in 0 until mBinding?.mainTopTab?.tabCount!!) {
            val tab = mBinding?.mainTopTab?.getTabAt(i)
            // Tabs without a custom view are left unstyled.
            val customView = tab?.customView ?: continue
            var tabText = customView.findViewById<TextView>(R.id.tab_text)
            if (i == selectedPosition) {
                tabText.paint.isFakeBoldText = true
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                tabText.setTextColor(ContextCompat.getColor(requireContext(), com.vallatix.common.R.color.text_first))
            } else {
                tabText.paint.isFakeBoldText = false
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                tabText.setTextColor(ContextCompat.getColor(requireContext(), com.vallatix.common.R.color.text_second))
            }
            val layoutParams = customView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(-10, 0, -10, 0)
            customView.layoutParams = layoutParams
            // Text size and weight changed, so the tab is redrawn and measured again.
            tabText.invalidate()
            tabText.requestLayout()
        }
    }

    /**
     * Jumps without animation; when the page actually changes, the registered callback restyles
     * the tabs and logs the event.
     */
    fun changePageIndex(index: Int){
        mBinding?.viewPager?.setCurrentItem(index, false)
    }

    /**
     * Reads ViewPager2's private RecyclerView by reflection and triples its touch slop, so a drag
     * must travel three times as far (8 becomes 24) before paging starts; any failure is ignored
     * and the default slop stays.
     */
    private fun changeViewPagerSlopDistance(vp: ViewPager2?) {
        try {
            val fl = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            fl.isAccessible = true
            val mRecyclerView = fl.get(vp)
            //获取其电mTouchSlop成员变量
            val fl2 = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            fl2.isAccessible = true
            //获取原始的mTouchSlop成员变量
            val slopDistance = fl2.get(mRecyclerView)
            //设置新的mTouchSlop成员变量 为原先的3倍
            val toInt = slopDistance.toString().toInt() *3
            fl2[mRecyclerView] = toInt     //设置的话会影响系统处理Touch事件
        } catch (e: Exception) {
        }
    }
}
