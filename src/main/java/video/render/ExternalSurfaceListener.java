/*
 * Callbacks for surface events of a stream, named by its id: setup failure, first decoded frame,
 * render end and remote size change.
 */
package video.render;

public interface ExternalSurfaceListener {
    void onExternalSurfaceConfigFailed(String streamId);

    void onExternalSurfaceFirstFrameDecoded(String streamId, int width, int height, int rotation, boolean mirror);

    void onExternalSurfaceRenderEnd(String streamId);

    void onRemoteVideoSizeChanged(String streamId, int width, int height, int rotation);
}
