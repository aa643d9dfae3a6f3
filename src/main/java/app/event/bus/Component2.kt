package app.event.bus

/**
 * An event whose consumer is unique: [EventRegistry.getFirst] hands out the latest one registered.
 */
interface Component2
