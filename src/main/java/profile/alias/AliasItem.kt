/*
 * Row data for the alias field. The id and field name go to ProfileFieldItem, while the alias and
 * an optional view style are stored here once, at construction.
 */
package profile.alias

import app.profile.view.ProfileFieldItem
import ui.base2.ViewState

class AliasItem(itemId: String, fieldName: String?, alias: String?, style: ViewState?) : ProfileFieldItem(itemId, fieldName) {
    private var mAlias: String?
    private val mStyle: ViewState?
    fun getAlias(): String? {
        return mAlias
    }

    fun getStyle(): ViewState? {
        return mStyle
    }

    init {
        mAlias = alias
        mStyle = style
    }
}
