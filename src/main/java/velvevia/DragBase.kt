/*
 * Declares an empty open class with no members that other classes may extend.
 */
package velvevia

open class DragBase
