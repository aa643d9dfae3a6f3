/*
 * Sets out the callbacks a card host offers. dispatchEvent sends a named event with a CacheCleaner
 * parameter and returns a Boolean. registerCard takes a UrlPreviewEngineAdapter, and
 * unregisterCard takes a CardComponentAdapter.
 */
package tangram.listener

import android.view.View
import app.context3.ContextHolder
import app.tangram.component.ViewComponent
import com.ss.android.lark.export.CacheCleaner
import com.ss.android.lark.export.CardComponentAdapter
import com.ss.android.lark.export.UrlPreviewEngineAdapter
import com.ss.android.lark.tangram.base.props.Props

interface CardListener {
    fun dispatchEvent(event: String, param: CacheCleaner): Boolean
    fun registerCard(card: UrlPreviewEngineAdapter<out ViewComponent<out Props, out View, out ContextHolder>>)
    fun unregisterCard(card: CardComponentAdapter<out ViewComponent<out Props, out View, out ContextHolder>>)
}
