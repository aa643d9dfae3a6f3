package com.valreria.im.internal.core.util

import com.google.gson.Gson

/** The one Gson the messenger core reads and writes its JSON with. */
object GsonHolder {
    @JvmStatic
    val gson: Gson = Gson()
}
