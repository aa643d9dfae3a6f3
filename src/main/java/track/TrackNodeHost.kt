package track

interface TrackNodeHost : TrackNode {

    /**
     * A host is the root of its chain, so it has no parent.
     */
    override fun parentTrackNode(): TrackNode? = null

    fun getExtraParams(): Map<String, String>? = null
    fun shouldTrack(): Boolean = false

    /** True when the host takes all of its referrer's params, not only the keys it names. */
    fun up(): Boolean = false
}
