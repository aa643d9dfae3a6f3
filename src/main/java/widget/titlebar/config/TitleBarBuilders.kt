/*
 * Runs the block on a new TitleBarListBuilder and returns configs.
 */
@file:JvmName("TitleBarBuilders")

package widget.titlebar.config

fun build(builder: TitleBarListBuilder.() -> Unit): List<TitleBarConfig> {
    return TitleBarListBuilder().apply {
        builder()
    }.configs
}
