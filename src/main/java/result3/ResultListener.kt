/*
 * Declares an empty marker interface with no members.
 */
package result3

interface ResultListener
