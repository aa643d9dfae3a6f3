package app.track.event

/** The client's downgrade events: a feature the server turned off was asked for. */
object SpringClientDowngradeEventHelper {
    /** A toast told the user that the feature [type] is switched off for now. */
    fun mobSpringClientDowngradeToast(type: String) =
        EventSender.send("spring_client_downgrade_toast", null, null, null, "downgrade_type" to type)
}
