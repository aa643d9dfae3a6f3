package ad.splash.model

/**
 * Stand-in for the splash ad SDK's ad model: an ad's id and whether its material must be
 * preloaded before it may show.
 */
class SplashAd(val id: Long = 0L, val isPreloadRequired: Boolean = false)
