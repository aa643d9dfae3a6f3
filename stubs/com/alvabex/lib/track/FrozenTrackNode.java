// Stand-in for the tracking library's frozen node (com.alvabex.lib.track): a snapshot of a track
// node's params under an id (carried by intents and bundles to the page a node opens), with the
// frozen node that referred it, the thread it belongs to and the chain it was frozen from.
package com.alvabex.lib.track;

import track.TrackNode;

public class FrozenTrackNode implements TrackNode {
    private final String id;
    private final TrackParams trackParams;
    private final FrozenTrackNode referrer;
    private String trackThreadId;
    private String nodeChainTrace;

    public FrozenTrackNode(String id, TrackParams trackParams, FrozenTrackNode referrer) {
        this.id = id;
        this.trackParams = trackParams;
        this.referrer = referrer;
    }

    public String getId() {
        return id;
    }

    public TrackParams getTrackParams() {
        return trackParams;
    }

    public String getTrackThreadId() {
        return trackThreadId;
    }

    public void setTrackThreadId(String trackThreadId) {
        this.trackThreadId = trackThreadId;
    }

    public String getNodeChainTrace() {
        return nodeChainTrace;
    }

    public void setNodeChainTrace(String nodeChainTrace) {
        this.nodeChainTrace = nodeChainTrace;
    }

    /** A frozen node stands alone: its params already hold its chain's. */
    @Override
    public TrackNode parentTrackNode() {
        return null;
    }

    @Override
    public TrackNode referrerTrackNode() {
        return referrer;
    }

    @Override
    public void fillTrackParams(TrackParams params) {
        params.merge(trackParams);
    }
}
