/*
 * Maps a list position's data to a view type, and a view type to the plugin that draws it.
 */
package app.photo.plugin

/**
 * Supplies a photo list's item binders: the view type of each item, and the binder for a view type.
 */
interface PhotoPluginProvider<DATA, PLUGIN> {
    fun getItemSpan(position: Int, data: DATA): Int

    fun getPlugin(viewType: Int): PLUGIN
}
