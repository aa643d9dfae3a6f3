package app.login.result

/** Told when a sign-in ends. */
interface LoginEndListener
