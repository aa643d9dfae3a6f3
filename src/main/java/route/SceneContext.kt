package route

/** The keys of the navigation graphs a page's router is looked up by. */
object SceneContext {
    /** The graph of the window the page was opened in. */
    const val DEFAULT = "scene_default"
}
