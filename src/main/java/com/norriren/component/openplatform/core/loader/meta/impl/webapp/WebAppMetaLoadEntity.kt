/*
 * Holds the app id that the meta fetcher sends as app_id.
 */
package com.norriren.component.openplatform.core.loader.meta.impl.webapp

/** What a web app's meta is loaded for: the app's id. */
class WebAppMetaLoadEntity(private val appId: String) {
    fun getIdentifier(): String = appId
}
