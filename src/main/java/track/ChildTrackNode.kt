/*
 * A track node with a fixed parent and an optional referrer; it merges its own params into the
 * caller's, then lets an optional callback see the combined result.
 */
package track

import com.alvabex.lib.track.TrackParams

class ChildTrackNode(
        private var parent: TrackNode? = null,
        private var referrer: TrackNode? = null
): TrackNode {

    private val params = TrackParams()
    private var callback: ((TrackParams) -> Unit)? = null

    fun getParams(): TrackParams {
        return params
    }

    override fun parentTrackNode(): TrackNode? {
        return parent
    }

    override fun referrerTrackNode(): TrackNode? {
        // With no referrer of its own, it inherits its parent's referrer; the result is null only
        // when both are missing.
        return referrer ?: parent?.referrerTrackNode()
    }

    override fun fillTrackParams(params: TrackParams) {
        params.merge(this.params)
        callback?.invoke(params)
    }
}
