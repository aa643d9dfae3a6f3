package erase

/** Erases the data of the user sessions. */
interface EraseController
