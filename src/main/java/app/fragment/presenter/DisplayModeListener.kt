package app.fragment.presenter

/** Listens to the meeting for its display mode (added to and removed from the meeting service). */
interface DisplayModeListener
