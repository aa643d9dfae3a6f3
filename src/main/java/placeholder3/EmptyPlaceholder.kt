/*
 * Declares the empty class EmptyPlaceholder, which has no members.
 */
package placeholder3

class EmptyPlaceholder
