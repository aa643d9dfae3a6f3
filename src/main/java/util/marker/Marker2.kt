/*
 * Declares a public interface with no members, so implementers need not provide any methods.
 */
package util.marker

public interface Marker2
