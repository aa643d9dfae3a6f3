// Stand-in for the RTC engine's volume report of one speaker.
package com.ss.android.vc.irtc;

public class RtcAudioVolumeInfo {
}
