package chat.titlebar

/** A chat list adapter that knows the colour its title bar picked for the list (null for none). */
interface ChatTitleBarStateProvider {
    val selectionLimit: Int?
}
