/*
 * Data for one status row: a label, optional text and an icon resource id.
 */
package profile.userstatus

import app.profile.view.ProfileFieldItem

class UserStatusItem(
    fieldName: String?,
    val text: String?,
    val iconRes: Int
) : ProfileFieldItem(UserStatusItem::class.java.simpleName, fieldName)
