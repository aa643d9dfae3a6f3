package app.block5

/** Looks up what the list a renderer is attached to holds. */
object BlockRendererUtils {
    /** The view model of [clazz] that [renderer]'s list holds; null when it holds none or is not attached. */
    @JvmStatic
    fun <V> findViewModel(renderer: BlockRenderer<*>, clazz: Class<V>): V? =
        renderer.viewModelProvider?.findViewModel(clazz)
}

/** The view model of [clazz] that this renderer's list holds, or null. */
fun <V> BlockRenderer<*>.findViewModelByBlockRenderer(clazz: Class<V>): V? =
    BlockRendererUtils.findViewModel(this, clazz)
