// Stand-in for the RTC engine's stream sync info config: which stream the info rides on.
package com.ss.android.vc.irtc;

public class StreamSycnInfoConfig {
    public enum SyncInfoStreamType { AUDIO }
}
