/*
 * Keeps a registry from step name to StepRoute and opens the next step a server response names.
 * routeNextStep looks up data.nextStep and calls that route's open, and the many other routing
 * names forward to it. Going the other way, stepBundle stores a step's info map under
 * KEY_STEP_INFO, and getStepInfo, injectRouterFields and convertStepInfo turn it back into a typed
 * object. A route must be registered before a step naming it is routed, or routing returns false.
 */
package app.passport.flow

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.passport.callback.ResultCallback2
import com.google.gson.Gson
import com.ss.android.lark.passport.infra.base.router.RouterFieldAnno
import com.ss.android.lark.passport.signinsdk_api.base.BaseStepData
import com.ss.android.lark.passport.signinsdk_api.base.log.UniContext
import com.ss.android.lark.passport.signinsdk_api.base.network.melbebex.MelbeBexPayload
import java.io.Serializable

/**
 * Routes a passport flow from one step to the next: the server names the next step, and the
 * screen registered for that name opens with the step's info.
 */
object MelbeBexRouter {
    private const val TAG = "MelbeBexRouter"

    /** The extra holding a step's info (a Serializable of the step's info class, or its map). */
    const val KEY_STEP_INFO = "step_info"

    /** Opens the screen of a step. */
    fun interface StepRoute {
        fun open(context: Context?, step: BaseStepData, payload: MelbeBexPayload?, callback: ResultCallback2?)
    }

    /**
     * Every read and write locks on the map itself, so routes can be registered and looked up from
     * different threads. Registering a name twice keeps only the later route.
     */
    private val routes = HashMap<String, StepRoute>()
    private val gson = Gson()

    /** When set, the step models read their info from the flow's FlowStepViewModel. */
    @JvmStatic
    var stepViewModelEnabled: Boolean = false

    @JvmStatic
    fun register(step: String, route: StepRoute) {
        synchronized(routes) { routes[step] = route }
    }

    /**
     * These four names all read the same stepViewModelEnabled flag.
     */
    @JvmStatic fun useStepViewModel(): Boolean = stepViewModelEnabled
    @JvmStatic fun useFlowStepViewModel(): Boolean = stepViewModelEnabled
    @JvmStatic fun useViewModelStepInfo(): Boolean = stepViewModelEnabled
    @JvmStatic fun useTypedStepInfo(): Boolean = stepViewModelEnabled

    /** Opens the step [data] names; false when it names none that is registered. */
    @JvmStatic
    fun routeNextStep(
        context: Context?,
        data: BaseStepData?,
        scene: Int,
        uniContext: UniContext?,
        payload: MelbeBexPayload?,
        callback: ResultCallback2?
    ): Boolean {
        val step = data?.nextStep
        // Null data gives a null step and so no route. Only the lookup runs under the lock; open
        // runs outside it.
        val route = step?.let { synchronized(routes) { routes[it] } }
        // Both a missing route and null data end here: a warning is logged, nothing is opened, and
        // the caller gets false.
        if (route == null || data == null) {
            Log.w(TAG, "no route for step $step in ${uniContext?.name}")
            return false
        }
        route.open(context, data, payload, callback)
        return true
    }

    /** The same routing, for a flow that has no signed-in user yet. */
    @JvmStatic
    fun routeNextStepNoUser(
        context: Context?, data: BaseStepData?, scene: Int, uniContext: UniContext?,
        payload: MelbeBexPayload?, callback: ResultCallback2?
    ): Boolean = routeNextStep(context, data, scene, uniContext, payload, callback)

    @JvmStatic
    fun dispatchNextStep(
        context: Context?, data: BaseStepData?, scene: Int, uniContext: UniContext?,
        payload: MelbeBexPayload?, callback: ResultCallback2?
    ): Boolean = routeNextStep(context, data, scene, uniContext, payload, callback)

    @JvmStatic
    fun routeNext(
        context: Context?, data: BaseStepData?, scene: Int, uniContext: UniContext?,
        payload: MelbeBexPayload?, callback: ResultCallback2?
    ): Boolean = routeNextStep(context, data, scene, uniContext, payload, callback)

    @JvmStatic
    fun navigate(
        context: Context?, data: BaseStepData?, scene: Int, uniContext: UniContext?,
        payload: MelbeBexPayload?, callback: ResultCallback2?
    ): Boolean = routeNextStep(context, data, scene, uniContext, payload, callback)

    /**
     * This is the only alias that takes no payload, so the route's open receives null for it.
     */
    @JvmStatic
    fun goNextStep(
        context: Context?, data: BaseStepData?, scene: Int, uniContext: UniContext?,
        callback: ResultCallback2?
    ): Boolean = routeNextStep(context, data, scene, uniContext, null, callback)

    /** Opens the step named [step], with no info; false when none is registered. */
    @JvmStatic
    fun route(step: String?, scene: Int, uniContext: UniContext?): Boolean =
        routeNextStep(null, BaseStepData(step), scene, uniContext, null, null)

    /** The step's info in [bundle] read as [type]. */
    @JvmStatic
    fun <T> getStepInfo(bundle: Bundle?, type: Class<T>): T? = convertStepInfo(bundle?.get(KEY_STEP_INFO), type)

    /**
     * These three forward unchanged to getStepInfo.
     */
    @JvmStatic
    fun <T> parseBundle(bundle: Bundle?, type: Class<T>): T? = getStepInfo(bundle, type)

    @JvmStatic
    fun <T> getRouterField(bundle: Bundle?, type: Class<T>): T? = getStepInfo(bundle, type)

    @JvmStatic
    fun <T> extractStepInfo(bundle: Bundle?, type: Class<T>): T? = getStepInfo(bundle, type)

    /** Fills the fields of [target] marked RouterFieldAnno with the step's info in [intent]. */
    @JvmStatic
    fun injectRouterFields(target: Any, intent: Intent?) {
        val extras = intent?.extras ?: return
        var type: Class<*>? = target.javaClass
        // Walks from the target's own class up through its superclasses, stopping before Object,
        // so annotated fields declared in a base class are filled too.
        while (type != null && type != Any::class.java) {
            for (field in type.declaredFields) {
                if (!field.isAnnotationPresent(RouterFieldAnno::class.java)) continue
                // Every annotated field is filled from the same KEY_STEP_INFO extra, converted to
                // that field's type. When the conversion gives null, the field keeps its current
                // value.
                val value = getStepInfo(extras, field.type) ?: continue
                // Needed so that private fields can be set by reflection.
                field.isAccessible = true
                field.set(target, value)
            }
            type = type.superclass
        }
    }

    /**
     * Both of these forward unchanged to injectRouterFields.
     */
    @JvmStatic
    fun inject(target: Any, intent: Intent?) = injectRouterFields(target, intent)

    @JvmStatic
    fun restoreFromIntent(target: Any, intent: Intent?) = injectRouterFields(target, intent)

    /** [info] (an object of [type], or a map of its fields) read as [type]. */
    @JvmStatic
    fun <T> convertStepInfo(info: Any?, type: Class<T>): T? = when {
        info == null -> null
        // An object that is already of the wanted type is returned as it is.
        type.isInstance(info) -> type.cast(info)
        // A map is written to JSON and read back as the type; a string is read as JSON directly.
        // For example, the map phone=123 read as a class with a phone field gives an object whose
        // phone is 123. A malformed string makes Gson throw.
        info is Map<*, *> || info is String -> gson.fromJson(if (info is String) info else gson.toJson(info), type)
        else -> null
    }

    /** The extras of a step's screen: its info, under [KEY_STEP_INFO]. */
    @JvmStatic
    fun stepBundle(step: BaseStepData): Bundle = Bundle().apply {
        // The info map is copied into a HashMap, which is Serializable. With no info the bundle
        // stays empty, and getStepInfo later returns null.
        step.stepInfo?.let { putSerializable(KEY_STEP_INFO, HashMap(it) as Serializable) }
    }
}
