/*
 * Empty marker interface that declares no methods for implementers.
 */
package zaltaza;

public interface SignalingMarker {
}
