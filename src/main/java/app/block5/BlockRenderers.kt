package app.block5

/** The view model of [clazz] that this renderer's list holds, or null. */
fun <V> BlockRenderer<*>.findViewModelByBlockRenderer(clazz: Class<V>): V? =
    BlockRendererUtils.findViewModel(this, clazz)
