// Stand-in for the RTC engine's audio channel layouts.
package com.ss.android.vc.irtc;

public enum AudioChannel { AUTO, MONO, STEREO }
