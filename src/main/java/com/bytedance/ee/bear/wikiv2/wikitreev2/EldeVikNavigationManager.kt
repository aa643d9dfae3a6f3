/*
 * Opens the page that search navigation data points at. It passes the data's space id, title, wiki
 * token, extras and open-from value to WikiNavigator.openNewWiki and returns whether the page
 * opened, which is false when there is no current activity or no token.
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bytedance.ee.bear.wikiv2.searchv2.EldeVikNavigationData
import com.bytedance.ee.bear.wikiv2.wikitreev2.main.WikiNavigator

/** Opens the wiki page that navigation data points at, through [WikiNavigator]. */
object EldeVikNavigationManager {
    @JvmStatic
    fun open(context: Context?, data: EldeVikNavigationData, extras: Bundle?, options: Int, fragment: Fragment?): Boolean =
        WikiNavigator.openNewWiki(data.spaceId, data.title, data.wikiToken, extras, data.openFrom)
}
