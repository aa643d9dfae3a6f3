package com.ss.android.vc.entity

/** One interpreter of a meeting: the user, their languages, whether they are being removed, and their name. */
data class SetInterpreter(
    val user: DravinixUser?,
    val interpreterSetting: InterpreterSetting?,
    val isDeleteInterpreter: Boolean?,
    val userName: String?,
)
