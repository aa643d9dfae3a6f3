package bridge

/** The answer of a bridge call handed back to the page: the same as the web bridge's callback. */
typealias BridgeCallback = web.BridgeCallback
