package com.bytedance.ee.bear.contract.route.parcelable

/**
 * The wiki route a document was opened by: its wiki token, the object it shows, and whether it
 * sits in a space; log_id as the server named it.
 */
class WikiInfo(
    var wikiToken: String? = null,
    var objToken: String? = null,
    var objType: Int = -1,
    var inSpace: Boolean = false,
    var log_id: String? = null,
)
