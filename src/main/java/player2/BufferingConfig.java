/*
 * Holds the four int buffering values that ConfigurableEngineFactory sends to the engine, one per
 * option key, only when buffering is enabled and this object is set.
 */
package player2;

/**
 * Buffering 相关配置
 */
public class BufferingConfig {
    public int notifyBufferingDirectly;

    /**
     * 毫秒
     */
    public int bufferingDataOfMilliseconds;

    /**
     * 毫秒
     */
    public int maxBufferingDataOfMilliseconds;

    /**
     * Written to option key 0, the same key that SolveInterlacedConfig.cacheMaxSeconds uses.
     */
    public int playerOptionCache;

    @Override
    public String toString() {
        return "BufferingConfig{" +
                "notifyBufferingDirectly=" + notifyBufferingDirectly +
                ", bufferingDataOfMilliseconds=" + bufferingDataOfMilliseconds +
                ", maxBufferingDataOfMilliseconds=" + maxBufferingDataOfMilliseconds +
                ", playerOptionCache=" + playerOptionCache +
                '}';
    }
}
