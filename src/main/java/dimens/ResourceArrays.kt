/*
 * Reads a string-array resource from the context's resources.
 */
package dimens

import android.content.Context

object ResourceArrays {
    @JvmStatic
    fun getStringArray(context: Context, resId: Int): Array<String> = context.resources.getStringArray(resId)
}
