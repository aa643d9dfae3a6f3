package app.event.bus2

/**
 * Base of the events handed to receivers; each subclass's type is the signal, with its payload.
 */
abstract class Event2
