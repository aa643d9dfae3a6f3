/*
 * Mutable record of one segment's name and its start and end times, where -1 marks an unset time.
 */
package player.abr;

public class SegmentInfo {
    public SegmentInfo() {

    }

    public void setStartTime(long start) {
        this.startTime = start;
    }

    public void setEndTime(long end) {
        this.endTime = end;
    }

    public void setName(String name) {
        this.name = name;
    }


    private String name = "";
    /**
     * ratio keeps -1 because it has no setter.
     */
    private float ratio = -1f;
    private long startTime = -1;
    private long endTime = -1;
}
