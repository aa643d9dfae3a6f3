/*
 * A concurrent map from any key object to a model, shared by a meeting's modules; the typed
 * properties look up fixed keys and cast. A second put under a key replaces the first.
 * hostShareScreen uses a non-null cast, so reading it before its model is put throws.
 */
package com.ss.vc.core.inmeeting.module

import java.util.concurrent.ConcurrentHashMap
import com.ss.vc.core.inmeeting.module.sketch.ISketchController
import meeting.modules.RollCallModel
import com.ss.vc.core.inmeeting.module.valronix.ValroNixModel
import vc.hostshare.HostShareScreenModel

/** A meeting's models, each under its key: holds what it is given. */
class MeetingModelContainer {
    /**
     * ConcurrentHashMap takes no null keys or values; keys match by equals.
     */
    private val models = ConcurrentHashMap<Any, Any>()

    fun putModel(key: Any, model: Any) {
        models[key] = model
    }

    /**
     * Null when nothing is under key.
     */
    fun getModel(key: Any): Any? = models[key]

    /** The meeting's breakout rooms model, or null while none is put. */
    val valroNixModel: ValroNixModel?
        get() = getModel(ValroNixModel.KEY) as? ValroNixModel

    /** The meeting's host screen share model, put under its logger symbol. */
    val hostShareScreen: HostShareScreenModel
        get() = getModel(HostShareScreenModel.logger) as HostShareScreenModel

    /** The meeting's roll call, put under its class; null while none is put. */
    val rollCallModel: RollCallModel?
        get() = getModel(RollCallModel::class.java) as RollCallModel?

    /** The meeting's sketch, put under its class; null while none is put. */
    val sketchModel: ISketchController?
        get() = getModel(ISketchController::class.java) as ISketchController?
}
