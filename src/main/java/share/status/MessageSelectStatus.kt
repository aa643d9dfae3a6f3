/*
 * Holds a message selection state: whether selection mode is on, its action, and extras.
 */
package share.status

import com.valreria.evdanix.chat.component.share.IChatMessageShareAbility

data class MessageSelectStatus(
    val selectMode: Boolean?,
    val action: IChatMessageShareAbility.ActionType,
    val ext: MutableMap<String, Any>?
)
