/*
 * A bottom-sheet dialog that offers avatar options and reports the chosen one to the caller. Each
 * option's tap calls onClick with a type code and then dismisses the sheet. The WeChat sync row
 * appears only when the constructor flag is true. show() stretches the window to full width before
 * the sheet is displayed.
 */
package com.vallatix.user.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import com.vallatix.user.R
import com.vallatix.user.databinding.DialogUpdateUserAvatorBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class UpdateUserAvatorDialog(context: Context,
                             isShowWeChatInfo: Boolean,
                             val onClick: (Int) -> Unit) : BottomSheetDialog(context, R.style.bottom_dialog) {

    /**
     * Stays null until onCreate inflates the layout, so views are reached only through safe calls.
     */
    var mBinding: DialogUpdateUserAvatorBinding? = null

    val isShowWeChat: Boolean = isShowWeChatInfo

    /**
     * These codes are the only values passed to onClick, one per option row.
     */
    companion object {
        const val TYPE_TAKE_PHOTO = 1
        const val TYPE_SELECT_PICTURE = 2
        const val TYPE_USE_DEFAULT = 3
        const val TYPE_SYNC_WECHAT = 4
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates with the system layout inflater taken from the dialog's context.
        mBinding = DialogUpdateUserAvatorBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as (LayoutInflater))
        mBinding?.root?.let { setContentView(it) }
        mBinding?.apply {
            // GONE removes the row's space as well, so the remaining three options close up.
            optionSyncWechat.visibility = if(isShowWeChat) View.VISIBLE else View.GONE
            optionTakePhoto.setOnClickListener {
                // The callback runs before dismiss(), so the caller receives the choice while the
                // sheet is still attached.
                onClick(TYPE_TAKE_PHOTO)
                dismiss()
            }
            optionSelectFromAlbum.setOnClickListener {
                onClick(TYPE_SELECT_PICTURE)
                dismiss()
            }
            optionDefaultAvatar.setOnClickListener {
                onClick(TYPE_USE_DEFAULT)
                dismiss()
            }
            optionSyncWechat.setOnClickListener {
                onClick(TYPE_SYNC_WECHAT)
                dismiss()
            }
        }
    }


    override fun show() {
        this.context.setTheme(R.style.bottom_dialog)
        // Changes the window attributes and reassigns them before super.show(), so the full-width
        // layout is in place when the sheet first appears.
        val lp = this.window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        // With zero decor padding and MATCH_PARENT width, the sheet spans the whole screen width.
        this.window?.decorView?.setPadding(0, 0, 0, 0)
        this.window?.attributes = lp
        super.show()
    }
}
