/*
 * Tree node for a guide category whose identity is its name alone, carrying UI expand and
 * selection flags.
 */
package com.vallatix.common.model

data class NoviceGuideCategory(
    val name: String,
    val level: Int,
    var sub_categories: List<NoviceGuideCategory>,
    var isExpanded: Boolean = false,
    var isSelected: Boolean = false
) {
    /**
     * Copies only name, level and the same sub_categories list, so both flags reset to false in
     * the copy.
     */
    fun copyNoviceGuideCategory(): NoviceGuideCategory {
        return NoviceGuideCategory(name, level, sub_categories)
    }

    /**
     * Hashes by name to stay consistent with the name-only equals below.
     */
    override fun hashCode(): Int {
        return name.hashCode()
    }

    // Categories are compared by name only
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is NoviceGuideCategory) {
            return false
        }

        return this.name == other.name
    }
}
