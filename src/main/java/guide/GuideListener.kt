package guide

/** Told as a guide shows and closes (each does nothing unless overridden). */
interface GuideListener {
    fun onGuideWillAppear(guideId: String) {}

    fun onGuideDidAppear(guideId: String) {}

    /** The guide closed (the manager tells this one). */
    fun onGuideDidCloseV2(guideId: String) {
        // Forwards to onGuideDidClose by default, so implementations that override only that
        // method still hear closes.
        onGuideDidClose(guideId)
    }

    fun onGuideDidClose(guideId: String) {}
}
