/*
 * Callback that receives a Context; lambdas can implement it directly.
 */
package ui.menu

import android.content.Context

fun interface MenuAction {
    fun onClick(context: Context)
}
