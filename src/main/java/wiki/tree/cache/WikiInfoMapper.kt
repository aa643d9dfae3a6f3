/*
 * Copies a route WikiInfo's tokens, object type, in-space flag and log_id into a new
 * WikiRouteEntry.
 */
package wiki.tree.cache

import com.bytedance.ee.bear.contract.route.parcelable.WikiInfo

fun toEntity(info: WikiInfo): WikiRouteEntry {
    return WikiRouteEntry().also {
        it.wikiToken = info.wikiToken
        it.objToken = info.objToken
        it.objType = info.objType
        it.inSpace = info.inSpace
        it.logId = info.log_id
    }
}
