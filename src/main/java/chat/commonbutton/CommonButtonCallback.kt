/*
 * A fun interface, so Kotlin callers can pass a lambda.
 */
package chat.commonbutton

/** Told when a common button is tapped, with the data it was bound to. */
fun interface CommonButtonCallback {
    fun onButtonClick(data: CommonButtonVMData)
}
