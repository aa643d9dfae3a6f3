/*
 * Declares a one-method contract for stopping work through cancel().
 */
package quadenex

interface Cancelable {
    fun cancel()
}
