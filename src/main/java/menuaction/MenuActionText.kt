/*
 * With neither method overridden, the title is an empty string, since getTitle returns getLabel.
 */
package menuaction

import com.ss.android.lark.mm.module.listv2.vm.MmListItem

/**
 * The text of a long-press menu entry of a minutes list item. An entry gives its title, or its
 * label (the title falls back on it).
 */
interface MenuActionText {
    fun getTitle(item: MmListItem): String = getLabel(item)

    fun getLabel(item: MmListItem): String = ""
}
