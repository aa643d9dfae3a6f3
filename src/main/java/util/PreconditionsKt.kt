/*
 * Inline helpers that each throw a standard exception with the given message. The Nothing return
 * type lets callers use them in expression positions such as elvis branches.
 */
package util

public inline fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

public inline fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)

public inline fun throwIndexOutOfBounds(message: String): Nothing = throw IndexOutOfBoundsException(message)

public inline fun throwNoSuchElement(message: String): Nothing = throw NoSuchElementException(message)
