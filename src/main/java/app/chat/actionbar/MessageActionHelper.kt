package app.chat.actionbar

import com.valreria.im.bean.message.Message

/** Rules for the actions a message offers. */
object MessageActionHelper {
    /** A message that quotes a document its reader may not see (its ext says "doc_permission_banned" is "1") offers no actions. */
    @JvmStatic
    fun isDocPermissionBanned(message: Message): Boolean = message.ext?.get("doc_permission_banned") == "1"
}
