package com.vallatix.update.listener

/**
 * Clicks on the update dialog's buttons; id is the clicked view's id.
 */
interface OnButtonClickListener {
    fun onButtonClick(id: Int)
}
