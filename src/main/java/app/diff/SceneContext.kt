package app.diff

/** The context of a documents scene that a browser ability works in. */
open class SceneContext
