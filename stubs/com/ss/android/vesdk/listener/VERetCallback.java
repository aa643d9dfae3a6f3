// Stand-in for the video editing SDK (com.ss.android.vesdk), an engine not rebuilt here: the callback of a call's result code.
package com.ss.android.vesdk.listener;

public interface VERetCallback {
    void onDone(int ret);
}
