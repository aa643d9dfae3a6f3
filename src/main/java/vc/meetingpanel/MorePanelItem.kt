/*
 * Implementors supply an IMorePanelItem.Type and three KeyValuePair values, one each for the icon,
 * compact and detail views.
 */
package vc.meetingpanel

import com.ss.vc.base.platform.KeyValuePair
import com.ss.vc.core.inmeeting.module.morepanel.item.IMorePanelItem

interface MorePanelItem {
    fun getItemType(): IMorePanelItem.Type
    fun getIconView(): KeyValuePair
    fun getCompactView(): KeyValuePair
    fun getDetailView(): KeyValuePair
}
