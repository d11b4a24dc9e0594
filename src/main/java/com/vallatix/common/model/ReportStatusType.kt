/*
 * Enumerates two report status kinds, each carrying a mutable integer code.
 */
package com.vallatix.common.model

enum class ReportStatusType(var num: Int) {
    LingoSummaryGuide(1),
    AppGuide(2)
}
