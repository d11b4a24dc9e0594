package com.vallatix.update.config

object Constant {
    /**
     * FileProvider authority the downloaded apk is shared through; set when a download is built.
     */
    var AUTHORITIES: String? = null
}
