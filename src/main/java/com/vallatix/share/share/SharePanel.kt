/*
 * Shows share options in a popup that fills the window and sits at the bottom. show() keeps the
 * options and callback, inflates the panel, builds the grid and opens a new PopupWindow. Tapping
 * the background, the close view or an option all end in dismiss(); an option's tap calls the
 * callback first.
 */
package com.vallatix.share.share

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallatix.share.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class SharePanel(
    private val context: Context
) {
    private var popupWindow: PopupWindow? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var viewBackground: View
    private lateinit var closeView: View
    private var shareOptions: List<ShareOption> = emptyList()
    private var onShareOptionClickListener: ((ShareOption) -> Unit)? = null

    /**
     * 显示分享面板
     * @param anchorView 锚点视图，用于定位 Popup
     * @param options 分享选项列表
     * @param listener 分享选项点击回调
     */
    fun show(
        anchorView: View,
        options: List<ShareOption>,
        listener: (ShareOption) -> Unit
    ) {
        // Set before setupRecyclerView, which builds the adapter from shareOptions and routes taps
        // to this listener.
        this.shareOptions = options
        this.onShareOptionClickListener = listener

        val layoutInflater = LayoutInflater.from(context)
        val popupView = layoutInflater.inflate(R.layout.popup_share_panel, null)

        recyclerView = popupView.findViewById(R.id.recyclerViewShareOptions)
        setupRecyclerView(options.size)

        viewBackground = popupView.findViewById(R.id.viewBackground)
        viewBackground.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        closeView = popupView.findViewById(R.id.imageViewClose)
        closeView.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }


        // Sized to the whole window so the background view catches taps around the panel; focus
        // and a transparent background let outside touches and the back key close it.
        popupWindow = PopupWindow(
            popupView,
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        ).apply {
            isOutsideTouchable = true
            isFocusable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isClippingEnabled = false
        }


        // anchorView only supplies the window token, with zero offsets from the bottom edge.
        popupWindow?.showAtLocation(
            anchorView,
            Gravity.BOTTOM,
            0,
            0
        )
    }


    private fun setupRecyclerView(optionsCount: Int) {
        val adapter = ShareOptionsAdapter(shareOptions) { option ->
            onShareOptionClickListener?.invoke(option)
            dismiss()
        }
        // Columns are the option count capped at five: 3 options give 3 columns, and 8 give 5
        // columns in two rows. 0 options gives a span count of 0, which GridLayoutManager rejects.
        if (optionsCount < 5) {
            recyclerView.layoutManager = GridLayoutManager(context, optionsCount)
        } else {
            recyclerView.layoutManager = GridLayoutManager(context, 5)
        }
        recyclerView.adapter = adapter
    }

    /**
     * 关闭分享面板
     */
    fun dismiss() {
        // Does nothing before show() or when the popup is already hidden.
        popupWindow?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }


}
