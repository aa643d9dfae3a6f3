package chat.view

import component3.Ability

/** The chat page's input box. */
interface ChatInputView : Ability {
    /** Empties the input box. */
    fun clearInput()

    /** Lets go of what the input holds for the voice panel (its cached speech). */
    fun releaseInput()

    /** [listener] is told each time the voice panel shows (true) or hides (false). */
    fun setSpeakListener(listener: (Boolean) -> Unit)

    fun setHintText(text: String)
}
