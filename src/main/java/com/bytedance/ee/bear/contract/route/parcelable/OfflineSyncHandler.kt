/*
 * Declares the checks and steps the offline sync calls on the wiki, each answering with a boolean
 * or a nullable token.
 */
package com.bytedance.ee.bear.contract.route.parcelable

import app.ui4.UserComponent
import com.bytedance.ee.bear.contract.offline.OfflineDoc

/**
 * What the offline sync asks of the wiki: the user's library token, whether a document created
 * offline can be put into the cached tree (and doing so), whether a synced url is a wiki one, and
 * handing on a synced document.
 */
interface OfflineSyncHandler {
    fun getDocToken(userComponent: UserComponent): String?

    fun canHandle(snapshot: WikiSnapshot): Boolean

    /**
     * A null url may be passed and still needs an answer.
     */
    fun isWikiUrl(url: String?): Boolean

    fun handleSyncedDoc(doc: OfflineDoc): Boolean
}
