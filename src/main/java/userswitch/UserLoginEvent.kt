package userswitch

/** A change of the login status: 1 signed in, 0 signed out. */
class UserLoginEvent(val status: Int)
