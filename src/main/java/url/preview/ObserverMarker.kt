/*
 * Declares an empty interface with no members, usable only as a type tag.
 */
package url.preview

interface ObserverMarker
