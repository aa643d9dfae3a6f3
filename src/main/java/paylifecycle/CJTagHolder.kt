/*
 * Implementers return, from CJTag(), the tag string that names them.
 */
package paylifecycle

/** A lifecycle of the cashier's pages, logged under its tag. */
interface CJTagHolder {
    fun CJTag(): String
}
