package app.search.gate

/** A listener that belongs to a scene of the search and picker pages (no member is called on it). */
interface SceneContext
