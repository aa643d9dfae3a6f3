package app.userswitch

/** The app layer's name for a listener of user switches: the program's [userswitch.UserSwitchListener]. */
interface UserSwitchListener : userswitch.UserSwitchListener
