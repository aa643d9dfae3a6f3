// Stand-in for the RTC engine's local proxy states.
package com.ss.android.vc.irtc;

public enum LocalProxyState { INITED, CONNECTED, ERROR }
