// Stand-in for the video editing SDK (com.ss.android.vesdk), an engine not rebuilt here: a frame's rotation.
package com.ss.android.vesdk.constants;

public enum VERotation { Rotation_0, Rotation_90, Rotation_180, Rotation_270 }
