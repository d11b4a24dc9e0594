/*
 * Inflates a fresh CommonDialogBinding, then builds and immediately shows an AlertDialog with the
 * beautiful_dialog style, keeping the binding in a shared lateinit field. The extension functions
 * read that field, so they must follow build and always target the most recently built layout.
 */
package com.vallatix.common.dialog

import android.app.Activity
import android.app.AlertDialog
import android.view.LayoutInflater

import com.vallatix.common.R
import com.vallatix.common.databinding.CommonDialogBinding

class CommonDialog {

    companion object {
        lateinit var binding: CommonDialogBinding
        fun build(context: Activity): AlertDialog{
            binding = CommonDialogBinding.inflate(LayoutInflater.from(context))
            val builder = AlertDialog.Builder(context, R.style.beautiful_dialog)
                .setView(binding.root)
                .create()
            builder.show()
            return builder
        }
    }

    enum class POSITIONS{
        CENTER,
        BOTTOM,
        TOP
    }
}
