package app.monitor7

/** Reports the guide's events with their status. */
interface GuideTracker {
    /**
     * Called once per event; each map may be null, and so may its keys and values.
     */
    fun track(
        eventName: String,
        params: Map<String?, Any?>?,
        extra: Map<String?, Any?>?,
        metrics: Map<String?, Any?>?,
        status: Int
    )
}
