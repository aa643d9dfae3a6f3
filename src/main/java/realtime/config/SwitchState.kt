/*
 * Wraps one read-only enabled flag, with no JSON mapping and no getObjects.
 */
package realtime.config

class SwitchState(val enabled: Boolean)
