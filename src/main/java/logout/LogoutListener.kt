package logout

/** Told when a user signs out. */
interface LogoutListener
