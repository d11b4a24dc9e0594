/*
 * Builds a permission prompt: the common tips string, then one line per permission name, with the
 * whitespace around the whole text trimmed.
 */
package com.vallatix.thirdsdk

import android.content.Context

object PermissionDescriptionConvert {
    fun getPermissionDescription(context: Context, permissions: List<String>?):String{
        val builder = StringBuilder(context.getString(R.string.common_permission_tips))
        for (permission in PermissionNameConvert.permissionsToNames(context, permissions)) {
            builder.append(permission).append("\n")
        }
        return builder.toString().trim { it <= ' ' }
    }
}
