/*
 * Every callback has an empty default body, so implementers override only the user switch stages
 * they need.
 */
package userswitch

/** Hears the switches of the signed-in user; each listener takes the events it needs. */
interface UserSwitchListener {
    fun onSwitchBegin(event: SwitchEvent) {}
    fun onSwitchSuccess(event: UserSwitchEvent) {}
    fun onUserChanged(event: UserSwitchEvent) {}
    fun onUserStatus(event: UserLoginEvent) {}
    fun onUserDataChanged(event: SwitchEvent) {}
}
