package app.dialog3

/** What a dialog's cancel closes (the page or flow that opened it). */
fun interface Closable {
    fun close()
}
