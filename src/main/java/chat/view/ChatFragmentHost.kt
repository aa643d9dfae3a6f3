package chat.view

/** The chat page as its input parts see it: its layout. */
interface ChatFragmentHost {
    val layoutHolder: ChatLayoutHolder
}
