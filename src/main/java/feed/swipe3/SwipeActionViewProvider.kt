/*
 * Lets each swipe action supply its own view, built for the given context.
 */
package feed.swipe3

import android.content.Context
import com.ss.android.lark.feed.shared.page.swipe.BaseWelsaNorActionView

/** Makes the view of an action that a swipe on a feed item shows. */
interface SwipeActionViewProvider {
    fun createView(context: Context): BaseWelsaNorActionView
}
