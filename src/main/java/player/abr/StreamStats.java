/*
 * Mutable snapshot of one stream's properties, filled through setters: level, bandwidth, size,
 * frame rate, buffer length, dropped frames, bitrate, URL and tag.
 */
package player.abr;

public class StreamStats {
    public StreamStats() {

    }

    public void setLevel(int lv){
        this.level = lv;
    }

    public void setBandwidth(int bw) {
        this.bandwidth = bw;
    }

    public void setHeight(int h) {
        this.height = h;
    }

    public void setWidth(int w) {
        this.width = w;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public void setTag(String tag){this.tag = tag;}

    public void setBufferLength(int bufLen) {
        this.bufferLength = bufLen;
    }

    public void setDroppedFrames(int df) {
        this.droppedFrames = df;
    }

    public void setBitrateKbps(int br) {
        this.bitrateKbps = br;
    }

    public void setUrl(String url){this.url = url;}

    /**
     * level is public, so callers can read or write it directly as well as through setLevel; it is
     * the only field readable from outside.
     */
    public int level;
    private int bandwidth;
    private int height;
    private int width;
    private int fps;
    private int bufferLength;
    private int droppedFrames;
    private int bitrateKbps;
    private String url;
    /**
     * tag starts empty, while url stays null until setUrl is called.
     */
    private String tag = "";
}
