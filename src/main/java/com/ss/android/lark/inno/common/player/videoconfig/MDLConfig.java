/*
 * Holds loader settings in public mutable fields that have no defaults beyond Java's zero and
 * null.
 */
package com.ss.android.lark.inno.common.player.videoconfig;

/**
 * The media data loader's limits: the largest single cache file and how many files it keeps;
 * and how it resolves hosts (its DNS hosts, the parse types tried first and as backup, when it
 * switches) and whether it reuses sockets, with its whole cache size.
 */
public class MDLConfig {
    public int singleLimitSize;
    public int maxAccumulatedCount;
    public String dnsHost;
    public String googleDns;
    public int enableExternDNS;
    public int mainParseType;
    public int backupParseType;
    public int enableSocketUse;
    public int switchTime;
    public int maxCacheSize;

    @Override
    public String toString() {
        // Only the two cache limits are printed; the DNS, socket, switch-time and cache-size
        // fields never appear in log output.
        return "MDLConfig{singleLimitSize=" + singleLimitSize + ", maxAccumulatedCount=" + maxAccumulatedCount + '}';
    }
}
