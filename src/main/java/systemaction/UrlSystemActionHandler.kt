/*
 * Marker type for renderers of URL system-message actions, and it adds no members.
 */
package systemaction

import com.ss.android.lark.biz.im.api.extension.message.system.SystemMessageCellRenderer

interface UrlSystemActionHandler: SystemMessageCellRenderer {

}
