package app.services

/** A listener that services hand events to (the base of the services' listener types). */
interface BaseListener
