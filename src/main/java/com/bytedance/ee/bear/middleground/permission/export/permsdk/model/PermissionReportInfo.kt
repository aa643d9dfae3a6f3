/*
 * Collects the fields of one permission report; every field starts as false or null until a caller
 * sets it.
 */
package com.bytedance.ee.bear.middleground.permission.export.permsdk.model

/** What a permission check or click is reported with: its outcome, the entity and the network. */
class PermissionReportInfo {
    var allow: Boolean = false
    var domain: String? = null
    var type: String? = null
    var operation: String? = null
    var hasNet: Boolean = false
    var blockType: String? = null
}
