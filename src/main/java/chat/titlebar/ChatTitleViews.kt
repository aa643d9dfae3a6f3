package chat.titlebar

import android.view.View

/**
 * The chat page's views as its title bar holds them, registered in the page's fragment context:
 * [rootView] is the page's root, where the parts of the page find the message list and their stubs.
 */
interface ChatTitleViews {
    val rootView: View?
}
