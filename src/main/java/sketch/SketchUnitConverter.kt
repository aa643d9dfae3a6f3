/*
 * Maps one protobuf sketch unit to the meeting entity, field by field.
 */
package sketch

import com.ss.android.lark.pb.videochat_sketch.SketchDataUnit

/** Turns one sketch shape of the server's answer into the meeting's entity (absent numbers read as 0). */
class SketchUnitConverter {
    /**
     * shape_id is passed as it comes; data stays null when absent, and otherwise its bytes are
     * copied out.
     */
    fun convert(unit: SketchDataUnit): com.ss.android.vc.entity.sketch.SketchDataUnit =
        com.ss.android.vc.entity.sketch.SketchDataUnit(
            shapeId = unit.shape_id,
            shapeType = unit.shape_type ?: 0,
            step = unit.step ?: 0L,
            data = unit.data?.toByteArray(),
        )
}
