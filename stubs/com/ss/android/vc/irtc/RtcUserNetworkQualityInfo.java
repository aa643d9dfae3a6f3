// Stand-in for the RTC engine's network quality report of one user.
package com.ss.android.vc.irtc;

public class RtcUserNetworkQualityInfo {
}
