package web

/** A bridge handler that a page's script calls by name; its [authType] comes from [BridgeAuthProvider]. */
interface JsBridgeHandler<T> : BridgeHandler<T>
