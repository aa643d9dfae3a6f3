// Stand-in for the RTC engine's media and effect player states.
package com.ss.android.vc.irtc;

public enum RtcPlayerState { IDLE, PREPARING, PLAYING, PAUSED, STOPPED, FAILED, FINISHED }
