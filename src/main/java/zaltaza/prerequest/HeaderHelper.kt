/*
 * Looks up a project key from a simple name and a time-zone header for a URL, both through the
 * current strategy API.
 */
package zaltaza.prerequest

import app.userstrategy.UserStrategyManager

object HeaderHelper {
    fun getProjectKey(simpleName: String) =
        UserStrategyManager.getStrategyApi().projectKeyFromSimpleName(simpleName)

    fun getTimeZoneHeader(url: String, projectKey: String, zoneID: String?) =
        UserStrategyManager.getStrategyApi().timeZoneHeaderForUrl(url, projectKey, zoneID)
}
