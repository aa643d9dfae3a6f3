/*
 * Declares an empty internal class with no members or constructor parameters.
 */
package suggestview

internal class EmptyHolder
