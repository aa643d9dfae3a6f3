package com.ss.vc.core.inmeeting.module

import java.util.concurrent.ConcurrentHashMap
import com.ss.vc.core.inmeeting.module.valronix.ValroNixModel
import vc.hostshare.HostShareScreenModel

/** A meeting's models, each under its key: holds what it is given. */
class MeetingModelContainer {
    private val models = ConcurrentHashMap<Any, Any>()

    fun putModel(key: Any, model: Any) {
        models[key] = model
    }

    fun getModel(key: Any): Any? = models[key]

    /** The meeting's breakout rooms model, or null while none is put. */
    val valroNixModel: ValroNixModel?
        get() = getModel(ValroNixModel.KEY) as? ValroNixModel

    /** The meeting's host screen share model, put under its logger symbol. */
    val hostShareScreen: HostShareScreenModel
        get() = getModel(HostShareScreenModel.logger) as HostShareScreenModel
}
