package webview3

import app.annie.card.CardRegistry

/**
 * Never returns true: it gives false when the registry is not initialized, and throws otherwise.
 */
object WebViewGuard {
    val isAllowed: Boolean
        get() {
            if (CardRegistry.isInitialized()) {
                CardRegistry.the()
                // the registry instance is null at this point
                throw NullPointerException()
            }
            return false
        }
}
