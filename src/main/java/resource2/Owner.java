/*
 * Marker type with no methods, recorded as a holder's owner.
 */
package resource2;

public interface Owner {}
