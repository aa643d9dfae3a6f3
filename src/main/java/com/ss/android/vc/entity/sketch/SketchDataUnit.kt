package com.ss.android.vc.entity.sketch

/** One shape of a meeting's sketch: its id, kind, the step it was drawn at and its encoded data. */
class SketchDataUnit(
    val shapeId: String?,
    val shapeType: Int,
    val step: Long,
    val data: ByteArray?,
)
