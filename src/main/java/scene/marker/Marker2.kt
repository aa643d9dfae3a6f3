/*
 * Marker interface with no members; it only carries a type.
 */
package scene.marker

public interface Marker2
