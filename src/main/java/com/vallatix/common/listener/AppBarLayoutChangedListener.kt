/*
 * Turns AppBarLayout offset callbacks into a state name and a progress value for the caller's
 * lambda. The app bar's tag remembers the last reported EXPANDED or COLLAPSED state, so each of
 * those fires once per arrival, while intermediate offsets report IDLE on every change.
 */
package com.vallatix.common.listener

import com.google.android.material.appbar.AppBarLayout

class AppBarLayoutChangedListener(
    private val offsetLimit: Boolean? = true,
    val listener: (
        state: String,
        offset: Float
    ) -> Unit
) : AppBarLayout.OnOffsetChangedListener {
    private val EXPANDED = "EXPANDED"
    private val COLLAPSED = "COLLAPSED"
    private val IDLE = "IDLE"

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        if (appBarLayout == null) return
        val abs = when (verticalOffset) {
            in 1..Int.MAX_VALUE -> verticalOffset
            in Int.MIN_VALUE..-1 -> -verticalOffset
            else -> 0
        }
        when {
            verticalOffset == 0 -> if (EXPANDED != appBarLayout.tag) {
                listener.invoke(EXPANDED, 0f)
                appBarLayout.tag = EXPANDED
            }

            abs >= appBarLayout.totalScrollRange -> if (COLLAPSED != appBarLayout.tag) {
                listener.invoke(COLLAPSED, 1f)
                appBarLayout.tag = COLLAPSED
            }

            else -> {
                appBarLayout.tag = IDLE
                // Maps abs from half to full scroll range onto 0..1: with a range of 200, abs 150
                // gives (150-100)/100 = 0.5, and abs 50 gives -0.5, which becomes 0 when
                // offsetLimit is true.
                var offset = (abs - appBarLayout.totalScrollRange / 2) *
                        1f / (appBarLayout.totalScrollRange / 2)
                if (offsetLimit == true && offset < 0f) {
                    offset = 0f
                }
                listener.invoke(IDLE, offset)
            }
        }
    }
}
