package app.vc.alert

/** The meeting's alerts, as the other modules of the meeting reach them. */
interface VcAlertExports
