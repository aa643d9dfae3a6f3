/*
 * A mutable Serializable holder, so it can travel in an Intent or Bundle. Every field except
 * iconUrl starts non-null, and showDocTile starts true.
 */
package com.bytedance.ee.bear.middleground.permission.collaborator.invite

import java.io.Serializable

/** What a request to transfer a document's ownership shows and sends: the document and its owner. */
class TransferApplyInfo : Serializable {
    var token: String = ""
    var type: Int = 0
    var title: String = ""
    var ownerId: String = ""
    var ownerName: String = ""
    var icon: Int = 0
    var iconUrl: String? = null
    var showDocTile: Boolean = true
    var isWiki: Boolean = false
    var isShareFolder: Boolean = false
}
