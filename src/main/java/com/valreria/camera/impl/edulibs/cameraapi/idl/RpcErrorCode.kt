package com.valreria.camera.impl.edulibs.cameraapi.idl

import com.google.gson.annotations.SerializedName

/** The camera service's reply code, sent as its number ("RpcCode"): success or why the call failed. */
enum class RpcErrorCode(val value: Int) {
    @SerializedName("0") SUCCESS(0),
    @SerializedName("1") PARAM_ERROR(1),
    @SerializedName("2") SERVER_ERROR(2),
    @SerializedName("3") TIMEOUT(3);

    companion object {
        /** The code of that number; null when no code has it. */
        @JvmStatic
        fun fromValue(value: Int): RpcErrorCode? = values().firstOrNull { it.value == value }
    }
}
