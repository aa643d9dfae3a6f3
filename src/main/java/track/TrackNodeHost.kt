package track

interface TrackNodeHost : TrackNode {

    /**
     * A host is the root of its chain, so it has no parent.
     */
    override fun parentTrackNode(): TrackNode? = null

    fun getExtraParams(): Map<String, String>? = null
    fun shouldTrack(): Boolean = false
}
