package com.ss.android.lark.widget.light

/** Marks a span view factory whose view sits inside a light (pre-laid-out) text. */
interface LightTextMarker
