// Stand-in for the RTC engine's stream kinds (camera/microphone or screen).
package com.ss.android.vc.irtc;

public enum StreamIndex { MAIN, SCREEN }
