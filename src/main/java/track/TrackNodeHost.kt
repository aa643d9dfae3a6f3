package track

interface TrackNodeHost : TrackNode {

    /**
     * A host is the root of its chain, so it has no parent.
     */
    override fun parentTrackNode(): TrackNode? = null

    fun getExtraParams(): Map<String, String>? = null
    fun shouldTrack(): Boolean = false

    /** Whether the referrer's params all pass up into this host's (not only the keys named). */
    fun up(): Boolean = false
}
