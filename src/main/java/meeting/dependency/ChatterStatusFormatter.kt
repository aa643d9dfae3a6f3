package meeting.dependency

/** Formats a chatter's status for the meeting's participant views; the account session provides it. */
interface ChatterStatusFormatter
