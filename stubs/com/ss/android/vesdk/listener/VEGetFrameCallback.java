// Stand-in for the video editing SDK (com.ss.android.vesdk), an engine not rebuilt here: the callback of a frame grab.
package com.ss.android.vesdk.listener;

import com.ss.android.ttve.model.VEFrame;

public interface VEGetFrameCallback {
    void onGetFrame(VEFrame frame, int ret);
}
