/*
 * Swipe action provider whose createView builds a new TextSwipeActionView for the given context on
 * every call.
 */
package welsanor

import android.content.Context
import com.ss.android.lark.feed.shared.page.swipe.BaseWelsaNorActionView
import com.ss.android.lark.feed.shared.page.swipe.TextSwipeActionView
import feed.swipe3.SwipeActionViewProvider

class WelsaNorActionViewFactory: SwipeActionViewProvider {
    override fun createView(context: Context): BaseWelsaNorActionView {
        return TextSwipeActionView(context)
    }

}
