/*
 * Mutable image record of name, path and url, each defaulting to empty.
 */
package com.vallatix.user.model

class ImageInfo {
    var name: String = ""
    var path: String = ""
    var url: String = ""

}
