/*
 * A mutable holder whose text fields start null and whose sub type starts at 0.
 */
package com.bytedance.ee.bear

/** A document's meta information as the share panel shows it: its title, the tenant of its creator and its sub type. */
class DocMetaInfo {
    var title: String? = null
    var creatorTenantId: String? = null
    var realSubType: Int = 0
}
