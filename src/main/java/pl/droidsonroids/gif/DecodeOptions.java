package pl.droidsonroids.gif;

/**
 * Decoding options.
 */
public class DecodeOptions {
    /**
     * A char holds an unsigned 16-bit value, so 1 to 65535 fits exactly.
     */
    char sampleRate;
    boolean enabled;

    public DecodeOptions() {
        resetDefaults();
    }

    private void resetDefaults() {
        sampleRate = 1;
        enabled = false;
    }

    /**
     * Sets the decoding subsampling factor
     *
     * @param factor subsampling factor in [1, 65535]; other values fall back to 1
     */
    public void setSampleRate(int factor) {
        // Example: 70000 or 0 gives 1, while 65535 is kept unchanged.
        if (factor >= 1 && factor <= Character.MAX_VALUE) {
            sampleRate = (char) factor;
        } else {
            sampleRate = 1;
        }
    }
}
