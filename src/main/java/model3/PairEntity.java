package model3;

/** A title with its text: what a list row shows as its two lines. */
public class PairEntity {
    public final String key;
    public final CharSequence label;

    public PairEntity(String key, CharSequence label) {
        this.key = key;
        this.label = label;
    }
}
