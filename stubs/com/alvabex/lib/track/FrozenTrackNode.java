// Stand-in for the tracking library's frozen node (com.alvabex.lib.track): a snapshot of a node
// chain's params under an id, handed on to the page it opens, with the frozen node that opened it
// as its referrer, the chain's printed trace and the tracking thread it belongs to.
package com.alvabex.lib.track;

import track.TrackNode;

public class FrozenTrackNode implements TrackNode {
    private final String id;
    private final TrackParams params;
    private final FrozenTrackNode referrer;
    private String nodeChainTrace;
    private String trackThreadId;

    public FrozenTrackNode(String id, TrackParams params, FrozenTrackNode referrer) {
        this.id = id;
        this.params = params;
        this.referrer = referrer;
    }

    public String getId() {
        return id;
    }

    public TrackParams getTrackParams() {
        return params;
    }

    public String getNodeChainTrace() {
        return nodeChainTrace;
    }

    public void setNodeChainTrace(String nodeChainTrace) {
        this.nodeChainTrace = nodeChainTrace;
    }

    public String getTrackThreadId() {
        return trackThreadId;
    }

    public void setTrackThreadId(String trackThreadId) {
        this.trackThreadId = trackThreadId;
    }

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
        params.merge(this.params);
    }
}
