// Stand-in for the RTC engine's audio sample rates.
package com.ss.android.vc.irtc;

public enum AudioSampleRate { AUTO, RATE_8000, RATE_16000, RATE_32000, RATE_44100, RATE_48000 }
