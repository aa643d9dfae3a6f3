/*
 * A concrete ViewCacheBase that adds nothing beyond the inherited view array.
 */
package x2c

class X2CViewCache : ViewCacheBase()
