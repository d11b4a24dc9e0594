/*
 * Offers four preset feedback choices in a full-width bottom sheet. Tapping one closes the sheet
 * and passes that view's displayed text to onClick.
 */
package com.vallatix.main.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import com.vallatix.framework.ext.click
import com.vallatix.main.R
import com.vallatix.main.databinding.BottomFeedbackBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class FeedbackDialog(
    context: Context,
    val onClick: ((String)->Unit)
) : BottomSheetDialog(context, R.style.bottom_dialog) {

    var mBinding: BottomFeedbackBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mBinding = BottomFeedbackBinding.inflate(layoutInflater)
        mBinding?.root?.let {
            setContentView(it)
        }

        // Each option dismisses first and then reports its own text, so the caller receives
        // exactly the label the user saw.
        mBinding?.title1?.click {
            dismiss()
            onClick(mBinding?.title1!!.text.toString())
        }
        mBinding?.title2?.click {
            dismiss()
            onClick(mBinding?.title2!!.text.toString())
        }
        mBinding?.title3?.click {
            dismiss()
            onClick(mBinding?.title3!!.text.toString())
        }
        mBinding?.title4?.click {
            dismiss()
            onClick(mBinding?.title4!!.text.toString())
        }
    }

    /**
     * Width and padding are applied before super.show so the sheet fills the screen width.
     */
    override fun show() {
        context.setTheme(R.style.bottom_dialog)
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes = params
        super.show()
    }
}
