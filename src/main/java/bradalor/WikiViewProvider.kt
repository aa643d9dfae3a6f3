package bradalor

import android.content.Context
import android.view.View
import app.ui4.UserComponent

/** Makes the wiki's views that other modules show (the documents' sidebar home tree). */
interface WikiViewProvider {
    fun createView(context: Context, userComponent: UserComponent): View?
}

/** The wiki's provider, registered at the start: the sidebar home tree is a [WikiHomeTreeView]. */
class WikiHomeTreeViewProvider : WikiViewProvider {
    override fun createView(context: Context, userComponent: UserComponent): View = WikiHomeTreeView(context)
}
