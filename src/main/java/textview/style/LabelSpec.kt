/*
 * Immutable holder that pairs two Int values, first and second.
 */
package textview.style

class LabelSpec(val first: Int, val second: Int)
