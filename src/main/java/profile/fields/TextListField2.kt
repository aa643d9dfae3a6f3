/*
 * Holds a titled list of text items, named with its class's simple name; getItems returns a new
 * copy of the list on each call.
 */
package profile.fields

import com.ss.android.lark.profile.func.v3.userprofile.fields.listinfos.InfoListItemModel
import profile.text.TextItemModel

class TextListField2(
    title: String?, private val items: List<TextItemModel>
) : InfoListItemModel<TextItemModel>(TextListField2::class.java.simpleName, title) {

    override fun getItems(): List<TextItemModel> = items.toList()
}
