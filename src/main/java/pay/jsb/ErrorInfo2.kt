/*
 * Pairs an error code with a label whose setter turns null into an empty string and returns this
 * for chaining.
 */
package pay.jsb

class ErrorInfo2(val code: Int, label: String) {
    var label = label
        private set

    fun setLabel(label: String?): ErrorInfo2 {
        this.label = label ?: ""
        return this
    }
}
