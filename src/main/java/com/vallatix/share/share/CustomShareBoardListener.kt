package com.vallatix.share.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Actions of the app's own share-board buttons.
 */
object CustomShareBoardListener {

    /**
     * Puts text on the clipboard as plain text; the caller shows its own tip.
     */
    fun copyTextToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("label", text))
    }
}
