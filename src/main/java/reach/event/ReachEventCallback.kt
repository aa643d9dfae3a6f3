package reach.event

/** Told when the banner it was tracked with is shown. */
fun interface ReachEventCallback {
    fun onShown(event: BubbleBannerEvent)
}
