/*
 * Holds a fetched sketch's step, version and shapes as nullable fields that stay null until set.
 */
package app.videochat.entity

import com.ss.android.vc.entity.sketch.SketchDataUnit

/** A meeting's whole sketch as fetched: the current step, its version and its shapes (null: none sent). */
class SketchDataModel {
    var currentStep: Long? = null
    var version: Long? = null
    var sketchUnits: List<SketchDataUnit>? = null
}
