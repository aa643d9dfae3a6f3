package com.ss.android.lark.export.entity.turtle

/** A turtle canvas: the key and version of the script that draws it. */
data class TurtleCanvasEntity(
    val scriptKey: String,
    val scriptVersion: String,
)
