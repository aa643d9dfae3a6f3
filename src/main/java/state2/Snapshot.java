/*
 * Mutable holder of an index, an enabled flag, a label and a count, all read through getters,
 * while only index, enabled and count have setters.
 */
package state2;

public class Snapshot {
    private int index;
    private boolean enabled;
    private String label;
    private int count;

    /* 属性访问 */
    public int getIndex() {
        return index;
    }
    public boolean isEnabled() {
        return enabled;
    }
    public String getLabel() {
        return label;
    }
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
