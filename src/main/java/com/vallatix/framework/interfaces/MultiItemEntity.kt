/*
 * Declares the item type of an entity that can appear in multi-type lists.
 */
package com.vallatix.framework.interfaces

interface MultiItemEntity {
    val itemType: Int
}
