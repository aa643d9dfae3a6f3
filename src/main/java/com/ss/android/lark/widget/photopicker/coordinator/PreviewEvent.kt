package com.ss.android.lark.widget.photopicker.coordinator

/** An event of the photo preview that the picker's handlers are given, named by its kind. */
class PreviewEvent(val type: String)
