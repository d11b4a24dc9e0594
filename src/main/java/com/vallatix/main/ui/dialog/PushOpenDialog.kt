/*
 * Shows a bottom sheet with two buttons, reports which one is tapped through the two callbacks,
 * and closes itself after a fixed delay if neither is tapped. Each button sets the interaction
 * flag, runs its callback, then dismisses. show() sizes the window, resets the flag and schedules
 * the timeout runnable on the main looper. dismiss() and onDetachedFromWindow() both clear that
 * runnable so it cannot fire after the sheet is gone.
 */
package com.vallatix.main.ui.dialog

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.WindowManager

import com.vallatix.framework.ext.click
import com.vallatix.main.R
import com.vallatix.main.databinding.BottomPushOpenDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class PushOpenDialog(
    context: Context,
    val cancelClcik: () -> Unit,
    val onClick: () -> Unit
) :
    BottomSheetDialog(context, R.style.bottom_dialog) {

    var mBinding: BottomPushOpenDialogBinding? = null
    /**
     * Set by either button and reset on every show(), so the timeout only closes a sheet nobody
     * has touched since it was last shown.
     */
    private var userInteracted: Boolean = false
    private val autoDismissHandler = Handler(Looper.getMainLooper())
    private val autoDismissRunnable = Runnable {
        if (isShowing && !userInteracted) {
            try { dismiss() } catch (_: Exception) {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = BottomPushOpenDialogBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        )
        mBinding?.root?.let { setContentView(it) }
        mBinding?.notOpenBtn?.apply {
            click {
                userInteracted = true
                cancelClcik()
                dismiss()
            }
        }
        mBinding?.openBtn?.apply {
            click {
                userInteracted = true
                onClick()
                dismiss()
            }
        }
    }

    override fun show() {
        // The theme is applied and the window set to full width and content height before
        // super.show() displays it.
        context.setTheme(R.style.bottom_dialog)
        val attributes = window?.attributes
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes = attributes
        super.show()
        userInteracted = false
        // Clears anything still queued from an earlier show(), so each display has exactly one
        // pending timeout.
        autoDismissHandler.removeCallbacksAndMessages(null)
        // 10 秒内无操作则自动关闭
        autoDismissHandler.postDelayed(autoDismissRunnable, 10000)
    }

    override fun dismiss() {
        // Cancelling first means a dismiss by button or by code leaves no timeout to fire later
        // against a closed sheet.
        autoDismissHandler.removeCallbacks(autoDismissRunnable)
        super.dismiss()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        autoDismissHandler.removeCallbacksAndMessages(null)
    }

}
