/*
 * The renderer type that phone-call system message actions look up to handle taps.
 */
package system.message.action

import com.ss.android.lark.biz.im.api.extension.message.system.SystemMessageCellRenderer

interface PhoneCallActionHandler : SystemMessageCellRenderer
