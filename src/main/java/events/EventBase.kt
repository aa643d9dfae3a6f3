package events

/**
 * Base type of the program's events and reporters; it has no members.
 */
interface EventBase
