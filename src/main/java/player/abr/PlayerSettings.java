/*
 * Holds process-wide tuning values as static fields with setters and getters, so every caller
 * shares one copy and a change made anywhere is seen by all later reads. Each setter simply
 * overwrites one field with no range check, and nothing in the class ties values together or
 * derives one from another.
 */
package player.abr;

public class PlayerSettings {

    /**
     * Stores any float as given, including zero, negative or NaN.
     */
    public static void setScaleFactor(float _scaleFactor) {
        scaleFactor = _scaleFactor;
    }

    public static void setThreshold(float _threshold) {
        threshold = _threshold;
    }

    public static void setTick(int t) { tick = t; }

    public static void setElapsed(double e) { elapsed = e; }

    public static void setRateC(double r) { rateC = r; }

    public static void setRateA(double a) { rateA = a; }

    public static void setRateB(double b) { rateB = b; }

    public static void setOffset(int o) { offset = o; }

    public static void setInitialLevel(int initialLevel) {
        PlayerSettings.initialLevel = initialLevel;
    }

    public static void setGain(float gain) {
        PlayerSettings.gain = gain;
    }

    public static void setSampleCount(int sampleCount) {
        PlayerSettings.sampleCount = sampleCount;
    }

    /**
     * Returns null until setToken has been called, as do getCodec and getRegion for their fields.
     */
    public static String getToken() {
        return token;
    }

    public static String getCodec() {
        return codec;
    }

    public static String getRegion() {
        return region;
    }

    public static float getWeight() {
        return weight;
    }

    /**
     * count has no setter, so reads return its initial 0.
     */
    public static int getCount() { return count; }
    
    public static int getMaxLevel() {
        return maxLevel;
    }

    public static int getRetryCount() {
        return retryCount;
    }

    public static int getLimit() {
        return limit;
    }

    public static float getScaleFactor() {
        return scaleFactor;
    }

    public static float getThreshold() {
        return threshold;
    }

    public static int getTick() {
        return tick;
    }

    public static double getElapsed() {
        return elapsed;
    }

    public static double getRateC() {
        return rateC;
    }

    public static double getRateA() {
        return rateA;
    }

    public static double getRateB() {
        return rateB;
    }

    public static int getOffset() { return offset; }

    public static int getInitialLevel() {
        return initialLevel;
    }

    public static float getGain() {
        return gain;
    }

    public static int getSampleCount() {
        return sampleCount;
    }

    public static void setToken(String _token) {
        token = _token;
    }

    public static void setCodec(String _codec) {
        codec = _codec;
    }

    public static void setRegion(String _region) {
        region = _region;
    }

    public static void setWeight(float _weight) {
        weight = _weight;
    }

    public static void setMaxLevel(int _maxL) {
        maxLevel = _maxL;
    }

    public static void setRetryCount(int cnt) {
        retryCount = cnt;
    }

    public static void setLimit(int _limit) {limit = _limit;}

    /**
     * Defaults used when no setter has run: 3 retries, levels 1 (initial) and 2 (max), and zero
     * for the counters and offsets.
     */
    private static int retryCount = 3;
    private static int sampleCount = 0;
    private static int initialLevel = 1;
    private static int maxLevel = 2;
    private static int tick = 0;
    private static int offset = 0;
    private static int limit = 0;
    private static int count = 0;
    /**
     * Float defaults: threshold 0.9, gain 2.0 and weight 1.0.
     */
    private static float threshold = 0.9f;
    /**
     * The integer literal 9 widens to 9.0f.
     */
    private static float scaleFactor = 9;
    private static float gain = 2.0f;
    private static float weight = 1.0f;
    private static double elapsed = 0;
    /**
     * Three fixed double coefficients; this class never combines them, so their meaning rests with
     * the code that reads them.
     */
    private static double rateA = 2.67952228e-05;
    private static double rateB = 0.151840652;
    private static double rateC = 69.0106422;
    /**
     * These three strings start null and have no empty-string fallback.
     */
    private static String codec;
    private static String region;
    private static String token;
}
