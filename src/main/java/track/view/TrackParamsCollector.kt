package track.view

/** The params filler under the name its callers give it. */
typealias TrackParamsCollector = TrackParamsFiller
