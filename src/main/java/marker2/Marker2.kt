package marker2

/**
 * Marks a preload priority observer: once its value changes, the observer manager starts a
 * preload for it.
 */
interface Marker2
