package com.ss.android.lark.location.dto

/** Where in the program a location is opened from. */
sealed class Scene(val name: String) {
    /** From a chat's message. */
    object IM : Scene("im")
}
