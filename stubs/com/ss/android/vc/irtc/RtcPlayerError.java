// Stand-in for the RTC engine's media and effect player errors.
package com.ss.android.vc.irtc;

public enum RtcPlayerError { OK, FORMAT_NOT_SUPPORT, INVALID_PATH, INVALID_STATE }
