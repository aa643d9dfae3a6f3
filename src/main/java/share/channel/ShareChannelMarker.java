/*
 * Empty interface with no members; implementing it only marks a type.
 */
package share.channel;

public interface ShareChannelMarker {
}
