/*
 * Callbacks for remote stream activity and removal, failures, video frame updates and RTT reports,
 * keyed by peer or source id.
 */
package zaltaza;

public interface P2PSessionEventListener {
    void onRemoteStreamActiveChanged(String peerId, String streamId, boolean active);
    void onRemoteStreamRemoved(String peerId, String streamId);
    void onZaltaZaFailure(String peerId,String turnServerHost, String failureReason);
    void onVideoFrameUpdate(String thisId,String frameUpdateReason, int trackId);
    void onP2PMediaSessionRttReport(String sourceId, String turnServerHost, int rtt);
}
