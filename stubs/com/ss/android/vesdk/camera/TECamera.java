// Stand-in for the video editing SDK (com.ss.android.vesdk), an engine not rebuilt here: the camera and its capture pipelines (no camera runs here: it has those it was given).
package com.ss.android.vesdk.camera;

import com.ss.android.vesdk.ListContainer;
import com.ss.android.vesdk.frame.CapturePipeline;

public class TECamera {
    private final ListContainer<CapturePipeline> pipelines = new ListContainer<>();

    public ListContainer<CapturePipeline> getCapturePipelines() {
        return pipelines;
    }
}
