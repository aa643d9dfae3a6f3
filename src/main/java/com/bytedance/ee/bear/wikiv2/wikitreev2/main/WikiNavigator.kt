/*
 * Opens a wiki node by building a wiki-type BearUrl from its token and routing it through the
 * RouteNavigator obtained from Koin. Every public entry point ends in open, which returns false
 * for a null or empty token. openNewWiki also returns false when the navigator has no current
 * activity.
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2.main

import android.content.Context
import android.os.Bundle
import app.docs2.DocType2
import com.bytedance.ee.bear.domain.BearUrl
import com.bytedance.ee.bear.route.RouteBean
import com.bytedance.ee.bear.route.RouteNavigator
import org.koin.java.KoinJavaComponent
import routing.RouteContext

/**
 * Opens a wiki node as a document, through the route navigator's interceptors. False when nothing
 * could open it.
 */
object WikiNavigator {
    /** Opens a node just made, from the activity in front. */
    /** Opens the wiki page [wikiToken] of a space; from an expanded window as from any other. */
    @JvmStatic
    fun openWiki(spaceId: String?, spaceName: String?, wikiToken: String?, extras: Bundle?, fromExpand: Boolean): Boolean =
        openNewWiki(spaceId, spaceName, wikiToken, extras, null)

    /**
     * Uses the navigator's current activity as the context and passes openFrom on to the url.
     */
    @JvmStatic
    fun openNewWiki(spaceId: String?, spaceName: String?, wikiToken: String?, extras: Bundle?, openFrom: String?): Boolean {
        val navigator = KoinJavaComponent.get<RouteNavigator>(RouteNavigator::class.java)
        // With no current activity nothing is routed, and the result is false.
        val context = navigator.activity ?: return false
        return open(navigator, context, wikiToken, openFrom)
    }

    /**
     * Uses the route context's context instead of the navigator's activity, and gives no open-from
     * value.
     */
    @JvmStatic
    fun navigateToNode(spaceId: String?, spaceName: String?, wikiToken: String?, extras: Bundle?, routeContext: RouteContext): Boolean =
        open(KoinJavaComponent.get<RouteNavigator>(RouteNavigator::class.java), routeContext.context, wikiToken, null)

    private fun open(navigator: RouteNavigator, context: Context, wikiToken: String?, openFrom: String?): Boolean {
        if (wikiToken.isNullOrEmpty()) return false
        // openFrom is written to the url's from field as it is, including null.
        val url = BearUrl(DocType2.WIKI.typeName(), wikiToken).apply { from = openFrom }
        // The result is whatever the navigator's route call reports.
        return navigator.route(context, url, RouteBean())
    }
}
