/*
 * Host passed to copy commands: supplies an optional UserComponent and dispatches intents.
 */
package wiki.copy

import android.content.Intent
import app.ui4.UserComponent

interface SelectorHost {
    fun getWikiContext(): UserComponent?
    fun dispatchIntent(intent: Intent?)
}
