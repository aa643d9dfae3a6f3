/*
 * Adapts a fetch-all sketch data protobuf response to SketchDataModel through the Converter
 * interface, whose from and to types name those two classes. Step and version are copied as they
 * are, and each sketch unit is converted in order by a SketchUnitConverter.
 */
package sketch

import com.ss.android.lark.pb.videochat_sketch.FetchAllSketchDataResponse
import com.ss.android.lark.pb.videochat_sketch.SketchDataUnit
import converter.Converter
import app.videochat.entity.SketchDataModel
import java.lang.reflect.Type

class SketchDataResponseConverter : Converter<FetchAllSketchDataResponse, SketchDataModel> {
    override fun getFromType(): Type = FetchAllSketchDataResponse::class.java

    override fun getToType(): Type = SketchDataModel::class.java

    private fun convertUnits(units: List<SketchDataUnit>?): List<com.ss.android.vc.entity.sketch.SketchDataUnit>? {
        // A null unit list stays null in the model rather than becoming an empty list.
        val unitList = units ?: return null
        val unitConverter = SketchUnitConverter()
        return unitList.map { unitConverter.convert(it) }
    }

    override fun convert(from: FetchAllSketchDataResponse?): SketchDataModel? {
        val fromData: FetchAllSketchDataResponse = from ?: return null
        val result = SketchDataModel()
        result.currentStep = fromData.mcurrent_step
        result.version = fromData.mversion
        result.sketchUnits = convertUnits(fromData.msketch_units)
        return result
    }
}
