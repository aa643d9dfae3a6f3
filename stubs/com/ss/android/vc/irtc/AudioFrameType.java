// Stand-in for the RTC engine's audio frame formats.
package com.ss.android.vc.irtc;

public enum AudioFrameType { FRAME_TYPE_PCM16 }
