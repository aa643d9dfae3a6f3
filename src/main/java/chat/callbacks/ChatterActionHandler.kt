package chat.callbacks

/** The chat callback that handles what a user does to a chatter (opens a profile, starts a chat), as the read-state module is handed it. */
interface ChatterActionHandler
