/*
 * Maps integer codes 1 to 3 to label colors; fromValue returns null for any other code.
 */
package com.vallatix.common.model

enum class LabelColor(val value: Int) {
    ColorYellow(1),
    ColorRed(2),
    ColorGreen(3);

    companion object {
        fun fromValue(value: Int): LabelColor? {
            return LabelColor.entries.firstOrNull { it.value == value }
        }
    }
}
