/*
 * Declares an empty open class with no members that other classes may extend.
 */
package placeholder2

open class Placeholder2 {
}
