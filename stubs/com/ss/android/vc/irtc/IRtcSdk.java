// Stand-in for the RTC engine's SDK entry type, which the program loads by class name (absent here).
package com.ss.android.vc.irtc;

public interface IRtcSdk {
}
