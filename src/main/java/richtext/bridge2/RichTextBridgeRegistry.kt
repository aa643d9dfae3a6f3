package richtext.bridge2

/**
 * Holds one process-wide bridge, which stays null until assigned. Volatile makes a write visible
 * to other threads.
 */
object RichTextBridgeRegistry {

    @Volatile
    var bridge: RichTextBridge? = null
}
