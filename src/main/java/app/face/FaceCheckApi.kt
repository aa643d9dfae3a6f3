package app.face

/**
 * The face check's side of a listener; [app.visibility.CombinedVisibilityListener] joins it with
 * the visibility callbacks.
 */
interface FaceCheckApi
