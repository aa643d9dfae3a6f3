package com.norriren.component.openplatform.core.container.impl

/** The open platform container's settings: whether a block may be previewed on the device. */
object ContainerConfig {
    @JvmStatic
    var previewEnabled = true

    @JvmStatic
    fun isPreviewEnabled(): Boolean = previewEnabled
}
