package app.passport.callback

/** The end of a routed step: its result code and what it produced. */
fun interface ResultCallback2 {
    fun onResult(resultCode: Int, result: Any?)
}
