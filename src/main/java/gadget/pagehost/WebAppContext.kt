package gadget.pagehost

/** The gadget (mini app) page a native component belongs to: its app and page ids. */
class WebAppContext(
    val appId: String,
    val pageId: String,
)
