package com.ss.android.lark.inno.common.player.videoconfig;

/**
 * The media data loader's limits: the largest single cache file and how many files it keeps.
 */
public class MDLConfig {
    public int singleLimitSize;
    public int maxAccumulatedCount;

    @Override
    public String toString() {
        return "MDLConfig{singleLimitSize=" + singleLimitSize + ", maxAccumulatedCount=" + maxAccumulatedCount + '}';
    }
}
