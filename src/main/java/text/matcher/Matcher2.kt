/*
 * Interface implemented by every matcher class here, contravariant in T.
 */
package text.matcher

interface Matcher2<in T>
