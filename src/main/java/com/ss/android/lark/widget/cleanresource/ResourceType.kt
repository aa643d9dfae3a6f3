package com.ss.android.lark.widget.cleanresource

/** The kind of a cleaned resource, for the toast that says it is gone. */
enum class ResourceType { IMAGE, VIDEO, FILE, AUDIO }
