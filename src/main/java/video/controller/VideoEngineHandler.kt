/*
 * Contract for handlers that report a priority and decide whether to handle an engine and video
 * item.
 */
package video.controller

import com.ss.ttvideoengine.TTVideoEngine
import video.model.VideoItem

interface VideoEngineHandler {

    fun getPriority(): Int
    fun shouldHandle(engine: TTVideoEngine, item: VideoItem): Boolean

    abstract class DefaultVideoEngineHandler : VideoEngineHandler
}
