/*
 * Maps filler classes to filler instances, and runs the instance registered for a given class
 * against a params object.
 */
package track

import com.alvabex.lib.track.TrackParams
import java.util.concurrent.ConcurrentHashMap

class TrackFillerRegistry {
    /**
     * Starts empty, so reading it never throws.
     */
    private var fillers: ConcurrentHashMap<Class<*>, TrackParamsFiller> = ConcurrentHashMap()

    fun fillParams(params: TrackParams, fillerClass: Class<out TrackParamsFiller>) {
        // A class with no registered filler adds nothing.
        fillers[fillerClass]?.fillTrackParams(params)
    }
}
