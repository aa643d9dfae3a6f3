package track

import com.alvabex.lib.track.TrackParams
import java.util.concurrent.ConcurrentHashMap

class TrackFillerRegistry {
    /**
     * lateinit with no assignment here: reading it before it is set throws.
     */
    private lateinit var fillers: ConcurrentHashMap<Class<*>, TrackParamsFiller>

    /**
     * An unregistered filler class adds nothing.
     */
    fun fillParams(params: TrackParams, fillerClass: Class<out TrackParamsFiller>) {
        fillers[fillerClass]?.fillTrackParams(params)
    }
}
