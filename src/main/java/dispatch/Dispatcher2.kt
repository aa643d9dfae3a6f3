package dispatch

/** Receives the commands a page sends out (such as the camera's), with up to two parameters. */
fun interface Dispatcher2 {
    fun dispatch(command: String, param1: Any?, param2: Any?)
}
