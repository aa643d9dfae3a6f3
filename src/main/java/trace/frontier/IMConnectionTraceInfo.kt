package trace.frontier

import com.google.gson.annotations.SerializedName

/**
 *  @brief 不需要收集连接信息
 * */
@Deprecated("No need to collect connection info")
data class IMConnectionTraceInfo(

    @SerializedName("connection_type")
    val connectionType: String? = null,

    @SerializedName("connection_score")
    val connectionScore: Int? = null
)
