/*
 * Holds the question detection reply as Gson reads it from JSON, binding each property to its wire
 * key by @SerializedName; keys mix PascalCase and snake_case, so each must match the payload
 * exactly. toResult turns it into a QuestionDetectionResponse.
 */
package question.detection

import com.google.gson.annotations.SerializedName
import com.valreria.camera.impl.edulibs.cameraapi.idl.RpcErrorCode

/**
 * Every property is nullable with a null default, so a missing key leaves that field null;
 * centralBoxIndexList may also hold null entries.
 */
data class GetQuestionDetectionPiecesResponse(
    @SerializedName("TraceId")
    val traceId: String? = null,
    @SerializedName("RpcCode")
    val rpcCode: RpcErrorCode? = null,
    @SerializedName("ElapsedTime")
    val elapsedTime: Int? = null,
    @SerializedName("QuestionBoxes")
    val questionBoxes: List<QuestionPolyItems>? = null,
    @SerializedName("QuestionImages")
    val questionImages: List<QuestionImageItems>? = null,
    @SerializedName("CentralBoxIndexList")
    val centralBoxIndexList: List<Int?>? = null,
    @SerializedName("image_orientation")
    val imageOrientation: Int? = null,
    @SerializedName("HandWrittenRemovalBase64")
    val handWrittenRemovalBase64: String? = null,
    @SerializedName("ImageDewarpBase64")
    val imageDewarpBase64: String? = null,
    @SerializedName("detection_id")
    val detectionId: Long? = null,
    @SerializedName("status_info")
    val statusInfo: StatusInfo2? = null,
    @SerializedName("edu_extra_param")
    val eduExtraParam: String? = null
)
