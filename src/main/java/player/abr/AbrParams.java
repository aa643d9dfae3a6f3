/*
 * Mutable holder for one set of bitrate parameters (level, source, mode, bitrate bounds, label)
 * filled through setters; level is the only value readable from outside.
 */
package player.abr;

public class AbrParams {

    public AbrParams() {
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setMaxBitrate(int maxBitrate) {
        this.maxBitrate = maxBitrate;
    }

    public void setMinBitrate(int minBitrate) {
        this.minBitrate = minBitrate;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    private String source;
    private int mode;
    private int minBitrate;
    private int maxBitrate;
    /**
     * label starts empty rather than null, while source stays null until setSource is called.
     */
    private String label = "";

    public int level;
}
