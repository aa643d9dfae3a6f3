package player2;

public class SolveInterlacedConfig {
    public int enableNearestSample;
    public int nearestMaxPosOffset;
    /**
     * Not read by ConfigurableEngineFactory; only toString reports it.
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
