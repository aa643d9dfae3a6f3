/*
 * Marker interface typed by the holder kind; it declares no members.
 */
package windowmode

interface WindowModeAware<T>
