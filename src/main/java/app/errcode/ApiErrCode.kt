/*
 * Lets each error source supply a numeric code with its message.
 */
package app.errcode

/** An open API's error: its code and the message the caller gets. */
interface ApiErrCode {
    val code: Int
    val message: String
}
