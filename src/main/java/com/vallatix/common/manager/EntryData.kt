/*
 * Per-article entry in the web view data: id, numeric type and channel id.
 */
package com.vallatix.common.manager

class EntryData(
    var entry_id: String,
    var entry_type: Int,
    var channel_id: String,
)
