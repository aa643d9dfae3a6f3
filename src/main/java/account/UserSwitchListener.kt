package account

/** The account module's name for a listener of user switches: the program's [userswitch.UserSwitchListener]. */
interface UserSwitchListener : userswitch.UserSwitchListener
