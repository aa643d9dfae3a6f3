/*
 * Single-field bridge parameter for getDoubaoUserInfo; Gson reads the JSON key userId, and isValid
 * rejects an empty id.
 */
package com.ss.android.lark.miriza.minutes.ui.record.endwindow.web

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import params.ParamsBase

/**
 * JSB 入参：getDoubaoUserInfo
 */
data class MmGetDoubaoUserInfoParam(
    @SerializedName("userId")
    val userId: String
) : ParamsBase(), Serializable {

    override fun getObjects(): Array<Any?> = arrayOf(userId)

    fun isValid(): Boolean {
        return userId.isNotEmpty()
    }
}
