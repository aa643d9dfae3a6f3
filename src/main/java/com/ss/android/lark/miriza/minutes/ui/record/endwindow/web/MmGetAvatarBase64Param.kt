/*
 * Bridge parameter for getAvatarBase64; isValid requires non-empty userId and avatarKey and a
 * positive size.
 */
package com.ss.android.lark.miriza.minutes.ui.record.endwindow.web

import java.io.Serializable
import params.ParamsBase

data class MmGetAvatarBase64Param(
    val userId: String,
    val avatarKey: String,
    val size: Int
) : ParamsBase(), Serializable {

    override fun getObjects(): Array<Any?> = arrayOf(userId, avatarKey, size)

    fun isValid(): Boolean {
        return userId.isNotEmpty() && avatarKey.isNotEmpty() && size > 0
    }
}
