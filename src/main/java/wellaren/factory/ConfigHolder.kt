/*
 * Declares an empty singleton object with no members.
 */
package wellaren.factory

object ConfigHolder
