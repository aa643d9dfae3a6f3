/*
 * Base share option: messageId starts as an empty string and shareType as 0 until a subclass sets
 * them.
 */
package app.share.option

open class ShareOption {
    var messageId = ""

    var shareType = 0

}
