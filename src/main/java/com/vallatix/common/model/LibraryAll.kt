/*
 * Groups four LibraryList results: article, extract, note and screenshot.
 */
package com.vallatix.common.model

data class LibraryAll(
    val article: LibraryList,
    val extract: LibraryList,
    val note: LibraryList,
    val screenshot: LibraryList
)
