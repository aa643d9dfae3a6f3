/*
 * Builds one tracking event: callers put or merge params, and report() fills in params gathered
 * from the set track node's chain before turning them into JSON for Tracker.
 */
package track

import android.view.View
import com.alvabex.lib.track.TrackParams
import org.json.JSONObject
import track.view.TrackParamsCollector
import track.view.TrackThreadRegistry

open class TrackEventBuilder(eventName: String) {

    private var eventName: String
    private var trackNode: TrackNode? = null
    private val params = TrackParams()

    private var view: View? = null
    private val fillerClasses = mutableListOf<Class<out TrackParamsFiller>>()

    init {
        this.eventName = eventName
    }

    open fun setTrackNode(trackNode: TrackNode): TrackEventBuilder {
        this.trackNode = trackNode
        return this
    }

    /**
     * The JSON is built at report time, so node params reflect the chain as it stands then, not
     * when the builder was created.
     */
    open fun report() {
        Tracker.onEvent(eventName, buildJson())
    }

    /**
     * Chain params are written into the same map that already holds put or merged values. Node
     * params are gathered before view params.
     */
    fun fillTrackNodes() {
        trackNode?.let { node ->
            TrackParamsCollector.fillParamsFromChain(node, params)

            if (fillerClasses.isNotEmpty()) {
                TrackThreadRegistry.getInfoForNode(node)?.let {
                    fillerClasses.forEach { filler -> it.fillParams(params, filler) }
                }
            }
        }

        view?.let { v ->
            TrackParamsCollector.fillParamsFromView(v, params)

            if (fillerClasses.isNotEmpty()) {
                TrackThreadRegistry.getInfoForView(v)?.let {
                    fillerClasses.forEach { filler -> it.fillParams(params, filler) }
                }
            }
        }
    }

    fun getParams(): TrackParams {
        return params
    }

    open fun mergeParams(params: TrackParams?): TrackEventBuilder {
        this.params.merge(params)
        return this
    }

    /**
     * Each call fills from the chain again into the same params, so a second call repeats the fill
     * on an already filled map.
     */
    open fun buildJson(): JSONObject {
        fillTrackNodes()

        val paramsJson = this.params

        return paramsJson.makeJSONObject()
    }

    open fun put(key: String, value: Any?): TrackEventBuilder {
        params.put(key, value)
        return this
    }
}
