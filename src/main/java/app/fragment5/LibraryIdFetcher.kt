package app.fragment5

import android.content.Context
import app.runtime2.AppContextHolder
import app.ui4.UserComponent

/**
 * The token of the user's own wiki library, as last cached for that user; null when none is.
 */
object LibraryIdFetcher {
    private const val PREFS = "wiki_library"

    @JvmStatic
    fun getCachedLibraryId(userComponent: UserComponent): String? =
        AppContextHolder.application.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getString(userComponent.session.userId, null)
}
