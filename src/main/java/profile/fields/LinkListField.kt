/*
 * Supplies a named, titled list of link items; getItems hands out a new copy on each call, leaving
 * the stored list unchanged.
 */
package profile.fields

import com.ss.android.lark.profile.func.v3.userprofile.fields.link.LinkItemData
import com.ss.android.lark.profile.func.v3.userprofile.fields.listinfos.InfoListItemModel

class LinkListField(
    name: String, title: String?, private val links: List<LinkItemData>
) : InfoListItemModel<LinkItemData>(name, title) {

    override fun getItems(): List<LinkItemData> = links.toList()
}
