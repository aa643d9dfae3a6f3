/*
 * A page exposes one nullable string that names its conversation kind for tracking.
 */
package app.base.ui

/** A page whose events are tracked with the kind of conversation it shows. */
interface TrackFragment {
    val conversationType: String?
}
