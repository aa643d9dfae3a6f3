/*
 * Nests the sketch metadata inside the byte metadata; both classes fix their references at
 * construction, and a null sketch part means there is none.
 */
package com.ss.android.vc.entity

/** The metadata a meeting's data carries as bytes: the shared screen's sketch metadata, if any. */
class VCByteMetadata(val sketchMetadata: VCSketchMetadata?)

/** How a shared screen's sketches travel, and the shapes acknowledged. */
class VCSketchMetadata(val transferMode: TransferMode, val ackShapeIds: List<String>) {
    enum class TransferMode { BY_DATA, BY_VIDEO, UNKNOWN }
}
