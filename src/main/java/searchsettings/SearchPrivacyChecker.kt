/*
 * Gates keyword searches and reports whether privacy consent is needed.
 */
package searchsettings

import android.content.Context

interface SearchPrivacyChecker {
    fun isSearchAllowed(context: Context, keyword: String): Boolean
    fun needsPrivacyConsent(): Boolean
}
