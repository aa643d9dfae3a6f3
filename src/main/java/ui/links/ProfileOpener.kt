/*
 * Declares opening a user's profile by identifier from a given context.
 */
package ui.links

import android.content.Context

interface ProfileOpener {
    fun openProfile(context: Context, userId: String)
}
