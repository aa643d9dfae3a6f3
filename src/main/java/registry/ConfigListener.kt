/*
 * Memberless marker type; ListenerRegistry keeps at most one instance.
 */
package registry

interface ConfigListener
