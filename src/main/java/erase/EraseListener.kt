package erase

/** Told when a user's data is erased, per user session. */
interface EraseListener
