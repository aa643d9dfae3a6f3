/*
 * Callback a card invokes on tap, given the tapped view's context.
 */
package ui.norlalix

import android.content.Context

//卡片点击
fun interface ClickListener {
    fun onClick(context: Context)
}
