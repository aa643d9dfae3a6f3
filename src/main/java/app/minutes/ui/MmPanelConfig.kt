package app.minutes.ui

/** A panel the recording page asks its host to show; [tag] names it for dismissing. */
class MmPanelConfig(val tag: String)
