/*
 * Holds four int values that the factory sends as engine options when solve interlaced is enabled
 * and this object is set, and all of them default to 0.
 */
package player2;

public class SolveInterlacedConfig {
    public int enableNearestSample;
    public int nearestMaxPosOffset;
    /**
     * Shares option key 0 with BufferingConfig.playerOptionCache.
     */
    public int cacheMaxSeconds;
    public int enableDemuxNonblockRead;

    @Override
    public String toString() {
        return "SolveInterlacedConfig{" +
                "enableNearestSample=" + enableNearestSample +
                ", nearestMaxPosOffset=" + nearestMaxPosOffset +
                ", cacheMaxSeconds=" + cacheMaxSeconds +
                ", enableDemuxNonblockRead=" + enableDemuxNonblockRead +
                '}';
    }
}
