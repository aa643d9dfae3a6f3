package velvevia

/** A scene whose bounds and level the drag helpers may update (no member is called on it). */
interface SceneContext
