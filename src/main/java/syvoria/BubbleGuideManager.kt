package syvoria

/** The gates' side of the onboarding bubbles. */
object BubbleGuideManager {

    /** A guide's gate defaults to on until the bubble guide of that key has shown. */
    @JvmStatic
    fun guideKey(key: String): Boolean = !app.syvoria.BubbleGuideManager.getInstance().hasShown(key)
}
