/*
 * Immutable data for one text row. The id and field name go to ProfileFieldItem, and a value and
 * an optional hint are added.
 */
package profile.text

import app.profile.view.ProfileFieldItem
import ui.base2.ViewState

class TextItemModel : ProfileFieldItem {
    val value: String?
    val hint: ViewState?

    constructor(
        itemId: String,
        fieldName: String?,
        value: String?,
        hint: ViewState?
    ) : super(itemId, fieldName) {
        this.value = value
        this.hint = hint
    }
}
