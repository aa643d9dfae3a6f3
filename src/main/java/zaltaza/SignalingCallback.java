/*
 * Single callback delivering a signaling message string along with a peer id.
 */
package zaltaza;

public interface SignalingCallback {
    void onSignalingMessage(String peerId, String message);
}
