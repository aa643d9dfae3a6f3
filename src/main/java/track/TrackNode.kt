/*
 * A node in a tracking tree; by default its parent and referrer are looked up from the node itself
 * through the finder functions.
 */
package track

import com.alvabex.lib.track.TrackParams

interface TrackNode : TrackParamsFiller {
    fun parentTrackNode(): TrackNode? {
        return findNodeOf(this)
    }
    fun referrerTrackNode(): TrackNode? {
        return findReferrerNode(this)
    }
    override fun fillTrackParams(params: TrackParams) {
    }
}
