package com.ss.android.lark.export.entity.preview

import java.io.Serializable

/** An icon of the design system that a URL preview names by its key (the client draws it). */
class UDIcon(val key: String?) : Serializable
