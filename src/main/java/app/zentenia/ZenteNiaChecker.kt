package app.zentenia

import com.valreria.im.bean.message.Message

/** Whether a chat answer's thinking part may be folded. */
object ZenteNiaChecker {
    /** A message may fold unless its ext says "fold_disabled" is "1". */
    fun canCollapse(message: Message): Boolean = message.ext?.get("fold_disabled") != "1"
}
