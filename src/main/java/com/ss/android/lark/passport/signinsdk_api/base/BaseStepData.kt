package com.ss.android.lark.passport.signinsdk_api.base

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The answer of a passport flow request: the next step's name and that step's info. */
open class BaseStepData @JvmOverloads constructor(
    @JvmField @SerializedName("next_step") var nextStep: String? = null,
    @JvmField @SerializedName("step_info") var stepInfo: Map<String, Any?>? = null
) : Serializable
