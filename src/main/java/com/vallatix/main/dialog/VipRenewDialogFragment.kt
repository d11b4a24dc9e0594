/*
 * Shows a renewal reminder as a bottom-anchored, non-cancelable dialog that closes itself after
 * ten seconds unless one of its two buttons closes it first. The companion show() builds the
 * fragment, stores the two callbacks in plain fields and shows it; onStart styles the window,
 * lifts it by the nav_view height and arms the timer; onViewCreated wires the buttons to dismiss
 * and log events; onDestroyView runs the dismiss callback and cancels the timer. The remaining
 * overrides only forward lifecycle changes to FragmentTrackHelper.
 */
package com.vallatix.main.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.vallatix.eventtrack.EventTrack
import com.vallatix.main.R
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class VipRenewDialogFragment : DialogFragment() {

    /**
     * Runs only from the action button, before the dialog is dismissed and before the click is
     * logged.
     */
    var onActionClick: (() -> Unit)? = null
    /**
     * Runs from onDestroyView, so it fires however the dialog goes away: action button, close
     * button or timer.
     */
    var onDismissAction: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 keeps the default dialog theme and drops only the title bar.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_vip_bottom, container, false)
    }

    override fun onStart() {
        super.onStart()
        val win = dialog?.window
        if (win != null) {
            win.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val lp = win.attributes
            lp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            // A zero dim amount plus clearing FLAG_DIM_BEHIND below leaves the screen behind fully
            // visible and not greyed.
            lp.dimAmount = 0f
            win.attributes = lp
            win.setWindowAnimations(R.style.DL_VipBottomDialog_Animation)
            win.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // Sit above the bottom navigation bar
            val navView = activity?.findViewById<View>(R.id.nav_view)
            // Falls back to 0 when there is no activity or nav_view, and the height also reads 0
            // if the view has not been laid out yet; e.g. a 150px bar gives y = 150, which with
            // BOTTOM gravity lifts the dialog 150px above the screen's bottom edge.
            val bottomOffset = navView?.height ?: 0
            val lp2 = win.attributes
            lp2.y = bottomOffset
            win.attributes = lp2
            dialog?.setCanceledOnTouchOutside(false)
            // With both flags off, neither back press nor outside touch closes it; only the
            // buttons or the timer do.
            isCancelable = false
        }
        // onStart runs again each time the fragment restarts, so the ten-second countdown starts
        // over rather than continuing.
        startAutoDismissTimer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvSubtitle = view.findViewById<TextView>(R.id.tv_subtitle)
        val btnAction = view.findViewById<TextView>(R.id.btn_action)
        val btnClose = view.findViewById<ImageView>(R.id.btn_close)

        btnAction.setOnClickListener { v ->
            onActionClick?.invoke()
            // dismissAllowingStateLoss avoids the exception plain dismiss() throws once instance
            // state has been saved.
            dismissAllowingStateLoss()
            val params = mutableMapOf<String, Any>("page_location" to "following")
            EventTrack.getInstance().track("Renew_Remind_Click", params)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        btnClose.setOnClickListener { v ->
            dismissAllowingStateLoss()
            val params = mutableMapOf<String, Any>("page_location" to "following")
            EventTrack.getInstance().track("Renew_Remind_Close_Click", params)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        // Reports view creation to the tracking helper after both listeners are set.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    private var autoDismissHandler: Handler? = null
    /**
     * Kept as one instance so removeCallbacks can match and cancel the exact runnable that was
     * posted.
     */
    private val autoDismissRunnable = Runnable {
        dismissAllowingStateLoss()
    }

    private fun startAutoDismissTimer() {
        // Cancels any pending dismiss on the old handler first, so a restart never leaves two
        // timers queued.
        autoDismissHandler?.removeCallbacks(autoDismissRunnable)
        autoDismissHandler = Handler(Looper.getMainLooper())
        autoDismissHandler?.postDelayed(autoDismissRunnable, 10000L)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Guards the caller's callback so an exception in it cannot skip the timer cleanup below.
        try {
            onDismissAction?.invoke()
        } catch (e: Exception) {
            // ignore
        }
        // Cancels the pending dismiss so it cannot fire after the view is gone.
        autoDismissHandler?.removeCallbacks(autoDismissRunnable)
        autoDismissHandler = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    companion object {
        fun show(fm: FragmentManager, onAction: () -> Unit, onDismiss: () -> Unit) {
            val dialog = VipRenewDialogFragment()
            dialog.onActionClick = onAction
            dialog.onDismissAction = onDismiss
            dialog.show(fm, "VipRenewDialogFragment")
        }
    }
}
