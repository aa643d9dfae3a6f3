/*
 * Collects configs in call order; add fills resolvedIconResId from iconResId if the block left -1.
 */
package widget.titlebar.config

class TitleBarListBuilder {
    val configs = mutableListOf<TitleBarConfig>()

    fun add(builder: TitleBarConfig.() -> Unit) {
        configs += TitleBarConfig().apply(builder).apply {
            if (resolvedIconResId == -1) {
                resolvedIconResId = iconResId
            }
        }
    }
}
