package userswitch

/** A switch of the signed-in user, as it begins. */
open class SwitchEvent
