/*
 * Supplies the H5Opener that callers use to open web pages.
 */
package di.presenter

/** Hands out the opener of web pages. */
interface H5OpenerProvider {
    fun getH5Opener(): H5Opener
}
