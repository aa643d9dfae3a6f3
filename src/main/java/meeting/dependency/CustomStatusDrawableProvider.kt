package meeting.dependency

/** Gives the drawables of a user's custom status; the account session provides it. */
interface CustomStatusDrawableProvider
