/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package split.line

interface SplitLineCallback {

}
