package x2c

/**
 * The optimised view cache beside X2CViewCache; its state lives in ViewCacheBase.
 */
class X2COpt : ViewCacheBase()
