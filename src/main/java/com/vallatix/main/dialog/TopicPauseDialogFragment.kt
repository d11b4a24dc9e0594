/*
 * Shows a non-cancelable banner dialog at the bottom of the screen. The banner closes after five
 * seconds or when the close button is tapped, and its subtitle can be replaced by a tip passed to
 * show(). show() stores the tip in the arguments bundle, and onViewCreated reads it back. onStart
 * styles the window and starts the timer, and onDestroyView cancels the pending dismissal.
 */
package com.vallatix.main.dialog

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

class TopicPauseDialogFragment : DialogFragment() {
    private var autoDismissHandler: Handler? = null
    /**
     * The dismissal uses the state-loss variant so that a late timer firing after the host saved
     * its state does not throw.
     */
    private val autoDismissRunnable = Runnable { dismissAllowingStateLoss() }

    companion object {
        private const val ARG_TIPS = "arg_tips"
        fun show(fm: FragmentManager, showTips: String) {
            TopicPauseDialogFragment().apply {
                arguments = Bundle().apply { putString(ARG_TIPS, showTips) }
            }.show(fm, "TopicPauseDialogFragment")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_topic_pause_bottom, container, false)

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // 底部居中；稍后通过导航栏高度将其放在底部导航栏上方
            attributes = attributes.apply {
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                dimAmount=0f

            }
            setWindowAnimations(R.style.DL_VipBottomDialog_Animation)
            // 取消背景变暗
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // Raises the dialog by the height of the activity's nav_view so it sits above that
            // view; the height is 0 when the view is absent or not yet laid out.
            val navH = activity?.findViewById<View>(R.id.nav_view)?.height ?: 0

                attributes = attributes.apply { y = navH }

            // Outside touches and back presses are both ignored, so only the timer or the close
            // button remove the dialog.
            dialog?.setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
        // onStart runs again whenever the fragment restarts. Each run removes the pending callback
        // before posting a fresh 5000 ms one, so the countdown restarts rather than stacking.
        startAutoDismissTimer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvSubtitle = view.findViewById<TextView>(R.id.tv_subtitle)
        val btnClose = view.findViewById<ImageView>(R.id.btn_close)
        val tips = arguments?.getString(ARG_TIPS)
        if (!tips.isNullOrEmpty()) {
            tvSubtitle.text = tips
        }
        // Dismisses first and then logs the close event.
        btnClose.setOnClickListener { dismissAllowingStateLoss()
            EventTrack.getInstance().track("App_Click_Topic_Stop_Popup_Close")
        }
    }

    private fun startAutoDismissTimer() {
        autoDismissHandler?.removeCallbacks(autoDismissRunnable)
        autoDismissHandler = Handler(Looper.getMainLooper())
        autoDismissHandler?.postDelayed(autoDismissRunnable, 5000)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the callback keeps the timer from dismissing a fragment whose view is already
        // gone.
        autoDismissHandler?.removeCallbacks(autoDismissRunnable)
        autoDismissHandler = null
    }
}
