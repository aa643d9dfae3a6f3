package processmonitor

import org.json.JSONObject

/**
 * Declares callbacks for a scene's start, stop with optional JSON data, cancel and failure.
 */
interface ProcessSceneListener {
    fun onSceneStart(scene: String)
    fun onSceneStop(scene: String, data: JSONObject?)
    fun onSceneCancel(scene: String)
    fun onSceneFail(scene: String)
}
