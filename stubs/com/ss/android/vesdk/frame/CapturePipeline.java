// Stand-in for the video editing SDK (com.ss.android.vesdk), an engine not rebuilt here: a camera capture pipeline: the surface texture the camera draws into and its size.
package com.ss.android.vesdk.frame;

import android.graphics.SurfaceTexture;

import com.ss.android.vesdk.VESize;

public class CapturePipeline {
    private final SurfaceTexture surfaceTexture;
    private final VESize size;

    public CapturePipeline(SurfaceTexture surfaceTexture, VESize size) {
        this.surfaceTexture = surfaceTexture;
        this.size = size;
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public VESize getSize() {
        return size;
    }
}
