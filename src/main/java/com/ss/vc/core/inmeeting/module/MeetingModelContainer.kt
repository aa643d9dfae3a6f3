package com.ss.vc.core.inmeeting.module

import java.util.concurrent.ConcurrentHashMap

/** A meeting's models, each under its key: holds what it is given. */
class MeetingModelContainer {
    private val models = ConcurrentHashMap<Any, Any>()

    fun putModel(key: Any, model: Any) {
        models[key] = model
    }

    fun getModel(key: Any): Any? = models[key]
}
