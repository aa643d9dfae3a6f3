/*
 * Both outcomes pass back the same two texts.
 */
package docs.office

/** Answers a question with two texts: confirmed or rejected. */
interface TextPairCallback {
    fun onConfirm(first: String, second: String)

    fun onReject(first: String, second: String)
}
