/*
 * Identifies each row kind; a row without a view shows this name.
 */
package com.bytedance.ee.bear.share.newshare

/** The rows of the documents' share panel. */
enum class ShareType2 {
    CollAvatar,
    DocLinkShare,
    PermissionSetting,
    RenvilixProSetting,
}
