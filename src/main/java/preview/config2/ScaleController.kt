/*
 * On a scale change, the controller rebuilds the host's root from its model, rebuilds the tree and
 * renders. It then copies the new width and height onto the earlier layout params object and
 * assigns that object back, so the view keeps its original params instance. Every step tolerates a
 * null host or view.
 */
package preview.config2

import preview.render.VirtualNodeView

/**
 * Re-renders the hosted view when the scale changes and keeps its original layout params in sync.
 */
open class ScaleController(
    private val host: VirtualNodeView?
) : ScaleCallback {

    override fun onScaleChanged(scale: Float) {
        // This is captured before rendering so that it can be compared with whatever params object
        // render leaves on the view.
        val previousLayoutParam = host?.getView()?.layoutParams
        val newNode = host?.getHost()?.toModel()
        newNode?.let { host?.setRoot(it) }
        host?.rebuildTree()
        host?.render()
        val newLayoutParam = host?.getView()?.layoutParams
        // The copy runs only when render left a different params object on the view.
        if (previousLayoutParam != null && newLayoutParam != null && previousLayoutParam != newLayoutParam) {
            previousLayoutParam.width = newLayoutParam.width
            previousLayoutParam.height = newLayoutParam.height
            host?.getView()?.layoutParams = previousLayoutParam
        }
    }
}
