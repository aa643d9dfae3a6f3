/*
 * Holds one phone row: the number to display, whether it is selected, the field value used for
 * click statistics, and the ContactInfo2 passed on when the row is tapped.
 */
package profile.phone.binder

import app.profile.view.ProfileFieldItem
import contact.ContactInfo2

class PhoneNumberItemModel(
        fieldName: String?,
        /**
         *     要展示的电话号码
         */
        var displayName: String?,
        /**
         *     是否选中，没有选中则显示 "查看"
         */
        var isSelected: Boolean,
        private val flagged: Boolean,
        val fieldValue: String,
        /**
         *     电话的详细信息，用于选中时 必要信息的抛出
         */
        val phoneInfo: ContactInfo2) : ProfileFieldItem(fieldValue, fieldName) {
}
