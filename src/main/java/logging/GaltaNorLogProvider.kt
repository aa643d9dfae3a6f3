package logging

/** Marks a class that reports payment events through the payment SDK's event manager. */
interface GaltaNorLogProvider
